/*
 * Lists the car models of one group and broadcasts the user's pick. initFragment binds the views
 * and builds the recycler. A caller then passes a group id to getModel, which shows a progress
 * view and asks the injected presenter to load. The presenter answers through getCarModelSuccess,
 * which refills the shared list and redraws, or through getCarModelFailed, which shows an error
 * view. Tapping a row selects it in the adapter and posts a CarModelItem on the default EventBus.
 * getModel needs mPresenter set by injection, and the success callback needs the list and adapter
 * created in initFragment.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.FragmentInjector;
import app.car.model.CarModelItem;
import util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarModelSelectFragment extends DispensersBaseBindPresentFragment<CarModelPresenter>
        implements CarModelView {

    /**
     * Package-private because the generated members injector assigns it directly.
     */
    CarModelPresenter mPresenter;
    /**
     * Filled by the generated view binding when ButterKnife.bind runs.
     */
    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;

    private CarModelAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * This same list instance is handed to the adapter, so results are copied into it in place
     * rather than replacing it.
     */
    private List<CarModelBean> mList;

    private int mGroupId;

    public static CarModelSelectFragment newInstance() {
        CarModelSelectFragment fragment = new CarModelSelectFragment();
        return fragment;
    }

    @Override
    public void initFragment(View view) {
        super.initFragment(view);
        // Binding must come before initRecyclerView, which dereferences mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
    }

    public void getModel(int id) {
        mGroupId = id;
        showInPageProgressView();
        mPresenter.loadModels(mGroupId);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The 1dp value is converted to pixels for the device density before it is passed to the
        // divider.
        mRecyclerView.addItemDecoration(
                new ColorDividerDecoration(getActivity(),
                        1,
                        DensityUtils.dp2px(getActivity(), 1f),
                        Color.parseColor("#E6E6E6"))
        );
        // This anonymous subclass posts the event after the adapter's own selection update, so the
        // highlight changes before the CarModelItem is sent.
        mAdapter = new CarModelAdapter(getActivity(), mList) {
            @Override
            protected void selectModel(CarModelBean model) {
                super.selectModel(model);
                EventBus.getDefault().post(new CarModelItem(model));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @Override
    public CarModelPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_car_group_select;
    }

    @Override
    public void getCarModelSuccess(List<CarModelBean> carModels) {
        showContent();
        // A null result keeps the previous rows, but the content view is still shown.
        if (carModels != null) {
            // Clear then addAll keeps the list the adapter holds, which is why a plain
            // notifyDataSetChanged is enough.
            mList.clear();
            mList.addAll(carModels);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCarModelFailed(RestError error) {
        showErrorView(error);
    }
}
