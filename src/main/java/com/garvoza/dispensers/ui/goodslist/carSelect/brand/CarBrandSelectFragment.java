/*
 * The brand list page. On init it sets up the recycler view with an adapter that posts a
 * CarBrandItem on EventBus when a brand is picked, shows a progress view and asks the presenter to
 * load. On success it fills the shared list, builds the side letter bar from "#" and each first
 * letter, and refreshes the adapter so the letter index is rebuilt. Touching a letter scrolls to
 * its first row. Failures show the error view.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.bean.CarBrandBean;
import com.garvoza.dispensers.ui.goodslist.widget.MyLetterListView;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.car.model.CarBrandItem;
import app.di.FragmentInjector;
import util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 车辆品牌选择页
 */
public class CarBrandSelectFragment extends DispensersBaseBindPresentFragment<CarBrandPresenter> implements BrandView {


    /**
     * Set by CarBrandSelectFragment_MembersInjector. It must be injected before initFragment calls
     * loadCarBrands.
     */
    CarBrandPresenter mPresenter;

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.letter_list_view)
    MyLetterListView mLetterListView;

    /**
     * The same list object given to the adapter. Clearing and refilling it changes the adapter's
     * data without making a new adapter.
     */
    private List<CarBrandBean> mList;
    private LinearLayoutManager mLinearLayoutManager;
    private CarBrandAdapter mAdapter;

    public CarBrandSelectFragment() {
        // Required empty public constructor
    }

    public static CarBrandSelectFragment newInstance() {
        Bundle args = new Bundle();
        CarBrandSelectFragment fragment = new CarBrandSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);

        ButterKnife.bind(this, view);

        initRecyclerView();
        showInPageProgressView();
        // Loading starts after the adapter exists, because the success callback refreshes it.
        mPresenter.loadCarBrands();

    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getActivity(), 1, DensityUtils.dp2px(getActivity(), 1.0F), Color.parseColor("#E6E6E6")));

        // super runs first so the highlight updates before the event is posted.
        // CarSelectFragment's handler then moves on to the group list.
        mAdapter = new CarBrandAdapter(getActivity(), mList) {
            @Override
            protected void setSelectedBrand(CarBrandBean bean) {
                super.setSelectedBrand(bean);
                EventBus.getDefault().post(new CarBrandItem(bean));
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mLetterListView.setOnTouchingLetterChangedListener(new LetterChangeListener());
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @Override
    public CarBrandPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_car_brand_select;
    }

    @Override
    public void getCarBrandSuccess(List<CarBrandBean> list) {

        showContent();

        // A null list keeps the rows already shown, but the progress view is still replaced by
        // content.
        if (list != null) {
            mList.clear();
            mList.addAll(list);

            // LinkedHashSet drops duplicates and keeps first-seen order after "#". Example:
            // letters a,b,a give ["#","A","B"].
            LinkedHashSet<String> sortList = new LinkedHashSet<>();
            sortList.add("#");
            for (CarBrandBean bean : list) {
                sortList.add(bean.getFirstLetter().toUpperCase());
            }

            String[] sortStrings = sortList.toArray(new String[0]);

            mLetterListView.setLetter(sortStrings);
            // refresh must come after the list is filled, so letterPositions matches the new rows.
            mAdapter.refresh();

        }
    }

    @Override
    public void getCarBrandFailed(RestError e) {
        showErrorView(e);
    }

    private class LetterChangeListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            HashMap<String, Integer> letterIndex = mAdapter.getLetterPositions();
            // Letters with no entry in the index do nothing. "#" only has an entry if some brand's
            // first letter is "#".
            if (letterIndex.get(s) != null) {
                int position = letterIndex.get(s);
                // Offset 0 puts the letter's first row at the top of the list.
                mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                mLinearLayoutManager.setStackFromEnd(true);
            }
        }
    }
}
