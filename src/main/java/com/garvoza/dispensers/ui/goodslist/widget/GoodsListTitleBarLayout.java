/*
 * Title bar for a goods list screen that sends taps on its search field, cart button and back
 * button to one click handler. The listeners are wired after inflation, and each tap acts through
 * the host activity. setActivity must be called before any tap, because every branch of onClick
 * uses that activity to navigate or to finish. showTitle and setSearchText rely on the children
 * found in onFinishInflate.
 */
package com.garvoza.dispensers.ui.goodslist.widget;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.app.AppConfig;

import router.Router;
import router.RouteNavigator;

@NBSInstrumented
public class GoodsListTitleBarLayout extends ConstraintLayout implements View.OnClickListener {

    private TextView cartButton;

    private TextView titleView;

    private TextView searchView;

    private ImageView backButton;

    /**
     * Host used for navigation and finishing; it stays null until setActivity is called.
     */
    private Activity activity;

    public GoodsListTitleBarLayout(Context context) {
        super(context);
    }

    public GoodsListTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the four children by id, so the inflated layout must contain all of them; a missing
     * search, cart or back view leaves a null that fails when its listener is set.
     */
    private void initViews() {
        cartButton = (TextView) findViewById(R.id.tv_shopping_cart);
        titleView = (TextView) findViewById(R.id.text_title);
        searchView = (TextView) findViewById(R.id.et_search);
        backButton = (ImageView) findViewById(R.id.img_back);
        searchView.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Swaps the search field for the plain title; the title view is made visible, but its text is
     * not changed here.
     */
    public void showTitle(){
        titleView.setVisibility(VISIBLE);
        searchView.setVisibility(GONE);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Children exist only once inflation finishes, so the lookup runs here rather than in the
     * constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Dispatch is by view id; a tap on any other view runs only the tracing calls around it.
        int vId = v.getId();
        if (vId == R.id.et_search) {//跳转到搜索
            Router.create().from(activity, "mall/search").navigate();
        } else if (vId == R.id.img_back) {
            activity.finish();
        } else if (vId == R.id.tv_shopping_cart) {//跳转到购物车
            RouteNavigator.open(activity, AppConfig.shoppingCart);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setSearchText(String text){
        searchView.setText(text);
    }


}
