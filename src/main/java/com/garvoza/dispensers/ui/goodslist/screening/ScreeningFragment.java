/*
 * Hosts the screening panel: a RecyclerView backed by ScreeningAdapter and two buttons, commit and
 * reset. After it reads the category id argument and binds the views, it asks the presenter for
 * subcategories. The header response replaces the list contents, and the properties response,
 * which is requested when a header category is picked, appends rows after the header. The fragment
 * shares mList with the adapter, so both edit it and each change is followed by
 * notifyDataSetChanged. Commit and reset report to an optional ScreeningListener.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.response.CommodityPropertyAttr;
import com.garvoza.dispensers.rest.response.CommodityPropertyDto;
import com.garvoza.dispensers.rest.response.Lv2CategoriesReps;
import com.garvoza.dispensers.rest.response.MallCategoryOutput;
import com.garvoza.dispensers.rest.response.MallCategoryProperty;
import com.garvoza.network.model.RestError;

import app.di.FragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class ScreeningFragment extends DispensersBaseBindPresentFragment<ScreeningPresenter> implements ScreeningView {

    private int mCategoryId;
    private List<Object> mList;
    private ScreeningAdapter mAdapter;
    private boolean shouldShowCarSelect;

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        // A missing argument reads as 0, which skips the subcategory load below.
        mCategoryId = getArguments().getInt("categoryId");
        // Binding has to come before initRecyclerView, which uses the bound mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        showContent();
        if(mCategoryId != 0)
            mPresenter.loadSubCategories(mCategoryId);
    }

    public static ScreeningFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        // initFragment reads the id back under this same key.
        bundle.putInt("categoryId", categoryId);
        ScreeningFragment f = new ScreeningFragment();
        f.setArguments(bundle);
        return f;
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row but the first gets a top gap of 20 pixels, so the category header sits
                // flush and the property rows are spaced apart.
                if(parent.getChildAdapterPosition(view) != 0)
                    outRect.top = 20;
            }
        });
        // The adapter keeps this mPresenter reference for its property requests, so the presenter
        // must already be injected when initFragment runs.
        mAdapter = new ScreeningAdapter(getActivity(), mList, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void inject(FragmentInjector fragmentInjector) {
        fragmentInjector.inject(this);
    }

    @Override
    public ScreeningPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_screening;
    }

    @Override
    public void getScreenCategorySuccess(Lv2CategoriesReps lv2CategoriesReps) {
        // Clearing before adding keeps the header at index 0, which clearSelection relies on when
        // it keeps only that index.
        mList.clear();
        mList.add(lv2CategoriesReps);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getScreenCategoryFailed(RestError e) {

    }

    @Override
    public void getMallCategoryPropertiesSuccess(MallCategoryProperty property) {
        List<CommodityPropertyDto> dtos = property.getCommodityPropertyDtos();
        // A null or empty property list adds no rows, but the car-select flag and the refresh
        // still apply.
        if(dtos != null && dtos.size() > 0)
            mList.addAll(dtos);

        // Kept for the commit click; it is false until a properties response arrives.
        shouldShowCarSelect = property.isShowCarCategoryMenu();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMallCategoryPropertiesFailed(RestError e) {

    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ScreeningPresenter mPresenter;
    private LinearLayoutManager manager;

    @OnClick(R.id.btn_commit)
    public void onClickCommit(View view){
        // Without a category header the category is null, which the listener takes as a reset. The
        // listener is optional, and without one the click does nothing.
        List<CommodityPropertyAttr> attrs = mAdapter.getSelectedAttributes();
        MallCategoryOutput output = mAdapter.getSelectedCategory();
        if(listener != null)
            listener.onScreeningConfirmed(output, attrs, shouldShowCarSelect);
    }

    @OnClick(R.id.btn_reset)
    public void onClickReset(View view){
        // The rows are removed before notifyDataSetChanged so the view redraws from the shortened
        // list.
        mAdapter.clearSelection();
        mAdapter.refreshHeader();
        mAdapter.notifyDataSetChanged();
        if(listener != null)
            listener.onScreeningReset();
    }

    private ScreeningListener listener;

    public void setListener(ScreeningListener listener) {
        this.listener = listener;
    }

    public interface ScreeningListener {
        /**
         * isCarSelectShown carries the flag from the latest properties response.
         */
        void onScreeningConfirmed(MallCategoryOutput output, List<CommodityPropertyAttr> attrs, boolean isCarSelectShown);
        void onScreeningReset();
    }
}
