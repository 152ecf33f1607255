/*
 * Shows the mall page as a two-column grid of rows owned by MallListPresenter: banner, category
 * and activity-banner rows first, then hot-sale commodities ten per page. initFragment adds a
 * hidden title-bar header, sets up the list and calls reload. The presenter answers through
 * onGetCategoriesSuccess, which sets the span rules, hands the rows to the adapter and asks for
 * the first commodity page; the load-more listener asks for later pages. onResume reloads when the
 * default shop id no longer matches the presenter's cityId.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mall.adapter.MallAdapter;
import app.di.FragmentInjector;
import app.shop.ShopStore;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.response.HotSaleBean;
import com.garvoza.dispensers.rest.response.MallListBean;
import com.garvoza.dispensers.ui.main.fragment.mall.widget.MallListTitleBarLayout;
import com.garvoza.network.model.RestError;

import util.ToastUtil;

public class MallListFragment extends DispensersBaseBindPresentFragment<MallListPresenter> implements MallListView {
    /**
     * Filled by MallListFragmentMembersInjector; getPresenter returns it.
     */
    MallListPresenter mMallListPresenter;
    private View mRootView;

    MallAdapter mAdapter;

    SuperRecyclerView mRecyclerView;

    MallListTitleBarLayout mMallListTitleBarLayout;

    GridLayoutManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // the root view is reused and only detached from its previous parent
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;

    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        showInPageProgressView();

        // The header starts hidden and is shown only after categories load, or after a failure
        // with code 9999.
        mMallListTitleBarLayout = ((MallListTitleBarLayout) setHeadView(R.layout.view_mall_list_title_bar_layout));

        mMallListTitleBarLayout.setVisibility(View.GONE);

        initView();
        // On the first run jumpUrl is null, so reload fetches the jump URLs and the mall list
        // together.
        mPresenter.reload();
    }

    @Override
    public MallListPresenter getPresenter() {
        return mMallListPresenter;
    }

    @Override
    protected void inject(FragmentInjector fragmentInjector) {
        fragmentInjector.inject(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_mall_list_layout;
    }

    private void initView() {
        mRecyclerView = (SuperRecyclerView) findViewById(R.id.recyclerView);
        // Two spans per row; each row type takes one or two of them.
        mRecyclerView.setLayoutManager(manager = new GridLayoutManager(getContext(),2));
        mAdapter = new MallAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the next page only when the last page was full and no page request is
                // in flight, so scrolling cannot start duplicate requests.
                if (mPresenter.hasMore && !mPresenter.loadingMore) {
                    mPresenter.loadHotSale();
                }else{
                    // The toast is skipped when there are fewer than 10 rows, and the spinner is
                    // hidden in either case.
                    if ( mRecyclerView.getAdapter().getItemCount() >= 10){
                        ToastUtil.show("没有更多数据啦");
                    }

                    mRecyclerView.hideMoreProgress();

                }
            }
        }, 1);

    }

    //加载数据
    @Override
    public void onGetCategoriesSuccess(MallListBean bean) {
        showContent();

        // commodities take one of the two columns, every other row spans both
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position indexes the presenter's itemTypes, which has one entry per adapter row;
                // for example a commodity (type 3) takes 1 of 2 spans, so two sit side by side,
                // while a banner row (type 1) takes both.
                int itemType = mPresenter.getItemTypes().get(position);
                int rs = 0;
                if (itemType == 1){
                    rs = 2;
                } else if (itemType == 2){
                    rs = 2;
                } else if (itemType == 3){
                    rs = 1;
                } else if (itemType == 4){
                    rs = 2;
                } else if (itemType == 10){
                    rs = 2;
                } else if (itemType == 5){
                    rs = 2;
                } else if (itemType == 6){
                    rs = 2;
                } else if (itemType == 7){
                    rs = 2;
                } else if (itemType == 8){
                    rs = 2;
                } else if (itemType == 9){
                    rs = 2;
                }
                return rs;
            }
        });
        // Index 0 hands over the whole rebuilt list; later pages pass the row count from before
        // their append.
        mAdapter.setItems(mPresenter.getItems(),0);
        // The first commodity page is requested only now, after buildCategoryItems has cleared and
        // refilled the lists, so commodities land after the category rows.
        mPresenter.loadHotSale();
        mMallListTitleBarLayout.setVisibility(View.VISIBLE);
        // jumpUrl is set by mergeJumpUrl during the zipped load; without it the bar shows only its
        // title.
        if (mPresenter.jumpUrl != null) {
            mMallListTitleBarLayout.setData(mPresenter.jumpUrl);
        }else{
            mMallListTitleBarLayout.showTitleOnly();
        }
    }



    @Override
    public void onGetCategoriesFailed(RestError restError) {
        // Only for code 9999 is the header shown, title only, before the error view; otherwise it
        // keeps its current visibility.
        if (restError.getCode() == 9999){
            mMallListTitleBarLayout.setVisibility(View.VISIBLE);
            mMallListTitleBarLayout.showTitleOnly();
        }
        showErrorView(restError);
    }

    @Override
    public void onGetCommoditySuccess(HotSaleBean bean, int lastIndex) {
        mAdapter.setItems(mPresenter.getItems(),lastIndex);
    }

    @Override
    public void onGetCommodityFailed(RestError restError) {
        ToastUtil.show(restError.getMsg());
        // The presenter has already rolled pageIndex back, so the next load-more asks for the same
        // page again.
        mRecyclerView.hideMoreProgress();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("MallListFragment",isVisibleToUser+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MallListFragment","onResume");
        mAdapter.resumeBanner();
        // If the default shop changed, jumpUrl is cleared so reload refetches the jump URLs, and
        // cityId is updated first because every request sends it.
        if (!ShopStore.getInstance().getDefaultShopId().equals(mPresenter.cityId)){
            showInPageProgressView();
            mPresenter.jumpUrl = null;
            mPresenter.cityId = ShopStore.getInstance().getDefaultShopId();
            mPresenter.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MallListFragment","onPause");
        mAdapter.pauseBanner();
    }

    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override
    protected void refreshData() {
        // Pull to refresh goes through reload, which resets paging and rebuilds all rows.
        mPresenter.reload();
    }
}
