/*
 * Shows a paged list of commodities for a category, a discount-only list or a keyword search, with
 * sort options, a screening drawer and a car model filter. GoodsListPresenter holds the query
 * state. Each control here changes a filter or the sort on it and then has it reset paging and
 * load, and the presenter answers through showGoods or showError. showGoods clears the commodities
 * list when presenter.request is on page 1 and appends otherwise, so reloads and paging share one
 * path. The sort popup, the car-select popup and the ScreeningFragment in the drawer all call back
 * into this activity. The activity keeps the chosen car so the selector can reopen in its last
 * state.
 */
package com.garvoza.dispensers.ui.goodslist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.di.ActivityInjector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.CarBrandBean;
import com.garvoza.dispensers.rest.bean.CarGroupBean;
import com.garvoza.dispensers.rest.bean.CarModelBean;
import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.dispensers.rest.response.CommodityPropertyAttr;
import com.garvoza.dispensers.rest.response.MallCategoryOutput;
import com.garvoza.dispensers.ui.goodslist.carSelect.CarSelectFragment;
import com.garvoza.dispensers.ui.goodslist.screening.ScreeningFragment;
import com.garvoza.dispensers.ui.goodslist.widget.GoodsListTitleBarLayout;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import util.DensityUtils;
import util.ToastUtil;

import loading.presenter.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for the route mall/list with three parameters. Their names match the extras read in
 * initRecyclerView (categoryId) and in handleIntent (listType and searchKeyWord).
 */
@NBSInstrumented
@XKRouter(path = "mall/list", paramAlias = {"categoryId", "listType", "searchKeyWord"}, paramName = {"categoryId", "listType", "searchKeyWord"}, paramType = {"d", "d", "s"})
public class GoodsListActivity extends DispensersBaseBindPresentActivity implements TraceFieldInterface, GoodsListView, ScreeningFragment.ScreeningListener {

