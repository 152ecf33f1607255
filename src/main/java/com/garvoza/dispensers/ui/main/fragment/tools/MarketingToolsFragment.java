/*
 * Hosts the marketing-tools screen. It wires a title bar, a prompt banner and a list, and asks the
 * presenter to load the tool data on every resume and when a 200003 shop event arrives. The
 * presenter answers through the MarketingToolsView callbacks. On success the list is rebound
 * against the presenter's new content, and the title bar and banner are rebuilt from the returned
 * bean. Activity results are routed either to the top list row or back to the presenter. The
 * EventBus registration made in initFragment is released in onDestroy.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.bean.ToolMainContentBean;
import com.garvoza.dispensers.rest.response.Shop;
import com.garvoza.dispensers.ui.main.fragment.main.widget.title.bar.MainFragmentTitleBar;
import com.garvoza.network.model.RestError;
import app.di.FragmentInjector;
import router.Router;
import app.shop.ShopStore;
import util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @名称： 营销工具主页面
 */

public class MarketingToolsFragment extends DispensersBaseBindPresentFragment<MarketingToolsPresenter> implements MarketingToolsView {

    /**
     * Request codes for activity results. onActivityResult here matches only CODE_CAMERA and the
     * literal 1.
     */
    public static final int CODE_CAMERA = 0xF;
    public static final int CODE_GALLERY = 0x10;
    public static final int CODE_CROP = 0x11;

    /**
     * Set by MarketingToolsFragment_MembersInjector, so it cannot be private.
     */
    MarketingToolsPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_prompt)
    ConstraintLayout mLayoutPrompt;

    @BindView(R.id.text_prompt)
    TextView mTextPrompt;

    private View mRootView;

    private MarketingToolsAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    private TextView mTextShopName;
    private TextView mBtnVideo;
    private TextView mBtnWxShare;
    private MainFragmentTitleBar mMainTitleBar;
    private ImageView mArrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and reused when the fragment's view is recreated. Before
        // reuse it is detached from its old parent, because Android throws when a view that
        // already has a parent is added again.
        if (null == mRootView) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent)
                parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void initFragment(View rootView) {
        super.initFragment(rootView);
        // Binding comes first because initRecyclerView and setScrollView use the bound
        // mRecyclerView.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initToolBar();
        initRecyclerView();
        setScrollView(mRecyclerView);
        showInPageProgressView();
    }

    private void initToolBar() {
        mMainTitleBar = (MainFragmentTitleBar) setHeadView(R.layout.tools_fragment_title_bar_layout);
        mTextShopName = (TextView) mMainTitleBar.findViewById(R.id.tv_shop_name);
        mBtnVideo = (TextView) mMainTitleBar.findViewById(R.id.btn_video);
        mBtnWxShare = (TextView) mMainTitleBar.findViewById(R.id.btn_wx_share);
        mArrow = (ImageView) mMainTitleBar.findViewById(R.id.iv_service_arrow);
    }

    private void initRecyclerView() {
        // mPresenter must already be injected here, because the adapter keeps this reference and
        // calls getItemTypes on it for every count and view type.
        mAdapter = new MarketingToolsAdapter(mPresenter);
        mAdapter.setFragment(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8 dp of space below every row, converted to pixels for the current screen
                // density.
                outRect.bottom = DensityUtils.dp2px(getActivity(), 8.0F);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopSelectEvent event) {
        // Closes the popup; the picker's 200003 that follows reloads through the branch below.
        if (event.getEventType() == 200002) {
            mMainTitleBar.dismissPopup();
        }
        // Shows the in-page progress view before reloading, so the old shop's content is not left
        // on screen while data for the newly selected shop loads.
        if (event.getEventType() == 200003) {
            showInPageProgressView();
            refreshData();
        }
        // Handled the same way as 200002.
        if (event.getEventType() == 200001) {
            mMainTitleBar.dismissPopup();
        }
    }

    /**
     * Rebuilt after every successful load. The shop name comes from ShopStore, not from the bean,
     * and the video listener captures this bean so that it opens the latest video URL.
     */
    private void refreshTooBar(final ToolMainContentBean bean) {
        mTextShopName.setText(ShopStore.getInstance().getDefaultShopName());
        mArrow.setVisibility(isShowArrow() ? View.VISIBLE : View.GONE);
        mBtnWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.create().from(getActivity(), "marketing/beautyQrCode").navigate();
            }
        });
        mBtnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.create().from(getActivity(), bean.getVideoH5Url()).navigate();
            }
        });
    }

    private void refreshTopPrompt(final ToolMainContentBean bean) {
        // An empty or null prompt hides the banner. A prompt without a redirect URL clears the
        // click listener, so a link from an earlier bean does not stay attached.
        if (!TextUtils.isEmpty(bean.getPromptMsg())) {
            mLayoutPrompt.setVisibility(View.VISIBLE);
            mTextPrompt.setText(bean.getPromptMsg());
            if (!TextUtils.isEmpty(bean.getRedirectUrl())) {
                mLayoutPrompt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.create().from(getActivity(), bean.getRedirectUrl()).navigate();
                    }
                });
            } else {
                mLayoutPrompt.setOnClickListener(null);
            }
        } else {
            mLayoutPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * The shop-switch arrow shows only when there are two or more shops. A null list, an empty
     * list and a single shop all hide it.
     */
    private boolean isShowArrow() {
        List<Shop> shopList = ShopStore.getInstance().getShopList();
        if (null != shopList && !shopList.isEmpty()) {
            return shopList.size() != 1;
        } else
            return false;
    }

    @Override
    public void getMarketingToolsSuccess(ToolMainContentBean bean) {
        showContent();
        // The presenter stores the new content before it calls this method, so the holders it
        // rebinds read the fresh data through bind(presenter).
        mAdapter.notifyDataSetChanged();
        refreshTooBar(bean);
        refreshTopPrompt(bean);
    }

    @Override
    public void getMarketingToolsFailure(RestError e) {
        showErrorView(e);
    }

    @Override
    public void addRechargeDiscountSuccess() {

    }

    @Override
    public void editWashCommoditySuccess() {

    }

    @Override
    public void updateHeaderSuccess(String avatarPath) {
        // A new avatar triggers a full reload, so the top row shows the updated header.
        refreshData();
    }

    @Override
    protected void refreshData() {
        mPresenter.loadMarketingTools();
    }

    @Override
    public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_main_tools;
    }

    @Override
    protected void inject(FragmentInjector fragmentInjector) {
        mDispensersFragmentComponent.inject(this);
    }

    @Override
    public MarketingToolsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Only RESULT_OK results are handled. A camera result goes to the top holder only if one has
     * been bound. Request code 1 reads two string extras from the returned intent and hands them
     * to editWashCommodity with a null icon path; on success the presenter reloads the tool data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == CODE_CAMERA && null != mAdapter.getTopViewHolder()) {
                mAdapter.getTopViewHolder().onCameraResult();
            }
            if (requestCode == 1) {
                String priceValue = data.getStringExtra("priceValue");
                String commodityCodeValue = data.getStringExtra("CommodityCodeValue");
                mPresenter.editWashCommodity(commodityCodeValue, priceValue, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initFragment, so that no event is delivered to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
