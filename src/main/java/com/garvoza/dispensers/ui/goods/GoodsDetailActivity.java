/*
 * Shows one product's details: the activity reads seller id, commodity code and an optional shop
 * id from its launch intent, asks the injected presenter to load the detail, and on success fills
 * the image pager, prices, tags, service labels, package list, attribute list and an HTML web view
 * from the returned model. The loaded model and the resolved shop id are kept in fields that the
 * click handler reads for the dialogs, the supplier call, add-to-cart and purchase navigation. A
 * load error shows a toast and closes the screen. Three inner adapters feed the pager and the two
 * recycler lists, and a package row opens another detail screen for that package item. Tracing
 * calls wrap click handlers and several lifecycle callbacks.
 */
package com.garvoza.dispensers.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.widget.ImageViewerActivity;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.app.AppConfig;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.CommodityTag;
import com.garvoza.dispensers.rest.response.GoodsDetailModel;
import com.garvoza.dispensers.rest.response.GoodsPkgModel;
import com.garvoza.dispensers.widget.GoodsDetailDialog;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import app.di.ActivityInjector;
import app.shop.ShopStore;
import loading.presenter.CallbackHolder;
import router.RouteNavigator;

import image.ImageLoader;
import image.ImageOptions;

import util.DensityUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情页面
 */
@XKRouter(
        needLogined = true,
        paramName = {
                "sellerId",
                "commodityCode",
                "shopId"},
        paramType = {"d", "s", "s",},
        paramAlias = {
                "sellerId",
                "commodityCode",
                "shopId"},
        path = "mall/commodityDetail")
@NBSInstrumented
public class GoodsDetailActivity extends DispensersBaseBindPresentActivity implements GoodsDetailView, TraceFieldInterface {
    // Set by inject. requestGoodsDetail uses it from initActivity, so injection must
    // happen before initActivity runs.
    @Inject
    GoodsDetailPresenter presenter;
    @BindView(R.id.vp_pic)
    ViewPager picVp;
    // Shows "current/total" for the pager, for example "2/5", and is hidden when the image list is
    // empty.
    @BindView(R.id.tv_indicator)
    TextView indicatorTv;
    @BindView(R.id.tv_goods_name)
    TextView goodsNameTv;
    @BindView(R.id.rv_tag)
    XKFlowLayout tagRv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    // Gets the unit price with a strike-through only when a promotion price exists; otherwise its
    // text is left as the layout sets it.
    @BindView(R.id.tv_origin_price)
    TextView originPiceTv;
    @BindView(R.id.tv_nums)
    TextView numsTv;

    @BindView(R.id.tv_send_way)
    TextView sendWayTv;
    @BindView(R.id.tv_location)
    TextView locationTv;
    // Receives the service-guarantee labels that addServiceTags inserts at its front and is hidden
    // when there are none; it is also a click target that opens the service dialog.
    @BindView(R.id.ll_service)
    LinearLayout serviceLl;
    // Visible only when the model has a non-empty suitable-model URL.
    @BindView(R.id.tv_support_car)
    TextView supportCarTv;

    @BindView(R.id.tv_support_company)
    TextView supportCompanyTv;
    @BindView(R.id.tv_support_company_name)
    TextView supportCompanyNameTv;
    @BindView(R.id.rv_goods_pkg)
    RecyclerView goodsPkgRv;
    @BindView(R.id.web_view)
    WebView mWebView;
    // Cover shown over the page when the item is sold out, together with disabled buy and cart
    // buttons.
    @BindView(R.id.iv_sold_out_cover)
    ImageView soldOutIv;

    @BindView(R.id.btn_shop_car)
    Button cartBtn;
    @BindView(R.id.btn_buy)
    Button buyBtn;

    @BindView(R.id.tv_pkg_title)
    TextView pkgTitleTv;
    @BindView(R.id.rv_attar_list)
    RecyclerView attrListRv;
    @BindView(R.id.tv_product_title)
    TextView attrTitleTv;

    // Null until onGoodsDetailLoaded runs; every click case except the platform chat reads it.
    private GoodsDetailModel goodsDetail;
    // Resolved in requestGoodsDetail from the intent or the store default, then reused when adding
    // to the cart.
    private String shopId;


