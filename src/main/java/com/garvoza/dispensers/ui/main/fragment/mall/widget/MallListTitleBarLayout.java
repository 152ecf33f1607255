/*
 * Title bar for the mall list. It wires its child text views after inflation, shows or hides the
 * coupon, cart and search entries according to which jump URLs were supplied, and routes taps to
 * the matching page. bindViews must run before setData or showTitleOnly, since both touch the
 * views it looks up; onFinishInflate calls it, so the layout has to be inflated from XML. setData
 * stores the jump URLs that onClick later reads, so taps on the search, cart or coupon entries
 * depend on a prior setData call with a non-null value.
 */
package com.garvoza.dispensers.ui.main.fragment.mall.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.MallJumpUrl;

import router.Router;
import router.RouteNavigator;

/**
 * @Title:商城列表标题栏
 */
@NBSInstrumented
public class MallListTitleBarLayout extends ConstraintLayout implements View.OnClickListener{

    private TextView couponsView;
    private TextView purchaseNoteView;
    private TextView shoppingCartView;
    private TextView titleView;
    private TextView searchView;

    /**
     * Holds the URLs passed to setData; onClick reads the search, cart and coupon URLs from it.
     */
    private MallJumpUrl jumpUrl;

    public MallListTitleBarLayout(Context context) {
        super(context);
    }

    public MallListTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        // This id is looked up twice; both lookups return the same view, so the listener set here
        // stays on searchView.
        this.findViewById(R.id.et_search).setOnClickListener(this);
        couponsView = (TextView) this.findViewById(R.id.tv_coupons);
        purchaseNoteView = (TextView) this.findViewById(R.id.tv_purchase_note);
        shoppingCartView = (TextView) this.findViewById(R.id.tv_shopping_cart);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        searchView = (TextView) this.findViewById(R.id.et_search);
        couponsView.setOnClickListener(this);
        purchaseNoteView.setOnClickListener(this);
        shoppingCartView.setOnClickListener(this);
    }

    public void setData(MallJumpUrl jumpUrl){
        this.jumpUrl = jumpUrl;
        // A null argument is still stored, but every visibility stays as it was.
        if(jumpUrl != null){
            if(TextUtils.isEmpty(jumpUrl.getPromotion())){
                couponsView.setVisibility(View.GONE);
            }else{
                couponsView.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(jumpUrl.getShoppingCart())){
                shoppingCartView.setVisibility(View.GONE);
            }else{
                shoppingCartView.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(jumpUrl.getSearch())){
                searchView.setVisibility(View.GONE);
            }else{
                searchView.setVisibility(View.VISIBLE);
            }
            // Whenever data is supplied, the plain title gives way to the action entries;
            // showTitleOnly does the reverse.
            titleView.setVisibility(View.GONE);
        }
    }

    public void showTitleOnly(){
        this.titleView.setVisibility(View.VISIBLE);
        couponsView.setVisibility(View.GONE);
        purchaseNoteView.setVisibility(View.GONE);
        shoppingCartView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int i = v.getId();
        // The search route gets the search URL as its searchUrl parameter, while the cart and
        // coupon entries open their URLs directly. The purchase-note entry goes to a fixed route
        // and needs no URL.
        if(i == R.id.et_search) {
            Router.create().from(this.getContext(), "mall/search")
                    .withParam("searchUrl",jumpUrl.getSearch())
                    .navigate();

        } else if(i == R.id.tv_shopping_cart) {
            RouteNavigator.open(this.getContext(), jumpUrl.getShoppingCart());

        } else if(i == R.id.tv_purchase_note) {
            Router.create().from(this.getContext(), "purchaseOrder/list").navigate();

        } else if(i == R.id.tv_coupons) {
            RouteNavigator.open(this.getContext(), jumpUrl.getPromotion());
        }
        // Must stay last so that the trace entered at the top of the handler is closed on every
        // branch.
        NBSEventTraceEngine.onClickEventExit();
    }
}
