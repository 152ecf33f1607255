/*
 * Drives a three-step vehicle pick of brand, then group, then model. It hosts three child list
 * fragments in one container and shows only one at a time. Child picks arrive as EventBus events.
 * Each handler stores the chosen bean, clears the later picks, updates the tab labels, asks the
 * next child to load its list and selects the next tab. The model event passes all three beans to
 * the completion listener. initFragment must run before showFragment, showLastState or reset,
 * because those use the views and child fragments it sets up. setCurrentSelectItem works out tab
 * visibility from which beans are set, so it has to run after the bean fields change.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.garvoza.business.core.base.fragment.BaseFragment;
import com.garvoza.dispensers.rest.bean.CarBrandBean;
import com.garvoza.dispensers.rest.bean.CarGroupBean;
import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelSelectFragment;

import app.car.model.CarBrandItem;
import app.car.model.CarGroupItem;
import app.car.model.CarModelItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌 -> 车系 -> 车型 选择
 */
public class CarSelectFragment extends BaseFragment {

    public static final String RESULT_BRAND = "brand";
    public static final String RESULT_GROUP = "group";
    public static final String RESULT_MODEL = "model";
    public static final int REQUEST_CODE = 1000;

    @BindView(R.id.arrow1)
    ImageView mArrow1;
    @BindView(R.id.arrow2)
    ImageView mArrow2;
    @BindView(R.id.text_brand)
    TextView mTextBrand;
    @BindView(R.id.text_group)
    TextView mTextGroup;
    @BindView(R.id.text_model)
    TextView mTextModel;

    /**
     * Gets the finished brand/group/model triple. While it is null, a model pick only updates the
     * labels and tabs.
     */
    private CarSelectFragment.CarSelectCompleteListener mCarSelectCompleteListener;

    /**
     * Created once in initView and kept for the fragment's life. showFragment hides all three
     * through these references, so they must be set before any show call.
     */
    private CarBrandSelectFragment mCarBrandSelectFragment;
    private CarGroupSelectFragment mCarGroupSelectFragment;
    private CarModelSelectFragment mCarModelSelectFragment;

    /**
     * The current picks. A later pick only counts while the earlier ones are set, so a brand event
     * clears group and model, and a group event clears model.
     */
    private CarBrandBean mCarBrandBean;
    private CarGroupBean mCarGroupBean;
    private CarModelBean mCarModelBean;