    // The base class gets the same injected presenter that loads the data, so this returns null if
    // called before inject has run.
    @Override
    public CallbackHolder getPresenter() {
        return getPresenterImpl();
    }

    // Starts the screen without a shop id, so the new instance falls back to the default shop from
    // ShopStore; sellerId is sent as an int extra and read back with 0 as the default.
    public static void start(Context context, int sellerId, String commodityCode) {

        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("commodityCode", commodityCode);
        context.startActivity(intent);
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    public GoodsDetailPresenter getPresenterImpl() {
        return presenter;
    }

    // Views are bound before the title bar and the request, because the load callback writes into
    // the bound fields.
    @Override
    public void initActivity(View rootView) {
        super.initActivity(rootView);
        ButterKnife.bind(this, rootView);
        initTitleBar();
        requestGoodsDetail();
    }

    // A missing sellerId reads as 0 and a missing commodity code as null; both reach the presenter
    // unchanged.
    private void requestGoodsDetail() {
        int sellerId = getIntent().getIntExtra("sellerId", 0);
        String commodityCode = getIntent().getStringExtra("commodityCode");

        //先从Intent中获取shopId,如果没有,再从ShopStore中获取
        shopId = getIntent().getStringExtra("shopId");
        // A null or an empty intent shop id both fall back to the store's default shop.
        if (TextUtils.isEmpty(shopId)) {
            shopId = ShopStore.getInstance().getDefaultShopId();
        }

        presenter.loadGoodsDetail(shopId, sellerId, commodityCode);
    }

    /**
     * 初始化基础标题栏:返回按钮+购物车图标
     */
    private void initTitleBar() {
        // The back and cart buttons are not in the @OnClick list, so each gets its own listener
        // here, wrapped by the tracing enter and exit calls.
        View titleBar = inflateTitleBar(R.layout.view_goods_detail_title_bar_layout);
        titleBar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        titleBar.findViewById(R.id.tv_shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Opens the shopping cart through the router using the route held in AppConfig.
                RouteNavigator.open(GoodsDetailActivity.this, AppConfig.shoppingCart);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    // Receives taps from six views through the generated binding, which debounces repeated taps,
    // and branches on the clicked view's id.
    @OnClick({
            R.id.ll_service,
            R.id.tv_support_car,
            R.id.iv_platform,
            R.id.iv_business,
            R.id.btn_shop_car,
            R.id.btn_buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                //弹出服务保障的Dialog
                if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.getServiceGuaranteeJumpUrl())) {
                    new GoodsDetailDialog(
                            this,
                            "服务保障",
                            goodsDetail.getServiceGuaranteeJumpUrl()).show();
                }
                break;
            case R.id.tv_support_car:
                // Opens the suitable-model dialog only for a non-empty URL; the view is shown only
                // when that URL exists.
                if (!TextUtils.isEmpty(goodsDetail.getSuitableModelJumpUrl())) {
                    new GoodsDetailDialog(
                            this,
                            "适用车型",
                            goodsDetail.getSuitableModelJumpUrl()).show();
                }
                break;
            case R.id.iv_platform:
                //平台客服
                RouteNavigator.open(this, "com.xk.shopkeeper://chatService");
                break;
            case R.id.iv_business:
                //商家电话
                if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.getSupplierPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + goodsDetail.getSupplierPhone()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intent);
                } else {
                    // Shown both when the detail has not loaded and when the supplier phone is
                    // empty.
                    ToastUtil.show("暂无商家电话!");
                }
                break;
            case R.id.btn_shop_car:
                // The quantity sent is the item's minimum purchase amount; for example a limit of
                // 2 adds 2 units, with seller id and amount both converted to strings.
                if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.getStuffCode())) {
                    // 加入购物车
                    presenter.addToCart(
                            shopId,
                            goodsDetail.getStuffCode(),
                            String.valueOf(goodsDetail.getSellerId()),
                            String.valueOf(goodsDetail.getLimitMinAmount()));
                }
                break;
            case R.id.btn_buy:
                // Purchase goes through the router using the model's URL, not through the
                // presenter.
                if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.getPurchaseJumgUrl())) {
                    //跳转购买页面
                    RouteNavigator.open(this, goodsDetail.getPurchaseJumgUrl());
                }
                break;
        }

    }

    // Stores the model first so later clicks can act on it, then fills each section from it.
    private void bindGoodsDetail(GoodsDetailModel details) {
        this.goodsDetail = details;
        //图片
        setupImages(details.getImgUrls());

        // 商品名称
        goodsNameTv.setText(details.getStuffName());

        //商品价格
        String promotionPrice = details.getPromotionPrice();
        // Example: promotion "88" with unit price "100" shows "¥88" plus a struck-through "¥100";
        // an empty promotion shows "¥100" as the main price.
        if (!TextUtils.isEmpty(promotionPrice)) {
            //有促销价格
            priceTv.setText("¥" + promotionPrice);
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strike-through.
            originPiceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originPiceTv.setText("¥" + details.getUnitPrice());
        } else {
            //没促销价格
            priceTv.setText("¥" + details.getUnitPrice());
        }

        // 已销量
        numsTv.setText(details.getTradingNumberStr());

        //运送方式
        sendWayTv.setText("运费：" + details.getFreightTypeStr());

        //发货地
        locationTv.setText("发货地：" + details.getDispatchPlace());

        //服务保障
        addServiceTags(details.getServiceGuarantees());

        //支持车型
        if (!TextUtils.isEmpty(details.getSuitableModelJumpUrl())) {
            supportCarTv.setVisibility(View.VISIBLE);
        } else {
            supportCarTv.setVisibility(View.GONE);
        }

        //支持公司
        supportCompanyTv.setText("供应商");
        supportCompanyNameTv.setText(details.getSellerName());

        //标签列表
        addTags(details.getTagOutputs());

        //图片、文字详情 web_view
        loadImageText(details.getImageTextDetail());

        //显示套餐列表
        showPkgList(details.getSubStuffList());

        //显示术语(参数列表)
        showAttrList(details.getAttrList());

        //底部 按钮状态
        if (details.isSoldOut()) {
            // A disabled button receives no clicks, so the sold-out state also blocks the cart and
            // buy cases in click.
            soldOutIv.setVisibility(View.VISIBLE);
            buyBtn.setEnabled(false);
            cartBtn.setEnabled(false);
        } else {
            soldOutIv.setVisibility(View.GONE);
            buyBtn.setEnabled(true);
            cartBtn.setEnabled(true);
        }

    }

    // An empty list leaves the pager without an adapter and hides the indicator; otherwise the
    // indicator starts at "1/n".
    private void setupImages(final List<String> imgUrls) {
        if (imgUrls.size() == 0) {
            //无图片时隐藏角标
            indicatorTv.setVisibility(View.GONE);
        } else {
            indicatorTv.setText("1/" + imgUrls.size());
            //设置Pager的适配器
            picVp.setAdapter(new ImagePagerAdapter(imgUrls, this));
            picVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Position is the leftmost visible page, so while dragging from page 0 toward
                    // page 1 of 4 the text stays "1/4" and becomes "2/4" once page 1 is reached.
                    indicatorTv.setText((position + 1) + "/" + imgUrls.size());
                }

                @Override
                public void onPageSelected(int position) {
                    // Only reports the selection to tracing; the indicator is updated in
                    // onPageScrolled.
                    NBSEventTraceEngine.onPageSelectedEnter(position, this);
                    NBSEventTraceEngine.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
    }

    /**
     * 显示套餐列表
     */
    private void showPkgList(List<GoodsPkgModel> list) {
        // The title and the list are shown or hidden together; setHasFixedSize declares that the
        // list's own size does not depend on adapter contents.
        if (list.size() > 0) {
            goodsPkgRv.setVisibility(View.VISIBLE);
            pkgTitleTv.setVisibility(View.VISIBLE);
            goodsPkgRv.setLayoutManager(new LinearLayoutManager(this));
            goodsPkgRv.setNestedScrollingEnabled(false);
            goodsPkgRv.setHasFixedSize(true);
            goodsPkgRv.setAdapter(new PkgAdapter(list));
        } else {
            pkgTitleTv.setVisibility(View.GONE);
            goodsPkgRv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示术语(参数列表)
     */
    private void showAttrList(List<GoodsDetailModel.AttrListBean> list) {
        // Filtering happens before the size check, so a list whose values are all empty hides the
        // whole section.
        List<GoodsDetailModel.AttrListBean> newList = filterAttrList(list);

        if (newList.size() > 0) {
            attrListRv.setVisibility(View.VISIBLE);
            attrTitleTv.setVisibility(View.VISIBLE);
            attrListRv.setLayoutManager(new LinearLayoutManager(this));
            attrListRv.setNestedScrollingEnabled(false);
            attrListRv.setHasFixedSize(true);
            attrListRv.setAdapter(new AttrAdapter(newList));
        } else {
            attrListRv.setVisibility(View.GONE);
            attrTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 取得属性不为空的属性
     */
    private List<GoodsDetailModel.AttrListBean> filterAttrList(List<GoodsDetailModel.AttrListBean> list) {

        // Keeps entries whose value is non-empty; for example [(color, red), (size, "")] becomes
        // [(color, red)].
        List<GoodsDetailModel.AttrListBean> newList = new ArrayList<>();
        for (GoodsDetailModel.AttrListBean bean : list) {
            if (!TextUtils.isEmpty(bean.getAttrValue())) {
                newList.add(bean);
            }
        }
        return newList;
    }

    /**
     * 添加服务标签,倒序插入到最前面,使标签保持列表顺序
     */
    private void addServiceTags(List<String> list) {
        // Iterating backwards while inserting at index 0 keeps list order: [A, B, C] inserts C,
        // then B before it, then A, ending as A, B, C ahead of any children already in the layout.
        if (list != null && list.size() > 0) {

            for (int i = list.size() - 1; i >= 0; i--) {
                String str = list.get(i);
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_blue_tag);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 2));
                textView.setText(str);
                // A width of 0 with weight 1 gives each label an equal share of the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                serviceLl.addView(textView, 0, params);
            }
        } else {
            serviceLl.setVisibility(View.GONE);
        }

    }

    // The container is cleared first so rebinding replaces the tags; a null or empty list leaves
    // it empty.
    private void addTags(List<CommodityTag> tagsList) {
        tagRv.removeAllViews();
        if (tagsList == null || tagsList.size() == 0) {
            return;
        }

        for (CommodityTag tag : tagsList) {
            TextView textView = createTagView(tag);
            tagRv.addView(textView);
        }

    }

    // Builds a tag label with white 11sp text and 2dp side padding on a rounded rectangle filled
    // with the tag's color string, for example "#ff6600".
    private TextView createTagView(CommodityTag tag) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtils.dp2px(this, 2), 0, DensityUtils.dp2px(this, 2), 0);
        textView.setText(tag.getTagName());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(tag.getTagBackColor()));
        drawable.setCornerRadius(DensityUtils.dp2px(this, 2));

        // setBackground exists only from API 16, so older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackgroundDrawable(drawable);
        } else {
            textView.setBackground(drawable);

        }
        return textView;
    }

    /**
     * 显示加载图片文本
     */
    private void loadImageText(String html) {
        // Settings are applied on every call, even when the HTML is empty; LOAD_CACHE_ELSE_NETWORK
        // uses cached resources even if they have expired and goes to the network only when
        // nothing is cached.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (!TextUtils.isEmpty(html)) {
            // An empty HTML string leaves the web view blank; with a null base URL the page is
            // loaded with about:blank as its base.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    // Binds before showContent so the page is already filled when it is revealed.
    @Override
    public void onGoodsDetailLoaded(GoodsDetailModel goodsDetailModel) {
        bindGoodsDetail(goodsDetailModel);
        showContent();
    }

    @Override
    public void onGoodsDetailError(RestError restError) {
        // Shows the error message and closes the screen, so a failed load never leaves a
        // half-filled page.
        ToastUtil.show(restError.getMsg());
        finish();
    }

    // The web view is emptied, removed from its parent and then destroyed before super.onDestroy;
    // the field is set to null so nothing later touches the destroyed view.
    @Override
    public void onDestroy() {
        // 释放WebView,避免内存泄漏
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides reports the class name to tracing before calling
        // super.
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

    /**
     * 图片轮播Adapter
     */
    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * The same list is handed to the full-screen viewer when a page is tapped.
         */
        private List<String> urls = new ArrayList<>();
        private Context context;

        public ImagePagerAdapter(List<String> urls, Context context) {
            this.urls = urls;
            this.context = context;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an equality check
            // against the view is enough.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The placeholder and the error image are the same default shape.
            ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .build();

            ImageView imageView = new ImageView(GoodsDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);  //设置显示格式
            ImageLoader.with(context, imageOptions).display(urls.get(position), imageView);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Opens the full viewer with every URL, starting at the tapped page.
                    ImageViewerActivity.start(context, urls, position);
                    NBSEventTraceEngine.onClickEventExit();

                }
            });
            return imageView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not cached; each page is removed here and rebuilt, with its image loaded
            // again, by instantiateItem.
            container.removeView((ImageView) object);
        }
    }

    /**
     * 套餐列表 Adapter
     */
    private class PkgAdapter extends RecyclerView.Adapter {
        /**
         * Set in onCreateViewHolder and used during binding, which works because RecyclerView
         * creates a holder before binding it.
         */
        private Context context;
        private List<GoodsPkgModel> pkgs = new ArrayList<>();

        public PkgAdapter(List<GoodsPkgModel> pkgs) {
            this.pkgs = pkgs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new PkgViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_goods_pkg, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PkgViewHolder) {
                // pkg is final so the click listener below can capture the row's item.
                final GoodsPkgModel pkg = pkgs.get(holder.getAdapterPosition()); // 保证数据角标不变的问题
                ((PkgViewHolder) holder).nameTv.setText(pkg.getStuffName());
                ImageLoader.with(context)
                        .display(pkg.getImageUrl(), ((PkgViewHolder) holder).imageView);
                ((PkgViewHolder) holder).priceTv.setText("X " + pkg.getCount());
                ((PkgViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        //进入商品的详情页
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // Opens a new detail screen for the package item's code under the parent's
                        // seller id; no shop id is passed, so that screen uses the default shop.
                        GoodsDetailActivity.start(context, goodsDetail.getSellerId(), pkg.getStuffCode());
                        NBSEventTraceEngine.onClickEventExit();

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return pkgs.size();
        }


        /**
         * Caches the row's views once so binding does not look them up again.
         */
        private class PkgViewHolder extends RecyclerView.ViewHolder {
            private View container;
            private ImageView imageView;
            private TextView nameTv;
            private TextView priceTv;

            public PkgViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                imageView = (ImageView) itemView.findViewById(R.id.iv_goods);
                nameTv = (TextView) itemView.findViewById(R.id.tv_goods_name);
                priceTv = (TextView) itemView.findViewById(R.id.tv_goods_price);
            }
        }
    }

    /**
     * 术语列表 Adapter
     */
    private class AttrAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<GoodsDetailModel.AttrListBean> attrs = new ArrayList<>();

        public AttrAdapter(List<GoodsDetailModel.AttrListBean> list) {
            this.attrs = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new AttrViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_goods_attr, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AttrViewHolder) {
                // Each row shows the attribute's name and value; the list was already filtered to
                // non-empty values.
                GoodsDetailModel.AttrListBean attr = attrs.get(holder.getAdapterPosition()); // 保证数据角标不变的问题
                ((AttrViewHolder) holder).nameTv.setText(attr.getAttrName());
                ((AttrViewHolder) holder).valueTv.setText(attr.getAttrValue());
            }
        }

        @Override
        public int getItemCount() {
            return attrs.size();
        }


        private class AttrViewHolder extends RecyclerView.ViewHolder {
            private TextView nameTv;
            private TextView valueTv;

            public AttrViewHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.tv_attar_name);
                valueTv = (TextView) itemView.findViewById(R.id.tv_attar_value);
            }
        }
    }


}