    @BindView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.tv_sort_by_default)
    TextView mTextSortByDefault;
    @BindView(R.id.tv_sort_by_sales)
    TextView mTextSortBySales;
    @BindView(R.id.tv_screening)
    TextView mTextScreening;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.line_screening)
    View mLineScreening;
    @BindView(R.id.layout_select_car)
    ViewGroup mLayoutSelectCar;
    @BindView(R.id.text_car_mode)
    TextView mTextCarMode;
    @BindView(R.id.img_car_arrow)
    ImageView mImgCarArrow;
    @BindView(R.id.img_car_close)
    ImageView mImgCarClose;
    @BindView(R.id.img_sort_arrow)
    ImageView mImgSortArrow;
    @BindView(R.id.layout_sort_screening)
    ViewGroup mLayoutSortScreening;

    // Set through inject and returned by getPresenter. initRecyclerView, handleIntent, sortBy and
    // onReload all dereference it, so it must be set before initActivity runs.
    GoodsListPresenter presenter;

    /**
     * 标题
     */
    private GoodsListTitleBarLayout titleBarLayout;

    /**
     * 综合排序
     */
    private TextView sortDefaultView;
    /**
     * 按价格从低到高
     */
    private TextView sortPriceUpView;
    /**
     * 按价格由高到低
     */
    private TextView sortPriceDownView;

    // Built once in initSortPopup. Its dismiss listener clears the arrow selection that
    // onClickShowSortPopup sets.
    private PopupWindow sortPopup;
    // Stays null until the first showCarSelectPopup call, which builds it; later calls reuse it.
    private PopupWindow carSelectPopup;

    // One listener is shared by the three popup sort options. It forwards every click to
    // onSortOptionClicked, which tells the options apart by view id.
    View.OnClickListener clickListener = GoodsListClickListener.create(this);
    private GoodsListAdapter adapter;
    private int categoryId;
    // The list given to the adapter when it is created. showGoods edits it in place and then calls
    // notifyDataSetChanged instead of handing the adapter a new list.
    private List<Commodity> commodities;
    private LinearLayoutManager layoutManager;
    private CarSelectFragment carSelectFragment;
    private ScreeningFragment screeningFragment;
    // Read in handleIntent. It is 0 when the extra is missing, and only the values 1 and 2 change
    // the screen.
    private int listType;
    private String searchKeyWord;

    // 车系选择
    private CarBrandBean selectedCarBrand;
    // Together with selectedCarBrand, this holds the last confirmed car choice. showCarSelectPopup
    // passes all three to showLastState on every opening, and resetCarSelection sets all three to
    // null.
    private CarGroupBean selectedCarGroup;
    private CarModelBean selectedCarModel;

    // Gives the base class the same GoodsListPresenter that getGoodsListPresenter returns.
    @Override
    public CallbackHolder getPresenter() {
        return getGoodsListPresenter();
    }

    @Override
    public void initActivity(View v) {
        // Order matters. initRecyclerView reads categoryId, which initScreeningFragment and
        // filterByLevel1Category need. titleBarLayout and adapter must exist before handleIntent
        // uses them.
        super.initActivity(v);
        ButterKnife.bind(this, v);
        //设置title
        titleBarLayout = (GoodsListTitleBarLayout) inflateTitleBar(R.layout.view_goods_list_title_bar_layout);
        titleBarLayout.setActivity(this);
        //展示进度条
        showInPageProgressView();
        //初始化RecyclerView
        initRecyclerView();
        initDrawer();
        initScreeningFragment();
        initSortPopup();

        handleIntent(getIntent());

        // The level-1 category filter is applied after handleIntent. sortBy(1) then marks the
        // default sort option and calls resetPaging, sortBy and loadNextPage on the presenter,
        // which starts the page load.
        presenter.filterByLevel1Category(categoryId);
        sortBy(1);
    }


    private void initRecyclerView() {
        // Defaults to 0 when the intent has no categoryId extra. It is read only here, so a later
        // onNewIntent does not change it.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        commodities = new ArrayList<>();
        adapter = new GoodsListAdapter(presenter, commodities);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // 默认使用分割线
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, 1, 1,
                Color.parseColor("#E2E2E2")));

        // If the presenter reports more data and no request in flight, the next page is requested.
        // Otherwise the load-more spinner is hidden. The no-more-data toast appears only when the
        // adapter holds at least 10 items, so a 4-item result ends silently. The trailing 1 is the
        // item threshold given to SuperRecyclerView.
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                if (presenter.hasMoreData && !presenter.loading) {
                    presenter.loadNextPage();
                } else {
                    if (mRecyclerView.getAdapter().getItemCount() >= 10) {
                        ToastUtil.show("没有更多数据啦");
                    }
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);

    }

    private void initDrawer() {
        // LOCKED_CLOSED stops edge swipes from opening the drawer, but onClickScreening can still
        // open it with openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // swipeBackLayout from the base activity is turned off exactly while the drawer is open
        // and back on once it closes. The slide and state callbacks are left empty.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                swipeBackLayout.setEnabled(false);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                swipeBackLayout.setEnabled(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initScreeningFragment() {
        // Built with categoryId, so initRecyclerView must already have read it. This activity
        // then receives its confirm and reset callbacks.
        screeningFragment = ScreeningFragment.newInstance(categoryId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layout_screening, screeningFragment);
        transaction.commit();

        screeningFragment.setListener(this);
    }

    @SuppressLint("InflateParams")
    private void initSortPopup() {
        // Inflated with no parent because this view becomes the popup's content.
        View view = getLayoutInflater().inflate(R.layout.pop_goods_list_sort, null);
        sortDefaultView = (TextView) view.findViewById(R.id.pop_sort_default);
        sortPriceUpView = (TextView) view.findViewById(R.id.pop_sort_price_up);
        sortPriceDownView = (TextView) view.findViewById(R.id.pop_sort_price_down);
        sortDefaultView.setOnClickListener(clickListener);
        sortPriceUpView.setOnClickListener(clickListener);
        sortPriceDownView.setOnClickListener(clickListener);

        // The final true makes the popup focusable. With outside touches enabled and a background
        // set, a tap outside dismisses it, and the transparent drawable keeps that background
        // invisible.
        sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setTouchable(true);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImgSortArrow.setSelected(false);
            }
        });
    }

    // Called from initActivity and onNewIntent. listType 2 puts the keyword in the title, hides
    // the screening, car and sort controls, clears the filters, searches by name and reloads.
    // listType 1 shows the title, hides the same controls, turns on discount display in the
    // adapter and the discount-only filter, and reloads. Any other value leaves the views and
    // filters untouched and does not reload.
    private void handleIntent(Intent intent) {
        listType = intent.getIntExtra("listType", 0);
        if (listType == 2) {
            // 搜索
            searchKeyWord = intent.getStringExtra("searchKeyWord");
            titleBarLayout.setSearchText(searchKeyWord);
            mLineScreening.setVisibility(View.GONE);
            mTextScreening.setVisibility(View.GONE);
            mLayoutSelectCar.setVisibility(View.GONE);
            mLayoutSortScreening.setVisibility(View.GONE);
            presenter.resetFilters();
            presenter.searchByStuffName(searchKeyWord);
            onReload();
        } else if (listType == 1) {
            titleBarLayout.showTitle();
            //隐藏筛选
            mLineScreening.setVisibility(View.GONE);
            mTextScreening.setVisibility(View.GONE);
            mLayoutSelectCar.setVisibility(View.GONE);
            mLayoutSortScreening.setVisibility(View.GONE);

            adapter.setDiscountEnabled(true);
            presenter.enableDiscountOnly();
            onReload();
        }
    }

    public void showCarSelectPopup() {
        // The first call builds the popup and wires its back button and the fragment's completion
        // listener; later calls skip this block.
        if (carSelectPopup == null) {
            @SuppressLint("InflateParams")
            View view = getLayoutInflater().inflate(R.layout.pop_car_select,
                    null);
            view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    carSelectPopup.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // The fragment is looked up by id after the popup layout is inflated. It is kept in a
            // field so that resetCarSelection can reset it.
            carSelectFragment = (CarSelectFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.car_select_fragment);
            carSelectFragment.setCarSelectCompleteListener(new CarSelectFragment.CarSelectCompleteListener() {
                @Override
                public void onCarSelectComplete(final CarBrandBean brand, final CarGroupBean group, final CarModelBean model) {
                    // Applying the choice sets the filters and reloads the list before the popup
                    // is dismissed.
                    applyCarSelection(brand, group, model);
                    carSelectPopup.dismiss();
                }
            });

            carSelectPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            carSelectPopup.setTouchable(true);
            carSelectPopup.setOutsideTouchable(true);
            carSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        carSelectPopup.setAnimationStyle(R.style.popup_window_enter_exit);
        PopupWindow popup = carSelectPopup;
        View anchor = titleBarLayout.findViewById(R.id.line_popup);
        // An offset of -11dp converted to pixels lifts the popup 11dp, so its top overlaps the
        // line_popup anchor instead of sitting just below it.
        int offsetY = DensityUtils.dp2px(this, -11.0F);
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor, 0, offsetY);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor, 0, offsetY);
        }

        // Runs on every opening, so the fragment shows the stored choice, or nulls after a reset.
        carSelectFragment.showLastState(selectedCarBrand, selectedCarGroup, selectedCarModel);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Only listType and searchKeyWord come from the new intent. categoryId and the current
        // sort keep their values.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    // Dismisses the popup first, then maps each option id to a sort type: default to 1, price-up
    // to 2 and price-down to 3. Any other id only closes the popup.
    void onSortOptionClicked(View view) {
        sortPopup.dismiss();
        switch (view.getId()) {
            case R.id.pop_sort_default:
                sortBy(1);
                break;
            case R.id.pop_sort_price_down:
                sortBy(3);
                break;
            case R.id.pop_sort_price_up:
                sortBy(2);
                break;
            default:
                break;
        }
    }

    // Clears the selected state on both tab labels and the three popup options and restores the
    // normal arrow image, then selects only what type picks. Types 1 to 3 copy the chosen option's
    // text into the default tab, so sortBy(3) shows the price-down label there. Type 7 selects the
    // sales tab and grays the arrow. Every type, even one no case handles, still resets paging,
    // sets the sort on the presenter and loads.
    private void sortBy(int type) {
        mTextSortByDefault.setSelected(false);
        mTextSortBySales.setSelected(false);
        sortDefaultView.setSelected(false);
        sortPriceUpView.setSelected(false);
        sortPriceDownView.setSelected(false);
        mImgSortArrow.setImageResource(R.drawable.selector_sort_arrow);
        switch (type) {
            case 1:
                mTextSortByDefault.setText(sortDefaultView.getText());
                sortDefaultView.setSelected(true);
                mTextSortByDefault.setSelected(true);
                break;
            case 2:
                mTextSortByDefault.setText(sortPriceUpView.getText());
                mTextSortByDefault.setSelected(true);
                sortPriceUpView.setSelected(true);
                break;
            case 3:
                mTextSortByDefault.setText(sortPriceDownView.getText());
                sortPriceDownView.setSelected(true);
                mTextSortByDefault.setSelected(true);
                break;
            case 7:
                mImgSortArrow.setImageResource(R.drawable.selector_sort_arrow_gray);
                mTextSortBySales.setSelected(true);
                break;
            default:
                break;
        }
        presenter.resetPaging();
        presenter.sortBy(type);
        presenter.loadNextPage();
    }

    @OnClick({R.id.tv_sort_by_default, R.id.img_sort_arrow})
    public void onClickShowSortPopup(View view) {
        // The arrow stays selected while the popup is up, and the popup's dismiss listener clears
        // it.
        mImgSortArrow.setSelected(true);
        PopupWindow popup = sortPopup;
        TextView anchor = mTextSortByDefault;
        // The popup opens below mTextSortByDefault with a 1-pixel downward offset.
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor, 0, 1);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor, 0, 1);
        }
    }

    @OnClick(R.id.tv_screening)
    public void onClickScreening(View view) {
        // Opens the drawer from the end edge, which works even though gestures are locked out.
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.layout_select_car)
    public void onClickCarMode(View view) {
        showCarSelectPopup();
    }

    @OnClick(R.id.tv_sort_by_sales)
    public void onClickSortBySales(View view) {
        sortBy(7);
    }

    @OnClick(R.id.img_car_close)
    public void onClickCarClose(View view) {
        // resetCarSelection does not reload, so the reload is issued here.
        resetCarSelection();
        onReload();
    }

    @Override
    protected void onReload() {
        // resetPaging comes before loadNextPage, so the load starts from reset paging state.
        // showGoods then clears the list when presenter.request reports page 1.
        presenter.resetPaging();
        presenter.loadNextPage();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public GoodsListPresenter getGoodsListPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list_layout;
    }

    @Override
    public void showGoods(List<Commodity> list) {
        // Page 1 replaces the list and later pages are appended; a null list only refreshes the
        // adapter. For example, 10 items on page 1 plus 10 on page 2 give 20, and a reload that
        // returns 5 on page 1 leaves 5.
        showContent();

        if (presenter.request.getPageNumber() == 1) {
            commodities.clear();
        }
        if (list != null) {
            commodities.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(RestError restError) {
        // Also hides the load-more spinner, so a failed next-page request does not leave it
        // spinning.
        mRecyclerView.hideMoreProgress();
        showErrorView(restError);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open screening drawer. The activity is left only when the drawer is
        // already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onScreeningConfirmed(MallCategoryOutput mallCategoryOutput, List<CommodityPropertyAttr> attributeFilters,
                                     boolean hasCarModelFilter) {
        // A null category means screening was cleared, so everything is reset. Otherwise the
        // level-2 category and attribute filters are set before onReload. The car selector
        // shows only when hasCarModelFilter is true.
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        if (mallCategoryOutput == null) {
            resetScreening();
        } else {
            presenter.filterByLevel2Category(mallCategoryOutput.getCategoryId());
            presenter.setAttributeFilters(attributeFilters);
            mTextScreening.setSelected(true);
            onReload();
            if (hasCarModelFilter) {
                mLayoutSelectCar.setVisibility(View.VISIBLE);
            } else {
                mLayoutSelectCar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScreeningReset() {
        resetScreening();
    }

    /**
     * 重置筛选项
     */
    public void resetScreening() {
        // Sub-category and car filters are cleared before onReload, so the reload runs without
        // them.
        mTextScreening.setSelected(false);
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        presenter.clearSubCategoryFilters();
        resetCarSelection();
        onReload();
        mLayoutSelectCar.setVisibility(View.GONE);
    }

    private void applyCarSelection(final CarBrandBean brand, final CarGroupBean group, final CarModelBean model) {
        selectedCarBrand = brand;
        selectedCarGroup = group;
        selectedCarModel = model;
        // group and model are dereferenced here, so the completion listener must pass non-null
        // values. The label joins the three names directly, so brand A, series B and model C read
        // ABC. The arrow gives way to the close icon, which onClickCarClose uses to clear the
        // choice.
        presenter.filterBySeries(group.getCarGroupId());
        presenter.filterByModel(model.getCarModelId());
        mTextCarMode.setText(brand.getCarBrandName() + group.getCarGroupName() + model.getCarModelName());
        mImgCarArrow.setVisibility(View.INVISIBLE);
        mImgCarClose.setVisibility(View.VISIBLE);
        onReload();
    }

    // Clears the stored choice, restores the placeholder text and arrow, and clears the series and
    // model filters. It does not reload, so callers call onReload.
    private void resetCarSelection() {
        selectedCarBrand = null;
        selectedCarGroup = null;
        selectedCarModel = null;
        mImgCarClose.setVisibility(View.INVISIBLE);
        mTextCarMode.setText("点击选择车型车系");
        mImgCarArrow.setVisibility(View.VISIBLE);
        presenter.clearModelAndSeries();
        // carSelectFragment is set only after showCarSelectPopup has run, so before that there is
        // no fragment state to reset.
        if (presenter != null && carSelectFragment != null) {
            carSelectFragment.reset();
        }
    }

    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        // This hook and the three below report the activity's class name to the tracing library
        // before calling super.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
