/*
 * Shows one page of services as two lists, each with its own adapter and title block, for the list
 * state given to newInstance. initFragment binds the views, reads mIsValid from the arguments,
 * wires both adapters and asks the presenter to load. The presenter answers through getDataSuccess
 * or getDataFailed. A successful online, offline or edit call shows a toast and asks the host
 * activity to reload every page, and price-dialog results come back in onActivityResult to be
 * passed on to editService.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.bean.ServiceItemBean;
import com.garvoza.dispensers.ui.servicemanager.adapter.ServiceManagerListAdapter;
import com.garvoza.network.model.RestError;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import util.ToastUtil;

import app.di.FragmentInjector;

import servicemanager.presenter.ServiceManagerPresenter;
import servicemanager.presenter.ServiceManagerView;

import java.util.List;

public class ServiceManagerFragment extends DispensersBaseBindPresentFragment<ServiceManagerPresenter> implements ServiceManagerView {


    /**
     * isValid is stored in the arguments under "mIsValid" so it survives recreation.
     * ServiceManagerActivity passes 1 for its first tab and 0 for its second.
     */
    public static ServiceManagerFragment newInstance(int isValid){
        ServiceManagerFragment fragment = new ServiceManagerFragment();
        Bundle args = new Bundle();
        args.putInt("mIsValid", isValid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mPresenter and both adapters are set by ServiceManagerFragmentMembersInjector, which must
     * run before initFragment because initAdapter and loadData dereference them.
     */
    protected ServiceManagerPresenter mPresenter;
    @Override public ServiceManagerPresenter getPresenter() {
        return mPresenter;
    }
    @Override
    protected void inject(FragmentInjector injector) {
        injector.inject(this);
    }

    @BindView(R.id.scrollView) ScrollView mScrollView;

    @Override
    public void initFragment(View rootView) {
        super.initFragment(rootView);
        ButterKnife.bind(this, rootView);
        initData();
    }

    @BindView(R.id.rl_wash_car) RecyclerView rl_wash_car;
    @BindView(R.id.rl_wash_car_not) RecyclerView rl_wash_car_not;
    @BindView(R.id.ll_unwash_title) LinearLayout ll_unwash_title;
    @BindView(R.id.ll_wash_title) LinearLayout ll_wash_title;
    ServiceManagerListAdapter mWashAdapter;
    ServiceManagerListAdapter mUnWashAdapter;
    @BindView(R.id.view_wash_title) View view_wash_title;
    @BindView(R.id.view_unwash_title) View view_unwash_title;
    private View emptyView;
    private int mIsValid;


    private void initData(){
        // Requires the fragment to have been built through newInstance, since getArguments is null
        // otherwise.
        mIsValid = getArguments().getInt("mIsValid");
        initAdapter();
        setScrollView(mScrollView);
        //加载数据
        loadData(true);
    }

    /**
     * Both lists get the same setup. Nested scrolling is off so they move with the outer
     * ScrollView, and dividers are light grey lines inset 20dp from each side.
     */
    private void initAdapter(){
        mWashAdapter.setContext(getActivity());
        mWashAdapter.bindCallbacks(this, mPresenter);
        rl_wash_car.setNestedScrollingEnabled(false);
        rl_wash_car.setAdapter(mWashAdapter);
        rl_wash_car.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl_wash_car.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.parseColor("#e8e8e8"))
                .sizeResId(R.dimen.cw_topic_divider_size)
                .margin(util.DensityUtils.dp2px(getActivity(), 20f),
                        util.DensityUtils.dp2px(getActivity(), 20f))
                .build());

        mUnWashAdapter.setContext(getActivity());
        mUnWashAdapter.bindCallbacks(this, mPresenter);
        rl_wash_car_not.setNestedScrollingEnabled(false);
        rl_wash_car_not.setAdapter(mUnWashAdapter);
        rl_wash_car_not.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl_wash_car_not.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.parseColor("#e8e8e8"))
                .sizeResId(R.dimen.cw_topic_divider_size)
                .margin(util.DensityUtils.dp2px(getActivity(), 20f),
                        util.DensityUtils.dp2px(getActivity(), 20f))
                .build());
    }


    /**
     * Every call, whatever fromNet is, asks the presenter to load services for this page's
     * mIsValid. The results arrive in getDataSuccess or getDataFailed.
     */
    public void loadData(boolean fromNet) {
        mPresenter.loadServices(mIsValid);
    }

    @Override
    public void getDataSuccess(List<ServiceItemBean> washServices,List<ServiceItemBean> unWashServices) {
        showOrHideViewBy(washServices, unWashServices);
        mWashAdapter.updateData(washServices, 1, mIsValid);
        mUnWashAdapter.updateData(unWashServices, 0, mIsValid);
    }

    /**
     * A list counts as present only if it is non-null and non-empty. A present list shows its
     * title row, divider and RecyclerView, and an absent one hides all three with GONE so they
     * take no space. For example, 3 wash items and a null unwash list show only the wash section
     * plus the content view, while two empty lists show the empty view instead.
     */
    private void showOrHideViewBy(List<ServiceItemBean> washServices, List<ServiceItemBean> unWashServices) {
        boolean flagWash = false;
        boolean flagUnwash = false;
        if(null != washServices && washServices.size() > 0){
            flagWash = true;
        }
        if(null != unWashServices && unWashServices.size() > 0){
            flagUnwash = true;
        }
        if(flagWash){
            ll_wash_title.setVisibility(View.VISIBLE);
            view_wash_title.setVisibility(View.VISIBLE);
            rl_wash_car.setVisibility(View.VISIBLE);
        }else {
            ll_wash_title.setVisibility(View.GONE);
            view_wash_title.setVisibility(View.GONE);
            rl_wash_car.setVisibility(View.GONE);
        }
        if(flagUnwash){
            ll_unwash_title.setVisibility(View.VISIBLE);
            view_unwash_title.setVisibility(View.VISIBLE);
            rl_wash_car_not.setVisibility(View.VISIBLE);
        }else {
            ll_unwash_title.setVisibility(View.GONE);
            view_unwash_title.setVisibility(View.GONE);
            rl_wash_car_not.setVisibility(View.GONE);
        }
        if(!flagWash && !flagUnwash){
            showErrorView(getEmptyView());
        }else {
            showContent();
        }
    }


    /**
     * Inflated once and then cached. Because there is no parent, the layout params are set here to
     * fill the container. The tip text is picked from mIsValid at first inflation, with 1 getting
     * one message and any other value the other.
     */
    private View getEmptyView(){
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_service_list_layout, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tv_noServices = (TextView) emptyView.findViewById(R.id.tv_no_service_tip);
            if(mIsValid == 1){
                tv_noServices.setText("暂无可下架服务");
            }else {
                tv_noServices.setText("暂无可上架服务");
            }
        }
        return emptyView;
    }

    @Override
    public void getDataFailed(RestError e) {
        // Only a toast with the error's message is shown, and the lists keep whatever they showed
        // before.
        ToastUtil.showToast(e.getMsg());
    }

    @Override
    public void updateOnlineSuccess() {
        ToastUtil.showToast("上架成功");
        notifyAllFragment();

    }

    @Override
    public void updateOfflineSuccess() {
        ToastUtil.showToast("下架成功");
        notifyAllFragment();
    }

    @Override
    public void getEditDataSuccess() {
        ToastUtil.showToast("修改成功");
        notifyAllFragment();
    }

    /**
     * Does nothing if the fragment is detached or the activity is finishing. The cast requires the
     * host to be ServiceManagerActivity.
     */
    private void notifyAllFragment(){
        if(null != getActivity() && !getActivity().isFinishing()){
            ((ServiceManagerActivity)getActivity()).refreshFragments();
        }
    }




    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent, such as a dismissed dialog, changes nothing.
        if(null == data){
            return;
        }
        // Request code 1 sends the code and price with a null alias, and 2 also sends the alias.
        // These codes must match the ones used when the dialog was started.
        if(requestCode == 1){
            String priceValue = data.getStringExtra("priceValue");
            String CommodityCodeValue = data.getStringExtra("CommodityCodeValue");
            mPresenter.editService(CommodityCodeValue, priceValue, null);
        }else if(requestCode == 2){
            String priceValue = data.getStringExtra("priceValue");
            String aliasValue = data.getStringExtra("aliasValue");
            String CommodityCodeValue = data.getStringExtra("CommodityCodeValue");
            mPresenter.editService(CommodityCodeValue, priceValue, aliasValue);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_shop_service_manager;
    }
}