    public CarSelectFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty. The fragment needs no input to start.
     */
    public static CarSelectFragment newInstance() {
        Bundle args = new Bundle();
        CarSelectFragment fragment = new CarSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initFragment(View view) {

        //绑定Butterknife
        ButterKnife.bind(this, view);
        showContent();

        initView();

        // Registered only after the views and children exist, because every handler writes to
        // views and calls child fragments. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Starts on the brand tab. With no brand set, setCurrentSelectItem hides the group and
        // model tabs and both arrows.
        setCurrentSelectItem(1);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {

        // All three children share the R.id.layout_screening container in one transaction. Group
        // and model are hidden, so only the brand list shows at first.
        mCarBrandSelectFragment = CarBrandSelectFragment.newInstance();
        mCarGroupSelectFragment = CarGroupSelectFragment.newInstance();
        mCarModelSelectFragment = CarModelSelectFragment.newInstance();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.layout_screening, mCarBrandSelectFragment);
        transaction.add(R.id.layout_screening, mCarGroupSelectFragment);
        transaction.add(R.id.layout_screening, mCarModelSelectFragment);

        transaction.hide(mCarGroupSelectFragment);
        transaction.hide(mCarModelSelectFragment);
        // commit() schedules the transaction, so the children attach on a later main-thread pass,
        // not right away.
        transaction.commit();
    }

    /**
     * Tab taps only switch the visible list and the highlighted tab; they never clear a pick. The
     * group and model tabs stay GONE until the earlier pick exists, so they can't be tapped too
     * early.
     */
    @OnClick(R.id.text_brand)
    public void onClickTextBrand(View view) {
        showFragment(mCarBrandSelectFragment);
        setCurrentSelectItem(1);
    }

    @OnClick(R.id.text_group)
    public void onClickTextGroup(View view) {
        showFragment(mCarGroupSelectFragment);
        setCurrentSelectItem(2);
    }

    @OnClick(R.id.text_model)
    public void onClickTextModel(View view) {
        showFragment(mCarModelSelectFragment);
        setCurrentSelectItem(3);
    }

    @Subscribe
    public void receiveSelectEvent(CarBrandItem item) {

        // A new brand makes the old group and model invalid. Both are set to null and their labels
        // go back to the placeholder text before the group list loads.
        mCarBrandBean = item.brand;
        mCarGroupBean = null;
        mCarModelBean = null;

        mTextGroup.setText("车系");
        mTextModel.setText("车型");
        mTextBrand.setText(item.brand.getCarBrandName());
        showFragment(mCarGroupSelectFragment);
        // Loads the groups for the new brand id into the now-visible group list.
        mCarGroupSelectFragment.getGroup(mCarBrandBean.getCarBrandId());
        // Example: after a full pick, choosing another brand leaves the brand set and the group
        // null. Tab 2 shows with arrow1, while the model tab and arrow2 are hidden.
        setCurrentSelectItem(2);

    }

    @Subscribe
    public void receiveSelectEvent(CarGroupItem item) {
        // A new group only clears the model. The brand pick is kept.
        mCarGroupBean = item.group;
        mCarModelBean = null;

        mTextModel.setText("车型");
        mTextGroup.setText(item.group.getCarGroupName());
        showFragment(mCarModelSelectFragment);
        mCarModelSelectFragment.getModel(mCarGroupBean.getCarGroupId());
        setCurrentSelectItem(3);
    }

    @Subscribe
    public void receiveSelectEvent(CarModelItem item) {
        // The model list stays visible, so the user can pick a different model. Each model event
        // calls the listener again with the latest triple.
        mCarModelBean = item.model;
        mTextModel.setText(item.model.getCarModelName());
        if (mCarSelectCompleteListener != null) {
            mCarSelectCompleteListener.onCarSelectComplete(mCarBrandBean, mCarGroupBean, mCarModelBean);
        }

        setCurrentSelectItem(3);
    }

    /**
     * 隐藏全部子页面，只显示传入的 fragment
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mCarBrandSelectFragment);
        transaction.hide(mCarGroupSelectFragment);
        transaction.hide(mCarModelSelectFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Restores an earlier pick. The three fields are always overwritten, but labels, lists and
     * tabs change only when all three are non-null. Partial input leaves the UI as it was, but
     * still changes what the next events and tabs see.
     */
    public void showLastState(CarBrandBean brand, CarGroupBean group, CarModelBean model) {
        mCarBrandBean = brand;
        mCarGroupBean = group;
        mCarModelBean = model;

        if (null != mCarBrandBean && null != mCarGroupBean && null != mCarModelBean) {
            mTextBrand.setText(mCarBrandBean.getCarBrandName());
            mTextGroup.setText(mCarGroupBean.getCarGroupName());
            mTextModel.setText(mCarModelBean.getCarModelName());

            showFragment(mCarModelSelectFragment);

            // Both the model and group lists are reloaded, so going back to the group tab shows
            // that brand's groups and not an empty list.
            mCarModelSelectFragment.getModel(mCarGroupBean.getCarGroupId());
            mCarGroupSelectFragment.getGroup(mCarBrandBean.getCarBrandId());
            setCurrentSelectItem(3);
        }
    }

    /**
     * index 1, 2 and 3 select the brand, group and model tab. Any other value leaves no tab
     * selected. Visibility comes from the beans, not from index: a brand set with no group shows
     * the brand and group tabs, and hides the model tab and arrow2.
     */
    private void setCurrentSelectItem(int index) {
        if (null == mCarBrandBean) {
            mTextGroup.setVisibility(View.GONE);
            mArrow1.setVisibility(View.GONE);
        } else {
            mTextGroup.setVisibility(View.VISIBLE);
            mArrow1.setVisibility(View.VISIBLE);
        }

        if (null == mCarGroupBean) {
            mTextModel.setVisibility(View.GONE);
            mArrow2.setVisibility(View.GONE);
        } else {
            mTextModel.setVisibility(View.VISIBLE);
            mArrow2.setVisibility(View.VISIBLE);
        }

        // All three are cleared first so that exactly one tab ends up selected.
        mTextBrand.setSelected(false);
        mTextGroup.setSelected(false);
        mTextModel.setSelected(false);

        if (index == 1) {
            mTextBrand.setSelected(true);
        } else if (index == 2) {
            mTextGroup.setSelected(true);
        } else if (index == 3) {
            mTextModel.setSelected(true);
        }
    }


    /**
     * Returns to the starting state: no picks, placeholder labels, the brand list shown and only
     * the brand tab visible.
     */
    public void reset() {
        mCarBrandBean = null;
        mCarGroupBean = null;
        mCarModelBean = null;

        mTextBrand.setText("品牌");
        mTextGroup.setText("车系");
        mTextModel.setText("车型");

        showFragment(mCarBrandSelectFragment);
        setCurrentSelectItem(1);

    }

    public void setCarSelectCompleteListener(CarSelectCompleteListener mCarSelectCompleteListener) {
        this.mCarSelectCompleteListener = mCarSelectCompleteListener;
    }

    /**
     * Called once for each model event, with the brand and group that were current when it
     * arrived.
     */
    public interface CarSelectCompleteListener {
        void onCarSelectComplete(CarBrandBean mCarBrandBean, CarGroupBean mCarGroupBean, CarModelBean mCarModelBean);
    }

}
