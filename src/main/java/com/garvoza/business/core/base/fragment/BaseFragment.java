/*
 * Gives fragments the same container as the activity base: a head area, a SwipeRefreshLayout
 * holding the content, a progress view and an error container. onCreateView adds the subclass
 * content to the refresh layout and calls initFragment before returning the root. Pull-to-refresh
 * and error taps call refreshData. The refresh layout asks the view given to setScrollView whether
 * it can still scroll up, so a pull refreshes only at that view's top.
 */
package com.garvoza.business.core.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.ErrorHandler;
import com.garvoza.network.model.RestError;

import loading.BaseLoadingDialog;

/**
 * fragment基类: 外层容器(头部 + 可下拉刷新的内容 + 进度/错误页), 加载框, 错误处理
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;
    protected SwipeRefreshLayout refreshLayout;
    private ViewGroup headContainer;
    private View progressView;
    private ViewGroup errorContainer;
    private View scrollView;
    private BaseLoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.base_fragment_container_layout, container, false);
        headContainer = (ViewGroup) rootView.findViewById(R.id.base_title_container);
        progressView = rootView.findViewById(R.id.base_progress_view);
        errorContainer = (ViewGroup) rootView.findViewById(R.id.base_error_container);
        errorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the error area retries.
                refreshData();
            }
        });
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.base_refresh_layout);
        // Read once here, so overrides must decide before onCreateView.
        refreshLayout.setEnabled(useSwipeRefreshLayout());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // -1 asks about scrolling toward the top; with no scroll view set this is false,
                // so any pull can refresh.
                return scrollView != null && scrollView.canScrollVertically(-1);
            }
        });
        // The parent supplies layout params only; the view is added as the refresh layout's child
        // by hand.
        View contentView = inflater.inflate(getContentViewResId(), refreshLayout, false);
        refreshLayout.addView(contentView);
        // rootView is already set, so findViewById works inside initFragment.
        initFragment(contentView);
        return rootView;
    }

    public abstract int getContentViewResId();

    public abstract void initFragment(View contentView);

    /**
     * 下拉刷新或错误页点击时调用
     */
    protected void refreshData() {
    }

    public boolean useSwipeRefreshLayout() {
        return false;
    }

    /**
     * 下拉刷新判断能否继续上滑的view
     */
    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setRefreshComplete() {
        // Only stops the spinner and leaves visibility unchanged.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 在内容上方加入头部布局
     */
    public View setHeadView(int layoutRes) {
        // Each call adds another head view.
        View headView = LayoutInflater.from(getActivity()).inflate(layoutRes, headContainer, false);
        headContainer.addView(headView);
        return headView;
    }

    public View findViewById(int id) {
        // Null before onCreateView; searches the whole container, head views included.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void showContent() {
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
        showErrorView(error.getMsg());
    }

    public void showErrorView(String msg) {
        // Inflated unattached and passed on; the default layout must contain base_error_text.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.base_error_view_layout, errorContainer, false);
        ((TextView) errorView.findViewById(R.id.base_error_text)).setText(msg);
        showErrorView(errorView);
    }

    public void showErrorView(View errorView) {
        // Passing the view already shown only switches visibility; any other view replaces the
        // container's contents.
        if (errorView.getParent() != errorContainer) {
            errorContainer.removeAllViews();
            errorContainer.addView(errorView);
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    public void commonExceptionDispose(RestError error) {
        // Bound to the hosting activity at the time of the call.
        new ErrorHandler(getActivity()).handleError(error);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Created once with the current activity and reused.
            loadingDialog = new BaseLoadingDialog(getActivity());
        }
        loadingDialog.showLoadingDialog(false, 0);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }
}
