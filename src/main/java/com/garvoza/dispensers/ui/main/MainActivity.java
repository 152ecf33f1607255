/*
 * The main screen is a tab host with five fragments. Tabs are built from three parallel arrays.
 * The tabName extra picks the selected tab, both at creation and through onNewIntent. The
 * presenter is asked to check for updates once the content shows, and an update result arrives in
 * showUpdate. Back asks for confirmation before the screen finishes.
 */
package com.garvoza.dispensers.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.UpdateInfo;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesFragment;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragment;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsFragment;
import com.garvoza.dispensers.ui.main.widget.XKMainFragmentTabHost;

import app.di.ActivityInjector;
import app.update.UpdateManager;

/**
 * 主页: 首页、商城、订单、营销工具、活动五个tab; extra tabName选中对应tab
 */
public class MainActivity extends DispensersBaseBindPresentActivity<MainPresenter> implements MainView {

    public static final String EXTRA_TAB_NAME = "tabName";

    /**
     * These three arrays are read by the same index in initActivity. The loop runs over
     * TAB_NAMES.length, so a shorter titles or fragments array would throw. The names are also the
     * tags that selectTab matches against the extra.
     */
    private static final String[] TAB_NAMES = {"home", "mall", "order", "tools", "activities"};
    private static final String[] TAB_TITLES = {"首页", "商城", "订单", "营销工具", "活动"};
    private static final Class[] TAB_FRAGMENTS = {MainFragment.class, MallListFragment.class,
            OrderListFragment.class, MarketingToolsFragment.class, ActivitiesFragment.class};

    @BindView(android.R.id.tabhost) XKMainFragmentTabHost mTabHost;

    /**
     * This field is package-visible so an injector class in this package can set it, and it is set
     * once inject has run.
     */
    MainPresenter presenter;

    /**
     * 已在栈中时回到已有的主页
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // If a MainActivity is already in the task, the screens above it are cleared and that
        // instance receives onNewIntent instead of a new one being created. For example, start
        // called from the order screen with tabName "order" lands in onNewIntent and selects the
        // order tab.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        ButterKnife.bind(this, contentView);
        // 各tab自带标题栏
        getToolbar().setVisibility(View.GONE);
        // setup must run before any addTab call, because it gives the host the fragment manager
        // and the container id.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            mTabHost.addTab(mTabHost.newTabSpec(TAB_NAMES[i]).setIndicator(TAB_TITLES[i]), TAB_FRAGMENTS[i], null);
        }
        // The tab is selected only after every tab exists, so the tag lookup can find it.
        selectTab(getIntent());
        showContent();
        // The update check runs after the content is shown. A result comes back through
        // showUpdate.
        presenter.checkUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, not the one that first
        // created the screen.
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        String tabName = intent.getStringExtra(EXTRA_TAB_NAME);
        // When the extra is missing or empty, the current tab is left as it is.
        if (!TextUtils.isEmpty(tabName)) {
            mTabHost.setCurrentTabByTag(tabName);
        }
    }

    @Override
    public void showUpdate(UpdateInfo updateInfo) {
        // 1: 可选更新, 2: 强制更新
        if (updateInfo.getUpdateStatus() == 1 || updateInfo.getUpdateStatus() == 2) {
            UpdateManager.getInstance().showUpdateDialog(this, updateInfo.getUpdateTip(),
                    updateInfo.getDownloadUrl(), updateInfo.getNewestVersion(), updateInfo.getUpdateStatus());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly. The negative button has no listener, so it
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定退出示例商户吗？")
                .setPositiveButton("退出", MainActivityDialogListener.create(this))
                .setNegativeButton("取消", null)
                .show();
    }

    /* package */ void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public MainPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }
}
