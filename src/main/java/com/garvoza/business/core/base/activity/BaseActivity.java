/*
 * Wraps each screen's layout in a shared container made of a toolbar or custom title bar, a
 * SwipeRefreshLayout holding the content, a progress view and an error container. onCreate
 * inflates the container and wires back navigation and reload. It then adds the subclass layout
 * from getLayoutId to the refresh layout and calls initActivity, then initData. showContent,
 * showInPageProgressView and showErrorView switch which area is visible. Error taps and
 * pull-to-refresh both call onReload.
 */
package com.garvoza.business.core.base.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.ErrorHandler;
import com.garvoza.network.model.RestError;

import loading.BaseLoadingDialog;
import util.ToastUtil;

/**
 * Activity基类: 外层容器(标题栏 + 内容 + 进度/错误页), 标题, 加载框, 错误处理
 */
public abstract class BaseActivity extends AppCompatActivity {

    public View contentView;
    protected SwipeRefreshLayout refreshLayout;
    protected View swipeBackLayout;
    private ViewGroup titleContainer;
    private Toolbar toolbar;
    private View progressView;
    private ViewGroup errorContainer;
    private BaseLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏由容器里的Toolbar提供
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // An overriding container layout must contain the error container and refresh layout,
        // which are used without null checks; the toolbar may be absent.
        setContentView(getContainerLayoutId());
        swipeBackLayout = findViewById(R.id.base_container_root);
        titleContainer = (ViewGroup) findViewById(R.id.base_title_container);
        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Only valid after setSupportActionBar, which makes the action bar non-null.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon acts like the back key.
                    onBackPressed();
                }
            });
        }
        progressView = findViewById(R.id.base_progress_view);
        errorContainer = (ViewGroup) findViewById(R.id.base_error_container);
        errorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_refresh_layout);
        // Read once here, so later changes to isRefreshable's result have no effect.
        refreshLayout.setEnabled(isRefreshable());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        // The parent is passed for layout params but the view is not attached, so it is added as
        // the refresh layout's child by hand.
        contentView = getLayoutInflater().inflate(getLayoutId(), refreshLayout, false);
        refreshLayout.addView(contentView);
        // Subclass views exist before initActivity, and initData runs after it so it can use them.
        initActivity(contentView);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initActivity(View contentView);

    protected int getContainerLayoutId() {
        return R.layout.base_activity_container_layout;
    }

    protected void initData() {
    }

    /**
     * 错误页点击或下拉刷新时调用
     */
    protected void onReload() {
    }

    /**
     * 是否可下拉刷新
     */
    public boolean isRefreshable() {
        return false;
    }

    public void showContent() {
        // Stops the spinner so a pull-to-refresh ends when content arrives.
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
    }

    public void showInPageProgressView() {
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    public void showErrorView(RestError error) {
        // Default error layout, keeping its own icon.
        showErrorView(R.layout.base_error_view_layout, error.getMsg(), 0);
    }

    public void showErrorView(int layoutRes, String msg, int iconRes) {
        // Clearing first keeps repeated errors from stacking layouts.
        errorContainer.removeAllViews();
        // With attachToRoot true, inflate returns the container, so the lookups below search all
        // of it.
        View errorView = getLayoutInflater().inflate(layoutRes, errorContainer, true);
        TextView textView = (TextView) errorView.findViewById(R.id.base_error_text);
        if (textView != null) {
            textView.setText(msg);
        }
        ImageView iconView = (ImageView) errorView.findViewById(R.id.base_error_icon);
        // iconRes 0 keeps whatever icon the layout has.
        if (iconView != null && iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitleText(String title) {
        // AppCompat shows this title on the toolbar set as the action bar.
        setTitle(title);
    }

    /**
     * 用自定义布局替换Toolbar
     */
    public View inflateTitleBar(int layoutRes) {
        // The toolbar is only hidden and stays the action bar.
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        // Each call adds another title bar to the container.
        View titleBar = getLayoutInflater().inflate(layoutRes, titleContainer, false);
        titleContainer.addView(titleBar);
        return titleBar;
    }

    public View getAnchorView() {
        return titleContainer;
    }

    public void commonExceptionDispose(RestError error) {
        // A new handler for each error, bound to this activity.
        new ErrorHandler(this).handleError(error);
    }

    public void showLoadingDialog() {
        showLoadingDialog(0);
    }

    public void showLoadingDialog(int msgRes) {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(this);
        }
        loadingDialog.showLoadingDialog(false, msgRes);
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }
}
