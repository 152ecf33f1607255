package com.garvoza.dispensers.ui.main.fragment.main.widget.title.bar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.response.MainContentBean;
import com.garvoza.dispensers.rest.response.Shop;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;
import com.garvoza.dispensers.ui.message.MessageListActivity;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity;

import app.shop.ShopStore;

import util.DensityUtils;

import java.util.List;

/**
 * Title bar with the avatar, message badge and shop name; with two or more shops it opens a
 * drop-down for switching the default shop.
 */
@NBSInstrumented
public class MainFragmentTitleBar extends ConstraintLayout implements View.OnClickListener {

    private TextView messageCountView;
    private TextView shopNameView;
    private ImageView arrowView;
    private PopupWindow popupWindow;
    private ShopListAdapter shopAdapter;
    private RecyclerView shopList;
    private int[] location;

    /**
     * onFinishInflate builds the views and popup, so this bar only works when inflated from XML.
     */
    public MainFragmentTitleBar(Context context) {
        super(context);
    }

    public MainFragmentTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up first; both steps need the inflated children.
        this.initViews();
        this.initPopupWindow();
    }

    private void initViews() {
        this.messageCountView = (TextView)this.findViewById(R.id.tv_message_count);
        this.shopNameView = (TextView)this.findViewById(R.id.tv_shop_name);
        this.arrowView = (ImageView)this.findViewById(R.id.iv_service_arrow);
        this.findViewById(R.id.iv_user_avatar).setOnClickListener(this);
        this.findViewById(R.id.iv_message_entry).setOnClickListener(this);
        this.findViewById(R.id.ll_shop_name_layout).setOnClickListener(this);
    }

    public void refresh(MainFragmentPresenter presenter) {
        // The shop name always comes from ShopStore, not from the presenter.
        this.shopNameView.setText(ShopStore.getInstance().getDefaultShopName());
        this.updateMessageCount(presenter);
        if (this.hasMultipleShops()) {
            // 0 is View.VISIBLE and 8 is View.GONE; the arrow shows only when the popup can open.
            this.arrowView.setVisibility(View.VISIBLE);
        } else {
            this.arrowView.setVisibility(View.GONE);
        }

    }

    private boolean hasMultipleShops() {
        List<Shop> shopList = ShopStore.getInstance().getShopList();
        // True only for two or more shops; a null, empty or single list gives false.
        return shopList != null && !shopList.isEmpty() && shopList.size() != 1;
    }

    private void updateMessageCount(MainFragmentPresenter presenter) {
        if (this.hasUnreadMessages(presenter)) {
            this.messageCountView.setText(this.getUnreadCountText(presenter));
            this.messageCountView.setVisibility(View.VISIBLE);
        } else {
            this.messageCountView.setVisibility(View.GONE);
        }

    }

    private boolean hasUnreadMessages(MainFragmentPresenter presenter) {
        MainContentBean mainContent = presenter.getMainContent();
        // Any nonzero count shows the badge.
        return mainContent != null && mainContent.getNoReadMsgCount() != 0;
    }

    private String getUnreadCountText(MainFragmentPresenter presenter) {
        MainContentBean mainContent = presenter.getMainContent();
        // Counts above 99 are capped: 150 shows "99", 7 shows "7".
        return mainContent == null ? "" : (mainContent.getNoReadMsgCount() == 0 ? "" : (mainContent.getNoReadMsgCount() > 99 ? "99" : mainContent.getNoReadMsgCount() + ""));
    }

    private void showShopSelector() {
        if (this.canSwitchShop()) {
            // The selection is refreshed before showing, so the highlight follows the current
            // default shop.
            this.shopAdapter.refreshSelection();
            this.showPopup();
            // The arrow rotates back in the dismiss listener, so every way of closing resets it.
            this.rotateArrowUp(this.arrowView);
        }

    }

    private boolean canSwitchShop() {
        List<Shop> shopList = ShopStore.getInstance().getShopList();
        return shopList != null && !shopList.isEmpty() && shopList.size() != 1;
    }

    private void showPopup() {
        // Outside API 24 the popup is anchored below the bar with showAsDropDown.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.N){
            PopupWindow window = this.popupWindow;
            if (!(window instanceof PopupWindow)) {
                window.showAsDropDown(this);
            } else {
                VdsAgent.showAsDropDown(window, this);
            }
        }else {
            // on API 24 the popup is placed explicitly right below this bar
            if(this.location == null){
                this.location = new int[2];
            }
            this.getLocationOnScreen(location);
            PopupWindow window = this.popupWindow;
            // y is the bar's top on screen plus its height: top 72 and height 56 give y = 128.
            int y = this.location[1] + this.getHeight();
            if (!(window instanceof PopupWindow)) {
                window.showAtLocation(this, Gravity.NO_GRAVITY, 0, y);
            } else {
                VdsAgent.showAtLocation(window, this, Gravity.NO_GRAVITY, 0, y);
            }
        }

    }

    private void initPopupWindow() {
        View shopSelectWindow = LayoutInflater.from(this.getContext()).inflate(R.layout.shop_select_window_layout, null);
        this.shopList = (RecyclerView)shopSelectWindow.findViewById(R.id.recyclerView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the list.
        this.popupWindow = new PopupWindow(shopSelectWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The content is at least screen-high, so a tap on the empty space below the list hits its
        // own listener and dismisses the popup.
        shopSelectWindow.setMinimumHeight(DensityUtils.getScreenHeight(this.getContext()));
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the arrow always returns to its resting angle.
                MainFragmentTitleBar.this.rotateArrowDown(MainFragmentTitleBar.this.arrowView);
            }
        });
        shopSelectWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                MainFragmentTitleBar.this.dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.shopAdapter = new ShopListAdapter();
        this.shopList.setAdapter(this.shopAdapter);
    }

    public void dismissPopup() {
        // Safe to call before the popup was ever shown.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }

    public void rotateArrowUp(View view) {
        // Arrow points up while the popup is open; 400 ms matches the rotation back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 180.0F);
        animator.setDuration(400L);
        animator.start();
    }

    public void rotateArrowDown(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180.0F, 0.0F);
        animator.setDuration(400L);
        animator.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the popup is open; every other key goes to the superclass.
        boolean b = true;
        if (this.isBackKey(keyCode)) {
            this.popupWindow.dismiss();
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    private boolean isBackKey(int keyCode) {
        // 4 is KeyEvent.KEYCODE_BACK.
        return keyCode == KeyEvent.KEYCODE_BACK && this.popupWindow.isShowing();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Each branch ends with onClickEventExit, so every enter is paired with an exit.
        if (v.getId() == R.id.iv_message_entry) {
            MessageListActivity.start(this.getContext());
            NBSEventTraceEngine.onClickEventExit();
        } else if (v.getId() == R.id.iv_user_avatar) {
            // The context must be an Activity for this cast.
            PersonalCenterActivity.start((Activity)this.getContext());
            NBSEventTraceEngine.onClickEventExit();
        } else if (v.getId() == R.id.ll_shop_name_layout) {
            this.toggleShopSelector();
            NBSEventTraceEngine.onClickEventExit();
        } else {
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    private void toggleShopSelector() {
        // A tap while the popup is open closes it; otherwise it opens only when there are two or
        // more shops.
        if (this.popupWindow.isShowing()) {
            this.dismissPopup();
        } else {
            this.showShopSelector();
        }

    }
}
