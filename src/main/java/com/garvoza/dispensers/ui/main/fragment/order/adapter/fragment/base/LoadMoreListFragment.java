/*
 * Base for list screens that page through data. initUI finds the SuperRecyclerView and installs a
 * linear layout, a load-more listener and an adapter whose rows come from getViewHolder. When the
 * list asks for more, it calls the presenter's loadMore with the adapter's current page and
 * getPageSize, or hides the progress if the last batch was short. Subclasses supply the view
 * holder and may override getPageSize.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import java.util.List;

import util.ToastUtil;

public abstract class LoadMoreListFragment<P extends LoadMorePresenter, H extends BaseViewHolder, D extends List>
        extends DispensersBaseBindPresentFragment<P> {

    private static final int DEFAULT_PAGE_SIZE = 10;

    protected LoadMoreAdapter<H, D> mAdapter;

    protected SuperRecyclerView mSuperRecyclerView;

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        initUI();
    }

    public void initUI() {
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.recycler_view);
        mSuperRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mSuperRecyclerView.getSwipeToRefresh().setEnabled(false);

        mSuperRecyclerView.setupMoreListener(new com.malinskiy.superrecyclerview.OnMoreListener() {
            @Override
            public void onMoreAsked(int lastPosition, int visibleItemCount, int totalItemCount) {
                if (getIsMoreData()) {
                    mPresenter.loadMore(getCurrentPageNumber(), getPageSize());
                } else {

                    // The toast appears only when the list holds more than one page, for example
                    // 14 rows with page size 10. A single short first page ends quietly.
                    if (mSuperRecyclerView.getAdapter().getItemCount() > getPageSize()) {
                        ToastUtil.showToast("没有更多数据");
                    }
                    mSuperRecyclerView.hideMoreProgress();
                }
            }
        }, 1);

        mAdapter = new LoadMoreAdapter<H, D>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createItemViewHolder(viewGroup, viewType);
            }

            @Override
            public H createItemViewHolder(ViewGroup viewGroup, int viewType) {
                return getViewHolder(viewGroup, viewType);
            }
        };
        // The adapter compares each batch's size against this value to set hasMore, so it must
        // equal the size sent to loadMore.
        mAdapter.setPageSize(getPageSize());
        mSuperRecyclerView.setAdapter(mAdapter);
    }

    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    public boolean getIsMoreData() {
        return mAdapter.hasMoreData();
    }

    public int getCurrentPageNumber() {
        return mAdapter.getCurrentPage();
    }

    public abstract H getViewHolder(ViewGroup viewGroup, int viewType);
}
