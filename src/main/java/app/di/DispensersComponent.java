/*
 * Builds the app's object graph with Dagger in three levels. The root holds the RestClient and the
 * app-wide REST services. An ActivitySubcomponent, made per ShopServiceModule, adds a few services
 * of its own and wires presenters into activities. A nested FragmentSubcomponent, made per
 * FragmentModule, does the same for fragments. The constructors wire every provider in dependency
 * order, and the DoubleCheck-wrapped ones keep one instance for the life of the component that
 * owns them. Callers go through Builder.build(), then createActivityInjector and
 * createFragmentInjector, and finally call inject on each screen.
 */
package app.di;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.account.presenter.AccountEditPresenterFactory;
import app.account.presenter.AccountListPresenterFactory;

import app.di2.AccountManagerServiceFactory;
import app.di2.ActivitiesServiceFactory;
import app.di2.AppServiceFactory;
import app.di2.CarSelectListServiceFactory;
import app.di2.ContextFactory;
import app.di2.CoreServiceModule;
import app.di2.FragmentModule;
import app.di2.FragmentProvider;
import app.di2.GoodsListServiceFactory;
import app.di2.H5ServiceFactory;
import app.di2.LoginServiceFactory;
import app.di2.MainServiceFactory;
import app.di2.MallServiceFactory;
import app.di2.MarketingToolsServiceFactory;
import app.di2.MemberServiceFactory;
import app.di2.MessageServiceFactory;
import app.di2.NewPayServiceFactory;
import app.di2.OrderListServiceFactory;
import app.di2.PayServiceFactory;
import app.di2.PurchaseOrderServiceFactory;
import app.di2.RechargeDiscountsServiceFactory;
import app.di2.ReportServiceFactory;
import app.di2.RestClientFactory;
import app.di2.ServiceManagerServiceFactory;
import app.di2.ShopActivitiesServiceFactory;
import app.di2.ShopServiceModule;
import app.di2.UserServiceFactory;

import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.app.DispensersApplication_MembersInjector;
import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.dispensers.rest.service.H5Service;
import com.garvoza.dispensers.rest.service.LoginService;
import com.garvoza.dispensers.rest.service.MainService;
import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.dispensers.rest.service.MessageService;
import com.garvoza.dispensers.rest.service.NewPayService;
import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.dispensers.rest.service.PayService;
import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.dispensers.ui.MyQRCodeActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerActivity_MembersInjector;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerAddActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerAddActivity_MembersInjector;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.bank.BankActivityMembersInjector;
import com.garvoza.dispensers.ui.bank.BankPresenterFactory;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity_MembersInjector;
import com.garvoza.dispensers.ui.bank.edit.BankEditPresenter_Factory;
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.dispensers.ui.goods.GoodsDetailMembersInjector;
import com.garvoza.dispensers.ui.goods.GoodsDetailPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivityMembersInjector;
import com.garvoza.dispensers.ui.goodslist.GoodsListPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.carSelect.brand.BrandPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandSelectFragment_MembersInjector;
import com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupSelectFragmentMembersInjector;
import com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelSelectFragmentMembersInjector;
import com.garvoza.dispensers.ui.goodslist.screening.ScreeningFragment;
import com.garvoza.dispensers.ui.goodslist.screening.ScreeningFragmentMembersInjector;
import com.garvoza.dispensers.ui.goodslist.screening.ScreeningPresenterFactory;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.h5.H5Activity_MembersInjector;
import com.garvoza.dispensers.ui.h5.H5Presenter;
import com.garvoza.dispensers.ui.h5.H5PresenterFactory;
import com.garvoza.dispensers.ui.h5.H5PresenterMembersInjector;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.login.LoginActivity_MembersInjector;
import com.garvoza.dispensers.ui.login.LoginPresenter_Factory;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.main.MainActivityMembersInjector;
import com.garvoza.dispensers.ui.main.MainPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesFragment;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesFragmentMembersInjector;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesPresenter;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailActivity;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailMembersInjector;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailPresenter;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListFragment;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesPresenter_Factory;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter_Factory;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragment;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragmentMembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListPresenter_Factory;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.OrderListPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsFragment;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.tools.ToolsProviderFactory;
import com.garvoza.dispensers.ui.marketingtools.createcards.CardListActivity;
import com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListFragment;
import com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListFragment_MembersInjector;
import com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListPresenter_Factory;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity_MembersInjector;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter_Factory;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsActivity;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsActivityInjector;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsPresenter_Factory;
import com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardActivity;
import com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardMembersInjector;
import com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardPresenterFactory;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgActivity;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgActivity_MembersInjector;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgPresenter_Factory;
import com.garvoza.dispensers.ui.members.balance.MemberBalanceActivity;
import com.garvoza.dispensers.ui.members.balance.MemberBalanceActivity_MembersInjector;
import com.garvoza.dispensers.ui.members.balance.MemberBalancePresenter_Factory;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity_MembersInjector;
import com.garvoza.dispensers.ui.members.detail.MemberDetailPresenter_Factory;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServiceActivity;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServiceActivity_MembersInjector;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServicePresenter_Factory;
import com.garvoza.dispensers.ui.members.list.MembersListActivity;
import com.garvoza.dispensers.ui.members.list.MembersListActivity_MembersInjector;
import com.garvoza.dispensers.ui.members.list.MembersListPresenter_Factory;
import com.garvoza.dispensers.ui.members.search.MembersSearchActivity;
import com.garvoza.dispensers.ui.members.search.MembersSearchActivity_MembersInjector;
import com.garvoza.dispensers.ui.members.search.MembersSearchPresenter_Factory;
import com.garvoza.dispensers.ui.members.service.MemberPresenterFactory;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity_MembersInjector;
import com.garvoza.dispensers.ui.message.MessageListActivity;
import com.garvoza.dispensers.ui.message.MessageListActivity_MembersInjector;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity_MembersInjector;
import com.garvoza.dispensers.ui.pay.payment.PaymentPresenter_Factory;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity_MembersInjector;
import com.garvoza.dispensers.ui.personal.PersonalCenterPresenter_Factory;
import com.garvoza.dispensers.ui.prepay.PrePayActivity;
import com.garvoza.dispensers.ui.prepay.PrePayActivity_MembersInjector;
import com.garvoza.dispensers.ui.prepay.PrePayPresenter_Factory;
import com.garvoza.dispensers.ui.purchase.BuyOrderListActivity;
import com.garvoza.dispensers.ui.purchase.BuyOrderListFragment;
import com.garvoza.dispensers.ui.purchase.BuyOrderListFragment_MembersInjector;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity_MembersInjector;
import com.garvoza.dispensers.ui.report.ReportDetailActivity;
import com.garvoza.dispensers.ui.report.ReportDetailActivityMembersInjector;
import com.garvoza.dispensers.ui.report.ReportListActivity;
import com.garvoza.dispensers.ui.report.ReportListActivityMembersInjector;
import com.garvoza.dispensers.ui.scan.ScanPresenter_Factory;
import com.garvoza.dispensers.ui.scan.ScanQrCodeActivity;
import com.garvoza.dispensers.ui.scan.ScanQrCodeActivityMembersInjector;
import com.garvoza.dispensers.ui.servicemanager.adapter.ServiceManagerListAdapter;
import com.garvoza.dispensers.ui.servicemanager.adapter.ServiceManagerListAdapterProvider;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerActivity;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerFragment;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerFragmentMembersInjector;
import com.garvoza.network.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import message.MessagePresenterFactory;

import purchaseorder.presenter.PurchaseOrderDetailPresenterFactory;
import purchaseorder.presenter.PurchaseOrderListPresenterFactory;

import report.presenter.ReportDetailPresenterFactory;
import report.presenter.ReportListPresenterFactory;

import servicemanager.presenter.ServiceManagerPresenterFactory;

/**
 * Root component behind AppInjector. Its provider fields are assigned once, in initialize, and
 * never reassigned afterwards. As a result, every ActivitySubcomponent and FragmentSubcomponent
 * made from one instance sees the same cached RestClient and the same app-level service objects.
 */
public final class DispensersComponent implements AppInjector {
  /**
   * Members injector for the application object. It is built from the cached retrofit provider, so
   * the application gets the same RestClient that every service in this file is built on.
   */
  private MembersInjector<DispensersApplication> application;
  /**
   * Base of the network graph: a cached RestClient made from the builder's CoreServiceModule.
   * Every service factory at all three levels receives this provider, from the app services here
   * to LoginService, H5Service and OrderListService further down. One root instance therefore
   * means one RestClient.
   */
  private Provider<RestClient> retrofit;
  /**
   * Each service provider from here down is wrapped in DoubleCheck. The first get() builds the
   * service from apiModule and retrofit, and every later call returns that same object to every
   * activity and fragment under this root.
   */
  private Provider<AppService> appService;
  /**
   * Shared by three activity presenters: personal center, bank and bank edit.
   */
  private Provider<UserService> userService;
  /**
   * The report list presenter and the report detail presenter use this same cached instance.
   */
  private Provider<ReportService> reportService;
  /**
   * Spans two levels: the activity-level PurchaseOrderDetailPresenter and the fragment-level
   * PurchaseOrderListPresenter both draw on this provider.
   */
  private Provider<PurchaseOrderService> purchaseOrderService;
  /**
   * Used only by PrePayPresenter; PaymentPresenter uses the activity-level newPayService instead.
   */
  private Provider<PayService> payService;
  private Provider<AccountManagerService> accountManagerService;
  /**
   * Shared by GoodsListPresenter at activity level and ScreeningPresenter at fragment level.
   */
  private Provider<GoodsListService> goodsListService;
  /**
   * Read by the goods list presenter, the goods detail presenter and the fragment-level
   * MallListPresenter.
   */
  private Provider<MallService> mallService;
  /**
   * Feeds RechargeDiscountsPresenter and, from the fragment level, the marketing tools presenter.
   */
  private Provider<RechargeDiscountsService> rechargeDiscountsService;
  /**
   * Shared by ActivityDetailPresenter and both fragment-level presenters of the activities
   * screens.
   */
  private Provider<ActivitiesService> activitiesService;
  /**
   * All six member presenters (list, detail, search, balance, service record, latest service) take
   * this one provider.
   */
  private Provider<MemberService> memberService;
  /**
   * Used only by MainFragmentPresenter; MainActivity's presenter reads appService instead.
   */
  private Provider<MainService> mainService;
  /**
   * Used by ServiceManagerPresenter and by the marketing tools presenter.
   */
  private Provider<ServiceManagerService> serviceManagerService;
  /**
   * The brand, group and model selection presenters all take this one provider.
   */
  private Provider<CarSelectListService> carSelectListService;

  /**
   * Only Builder.build() reaches this constructor, and it passes itself after filling in
   * apiModule, so initialize never sees a null module. The assert is checked only when the JVM
   * runs with assertions enabled.
   */
  private DispensersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for creating the root. Setting apiModule is optional, because build() supplies
   * a default when it is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the value a Provider field holds at that moment, so
   * retrofit must be assigned before any service factory or the application injector takes it.
   * Moving a service line above the retrofit line would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes this provider lazy and caching. The first get() asks RestClientFactory to
    // build a client from apiModule, and every later call returns that instance.
    this.retrofit = DoubleCheck.provider(RestClientFactory.create(builder.apiModule));
    // noOp() fills the supertype-injector slot, so nothing beyond the application's own members is
    // injected. Its only dependency is the already-assigned retrofit provider.
    this.application =
        DispensersApplication_MembersInjector.create(
            MembersInjectors.noOp(), retrofit);
    // The service lines all follow one pattern. Each factory takes the module and the shared
    // retrofit provider, and DoubleCheck turns the result into one instance per root component.
    this.appService =
        DoubleCheck.provider(AppServiceFactory.create(builder.apiModule, retrofit));
    this.userService =
        DoubleCheck.provider(UserServiceFactory.create(builder.apiModule, retrofit));
    this.reportService =
        DoubleCheck.provider(ReportServiceFactory.create(builder.apiModule, retrofit));
    this.purchaseOrderService =
        DoubleCheck.provider(PurchaseOrderServiceFactory.create(builder.apiModule, retrofit));
    this.payService =
        DoubleCheck.provider(PayServiceFactory.create(builder.apiModule, retrofit));
    this.accountManagerService =
        DoubleCheck.provider(AccountManagerServiceFactory.create(builder.apiModule, retrofit));
    this.goodsListService =
        DoubleCheck.provider(GoodsListServiceFactory.create(builder.apiModule, retrofit));
    this.mallService =
        DoubleCheck.provider(MallServiceFactory.create(builder.apiModule, retrofit));
    // Same wiring as its neighbours; rechargeDiscountsService is read later by both activity-level
    // and fragment-level presenters.
    this.rechargeDiscountsService =
        DoubleCheck.provider(
            RechargeDiscountsServiceFactory.create(builder.apiModule, retrofit));
    this.activitiesService =
        DoubleCheck.provider(ActivitiesServiceFactory.create(builder.apiModule, retrofit));
    this.memberService =
        DoubleCheck.provider(MemberServiceFactory.create(builder.apiModule, retrofit));
    this.mainService =
        DoubleCheck.provider(MainServiceFactory.create(builder.apiModule, retrofit));
    this.serviceManagerService =
        DoubleCheck.provider(ServiceManagerServiceFactory.create(builder.apiModule, retrofit));
    this.carSelectListService =
        DoubleCheck.provider(CarSelectListServiceFactory.create(builder.apiModule, retrofit));
  }

  /**
   * Fills the application's injected members. The RestClient comes from the cached retrofit
   * provider, so calling this again yields the same client.
   */
  @Override
  public void inject(DispensersApplication dispensersApplication) {
    application.injectMembers(dispensersApplication);
  }

  /**
   * Each call builds a new ActivitySubcomponent, so activity-level caches such as loginService,
   * h5Presenter and scanQrCodePresenter exist once per call. App-level services stay shared across
   * calls. A null module makes the subcomponent constructor throw NullPointerException.
   */
  @Override
  public ActivityInjector createActivityInjector(ShopServiceModule shopServiceModule) {
    return new ActivitySubcomponent(shopServiceModule);
  }

  /**
   * Non-static inner class, so it reads the root's providers through DispensersComponent.this.
   * Those fields are already complete when an instance exists, because the root's constructor
   * returns before createActivityInjector can be called on it.
   */
  private final class ActivitySubcomponent implements ActivityInjector {
    /**
     * Source of this level's Context and of the six services built here: login, message, new pay,
     * H5, shop activities and marketing tools.
     */
    private final ShopServiceModule shopServiceModule;

    private Provider<MessageService> messageService;
    /**
     * Cached per subcomponent and built from shopServiceModule in initialize1.
     */
    private Provider<Context> context;

    /**
     * Each injector field below is paired with the presenter provider handed to it in the
     * initialize steps. The presenter provider must be assigned before its injector is created, or
     * the injector would capture null.
     */
    private MembersInjector<MainActivity> mainActivityInjector;
    /**
     * Not wrapped in DoubleCheck, so nothing is cached at this level, and each MainActivity
     * injection goes back to MainPresenterFactory.
     */
    private Provider<com.garvoza.dispensers.ui.main.MainPresenter>
        mainPresenter;

    private MembersInjector<LoginActivity> loginActivityInjector;
    /**
     * Wrapped in DoubleCheck in initialize1, so every LoginActivity injected through this
     * subcomponent gets the same presenter and therefore the same LoginService.
     */
    private Provider<com.garvoza.dispensers.ui.login.LoginPresenter>
        loginPresenter;

    private MembersInjector<MessageListActivity> MessageListActivityInjector;
    private Provider<message.MessagePresenter>
        messagePresenter;

    private MembersInjector<PersonalCenterActivity> personalCenterActivityInjector;
    /**
     * Cached presenter built from two app-level services, userService and appService.
     */
    private Provider<com.garvoza.dispensers.ui.personal.PersonalCenterPresenter>
        personalPresenter;

    private MembersInjector<BankActivity> bankActivityInjector;
    private Provider<com.garvoza.dispensers.ui.bank.BankPresenter>
        bankPresenter;

    private MembersInjector<BankEditActivity> banKEditActivityInjector;
    private Provider<com.garvoza.dispensers.ui.bank.edit.BankEditPresenter>
        bankEditPresenter;

    private MembersInjector<ReportListActivity> reportListActivityInjector;
    private Provider<report.presenter.ReportListPresenter>
        reportListPresenter;

    private MembersInjector<ReportDetailActivity> reportDetailActivityInjector;
    private Provider<report.presenter.ReportDetailPresenter>
        reportDetailPresenter;

    /**
     * Detail presenter for purchase orders. The fragment subcomponent has its own field with the
     * same name but a list-presenter type.
     */
    private MembersInjector<PurchaseOrderDetailActivity> purChaseOrderDetailActivityInjector;
    private Provider<purchaseorder.presenter.PurchaseOrderDetailPresenter>
        purchaseOrderPresenter;

    private MembersInjector<PaymentActivity> paymentActivityInjector;
    private Provider<com.garvoza.dispensers.ui.pay.payment.PaymentPresenter>
        paymentPresenter;
    /**
     * Payment service at this level, cached per subcomponent and backing PaymentPresenter.
     */
    private Provider<NewPayService> newPayService;

    private MembersInjector<H5Activity> h5ActivityInjector;
    private Provider<com.garvoza.dispensers.ui.h5.H5Presenter>
        h5Presenter;
    /**
     * Holds a MembersInjector for H5Presenter itself, not a Provider. It is passed into
     * H5PresenterFactory so that the created presenter can receive h5Service as a member as well.
     */
    private MembersInjector<com.garvoza.dispensers.ui.h5.H5Presenter> h5PresenterProvider;
    /**
     * Both h5PresenterProvider and H5PresenterFactory receive this one cached provider, so the H5
     * presenter's constructor input and its injected member come from the same service object.
     */
    private Provider<H5Service> h5Service;

    private MembersInjector<PrePayActivity> prePayActivityInjector;
    private Provider<com.garvoza.dispensers.ui.prepay.PrePayPresenter>
        prePayPresenter;

    private MembersInjector<AccountManagerActivity> accountManagerActivityInjector;
    private Provider<app.account.presenter.AccountListPresenter>
        accountManagerPresenter;

    private MembersInjector<AccountManagerAddActivity> AccountManagerAddActivityInjector;
    private Provider<app.account.presenter.AccountEditPresenter>
        accountManagerAddPresenter;

    private MembersInjector<GoodsListActivity> goodsListActivityInjector;
    private Provider<com.garvoza.dispensers.ui.goodslist.GoodsListPresenter>
        goodsListPresenter;

    private MembersInjector<GoodsDetailActivity> goodsDetailActivityInjector;
    private Provider<com.garvoza.dispensers.ui.goods.GoodsDetailPresenter>
        goodsPresenter;

    private MembersInjector<ScanQrCodeActivity> scanQrCodeActivityInjector;
    private Provider<com.garvoza.dispensers.ui.scan.ScanPresenter>
        scanQrCodePresenter;

    private MembersInjector<EditCardActivity> editCardActivityInjector;
    private Provider<com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter>
        editCardPresenter;

    /**
     * Cached per subcomponent and shared three ways: the edit-card and replace-card presenters
     * here, and CardListPresenter in every FragmentSubcomponent made from this instance.
     */
    private Provider<ShopActivitiesService> shopActivitiesService;
    private MembersInjector<ReplaceCardActivity> replaceCardActivityInjector;
    private Provider<com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardPresenter>
        replaceCardPresenter;

    private MembersInjector<RechargeDiscountsActivity> rechargeDiscountsActivityInjector;
    private Provider<
            com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsPresenter>
        rechargeDiscountsPresenter;

    private MembersInjector<WxShareImgActivity> wxShareImgActivityInjector;
    private Provider<com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgPresenter>
        wxShareImgPresenter;
    /**
     * Backs WxShareImgPresenter here and, from the fragment level, the marketing tools presenter,
     * so both share one instance per activity subcomponent.
     */
    private Provider<MarketingToolsService> marketingToolsService;

    private MembersInjector<ActivityDetailActivity> activityDetailActivityInjector;
    private Provider<ActivityDetailPresenter> activityDetailPresenter;

    private MembersInjector<MembersListActivity> membersListActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.list.MembersListPresenter>
        membersListPresenter;

    private MembersInjector<MemberDetailActivity> memberDetailActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.detail.MemberDetailPresenter>
        memberDetailPresenter;

    private MembersInjector<MembersSearchActivity> membersSearchActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.search.MembersSearchPresenter>
        membersSearchPresenter;

    private MembersInjector<MemberBalanceActivity> memberBalanceActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.balance.MemberBalancePresenter>
        memberBalancePresenter;

    private MembersInjector<MemberServiceRecordActivity> memberServiceRecordActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.service.MemberServiceRecordPresenter>
        memberServicePresenter;

    private MembersInjector<MemberLatestServiceActivity> memberLatestServiceActivityInjector;
    private Provider<com.garvoza.dispensers.ui.members.latestService.MemberLatestServicePresenter>
        memberLatestServicePresenter;

    /**
     * Application injector built in initialize3, the same way as the root's, from the root's
     * retrofit provider.
     */
    private MembersInjector<DispensersApplication> application;

    /**
     * The module is null-checked before any wiring. The three steps must stay in this order,
     * because initialize3 reads memberLatestServicePresenter, which is set at the end of
     * initialize2. Running initialize3 first would hand its injector a null provider. initialize2
     * reads nothing from initialize1.
     */
    private ActivitySubcomponent(ShopServiceModule shopServiceModule) {
      if (shopServiceModule == null) {
        throw new NullPointerException();
      }
      this.shopServiceModule = shopServiceModule;
      initialize1();
      initialize2();
      initialize3();
    }

    /**
     * Within this step each service is assigned before the presenter that takes it. For example,
     * loginService comes before loginPresenter, and h5Service comes before both H5 objects.
     */
    private void initialize1() {
      this.context = DoubleCheck.provider(ContextFactory.create(shopServiceModule));
      // MainPresenter draws on the app-level appService; no service from this level is involved.
      this.mainPresenter = MainPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.appService);
      this.mainActivityInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(), mainPresenter);

      // loginService is declared further down the class, but it has to be set here, before
      // loginPresenter is created on the next statement.
      this.loginService = DoubleCheck.provider(LoginServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));

      // Cached. The first LoginActivity injection builds the presenter from loginService, which in
      // turn builds the service from the module and the shared RestClient; later injections reuse
      // the same presenter.
      this.loginPresenter = DoubleCheck.provider(LoginPresenter_Factory.create(MembersInjectors.noOp(), loginService));
      this.loginActivityInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), this.loginPresenter);


      // Cached per subcomponent but built on the root's RestClient, so message calls share the
      // client with every other service.
      this.messageService = DoubleCheck.provider(MessageServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.messagePresenter = MessagePresenterFactory.create(MembersInjectors.noOp(), messageService);
      this.MessageListActivityInjector = MessageListActivity_MembersInjector.create(MembersInjectors.noOp(), this.messagePresenter);

      // The only DoubleCheck presenter in this group that depends on two app services; the
      // PersonalCenterActivity injector below receives the cached provider.
      this.personalPresenter = DoubleCheck.provider(PersonalCenterPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.userService, DispensersComponent.this.appService));
      this.personalCenterActivityInjector = PersonalCenterActivity_MembersInjector.create(MembersInjectors.noOp(), this.personalPresenter);

      // Bank and bank edit presenters both read userService, the same provider the personal center
      // uses. Neither presenter is cached here.
      this.bankPresenter = BankPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.userService);
      this.bankActivityInjector = BankActivityMembersInjector.create(MembersInjectors.noOp(), this.bankPresenter);

      this.bankEditPresenter = BankEditPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.userService);
      this.banKEditActivityInjector = BankEditActivity_MembersInjector.create(MembersInjectors.noOp(), this.bankEditPresenter);

      // Report list and report detail presenters take the same app-level reportService but are
      // separate uncached providers.
      this.reportListPresenter = ReportListPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.reportService);
      this.reportListActivityInjector = ReportListActivityMembersInjector.create(MembersInjectors.noOp(), this.reportListPresenter);

      this.reportDetailPresenter = ReportDetailPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.reportService);
      this.reportDetailActivityInjector = ReportDetailActivityMembersInjector.create(MembersInjectors.noOp(), this.reportDetailPresenter);
      
      // Uses the app-level purchaseOrderService that the fragment-level list presenter also reads.
      this.purchaseOrderPresenter = PurchaseOrderDetailPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.purchaseOrderService);
      this.purChaseOrderDetailActivityInjector = PurchaseOrderDetailActivity_MembersInjector.create(MembersInjectors.noOp(), this.purchaseOrderPresenter);


      // Must be assigned before PaymentPresenter_Factory receives it on the next statement.
      this.newPayService = DoubleCheck.provider(NewPayServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.paymentPresenter = PaymentPresenter_Factory.create(MembersInjectors.noOp(), newPayService);
      this.paymentActivityInjector = PaymentActivity_MembersInjector.create(MembersInjectors.noOp(), this.paymentPresenter);

      this.h5Service = DoubleCheck.provider(H5ServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));

      // The H5 steps must run in this order. The members injector has to exist before
      // H5PresenterFactory takes it, and h5Presenter has to exist before the activity injector
      // takes it.
      this.h5PresenterProvider = H5PresenterMembersInjector.create(MembersInjectors.noOp(), h5Service);
      // Unlike the other presenter factories, this one gets a real members injector instead of
      // noOp(). Its result is cached, so every H5Activity injected through this subcomponent
      // shares one presenter.
      this.h5Presenter = DoubleCheck.provider(H5PresenterFactory.create(h5PresenterProvider, h5Service));
      this.h5ActivityInjector = H5Activity_MembersInjector.create(MembersInjectors.noOp(), this.h5Presenter);

      // PrePayPresenter uses the app-level payService, not the newPayService built above.
      this.prePayPresenter = PrePayPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.payService);
      this.prePayActivityInjector = PrePayActivity_MembersInjector.create(MembersInjectors.noOp(), this.prePayPresenter);

    }

    /**
     * Continues the wiring. It relies only on the root's services, shopServiceModule and fields
     * assigned earlier within this same method.
     */
    private void initialize2() {
      this.accountManagerPresenter = AccountListPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.accountManagerService);
      this.accountManagerActivityInjector = AccountManagerActivity_MembersInjector.create(MembersInjectors.noOp(), this.accountManagerPresenter);

      this.accountManagerAddPresenter = AccountEditPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.accountManagerService);
      this.AccountManagerAddActivityInjector = AccountManagerAddActivity_MembersInjector.create(MembersInjectors.noOp(), this.accountManagerAddPresenter);

      // The goods list presenter needs two app services, goodsListService and mallService.
      this.goodsListPresenter = GoodsListPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.goodsListService, DispensersComponent.this.mallService);
      this.goodsListActivityInjector = GoodsListActivityMembersInjector.create(MembersInjectors.noOp(), this.goodsListPresenter);

      // The goods detail presenter needs only mallService.
      this.goodsPresenter = GoodsDetailPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.mallService);
      this.goodsDetailActivityInjector = GoodsDetailMembersInjector.create(MembersInjectors.noOp(), this.goodsPresenter);
      
      // ScanPresenter's factory takes no service, only the value from MembersInjectors.noOp().
      this.scanQrCodePresenter = DoubleCheck.provider(ScanPresenter_Factory.create(MembersInjectors.noOp()));
      // The injector receives the cached scanQrCodePresenter, so repeated ScanQrCodeActivity
      // injections from this subcomponent share one presenter.
      this.scanQrCodeActivityInjector = ScanQrCodeActivityMembersInjector.create(MembersInjectors.noOp(), this.scanQrCodePresenter);

      // Must precede both the edit-card and replace-card presenters, which each take this
      // provider.
      this.shopActivitiesService = DoubleCheck.provider(ShopActivitiesServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.editCardPresenter = EditCardPresenter_Factory.create(MembersInjectors.noOp(), this.shopActivitiesService);
      this.editCardActivityInjector = EditCardActivity_MembersInjector.create(MembersInjectors.noOp(), this.editCardPresenter);

      this.replaceCardPresenter = ReplaceCardPresenterFactory.create(MembersInjectors.noOp(), this.shopActivitiesService);
      // ReplaceCardActivity receives two presenters, its own and the edit-card one, both backed by
      // the cached shopActivitiesService. editCardPresenter is already set a few statements above,
      // which this line depends on.
      this.replaceCardActivityInjector = ReplaceCardMembersInjector.create(MembersInjectors.noOp(), this.replaceCardPresenter, this.editCardPresenter);

      // Uses the app-level rechargeDiscountsService; no service from this level is involved.
      this.rechargeDiscountsPresenter = RechargeDiscountsPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.rechargeDiscountsService);
      this.rechargeDiscountsActivityInjector = RechargeDiscountsActivityInjector.create(MembersInjectors.noOp(), this.rechargeDiscountsPresenter);

      // Assigned before WxShareImgPresenter takes it. FragmentSubcomponent later reads the same
      // field for the marketing tools presenter.
      this.marketingToolsService = DoubleCheck.provider(MarketingToolsServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.wxShareImgPresenter = WxShareImgPresenter_Factory.create(MembersInjectors.noOp(), this.marketingToolsService);
      wxShareImgActivityInjector = WxShareImgActivity_MembersInjector.create(MembersInjectors.noOp(), this.wxShareImgPresenter);

      // Activity detail presenter on the app-level activitiesService, which both fragment-level
      // activities presenters also read.
      activityDetailPresenter = ActivityDetailPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.activitiesService);
      activityDetailActivityInjector = ActivityDetailMembersInjector.create(MembersInjectors.noOp(), activityDetailPresenter);

      // The member presenters from here on all take the same app-level memberService. None of them
      // is cached, so each injection asks its factory again.
      membersListPresenter = MembersListPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
      membersListActivityInjector = MembersListActivity_MembersInjector.create(MembersInjectors.noOp(), membersListPresenter);

      memberDetailPresenter = MemberDetailPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
      memberDetailActivityInjector = MemberDetailActivity_MembersInjector.create(MembersInjectors.noOp(), memberDetailPresenter);

      membersSearchPresenter = MembersSearchPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
      membersSearchActivityInjector = MembersSearchActivity_MembersInjector.create(MembersInjectors.noOp(), membersSearchPresenter);

      memberBalancePresenter = MemberBalancePresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
      memberBalanceActivityInjector = MemberBalanceActivity_MembersInjector.create(MembersInjectors.noOp(), memberBalancePresenter);

      // Built by MemberPresenterFactory, while its neighbours use the *_Factory classes. It feeds
      // the service-record activity injector.
      memberServicePresenter = MemberPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
      memberServiceRecordActivityInjector = MemberServiceRecordActivity_MembersInjector.create(MembersInjectors.noOp(), memberServicePresenter);

      // The matching injector is created in initialize3, which therefore has to run after this
      // method.
      memberLatestServicePresenter = MemberLatestServicePresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.memberService);
     }

    /**
     * Finishes the member-latest-service pair, using the presenter from initialize2, and builds an
     * application injector from the root's retrofit.
     */
    private void initialize3() {
      memberLatestServiceActivityInjector = MemberLatestServiceActivity_MembersInjector.create(MembersInjectors.noOp(), memberLatestServicePresenter);
      application = DispensersApplication_MembersInjector.create(MembersInjectors.noOp(), DispensersComponent.this.retrofit);
    }

    /**
     * Each inject method forwards to the injector built during construction. The activity receives
     * whatever its presenter provider yields at that moment: a shared instance for DoubleCheck
     * providers, otherwise whatever the factory returns.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      // Uses the cached loginPresenter, so repeated LoginActivity injections share one presenter
      // and one LoginService.
      loginActivityInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(MessageListActivity messageListActivity) {
      MessageListActivityInjector.injectMembers(messageListActivity);
    }

    @Override
    public void inject(MyQRCodeActivity myQRCodeActivity) {
      // No injector field is built for MyQRCodeActivity. The call goes straight to
      // MembersInjectors.<MyQRCodeActivity>noOp(), with no presenter involved.
      MembersInjectors.<MyQRCodeActivity>noOp().injectMembers(myQRCodeActivity);
    }

    @Override
    public void inject(
        com.garvoza.dispensers.ui.personal.PersonalCenterActivity personalCenterActivity) {
      // Backed by the cached personalPresenter, so every personal center screen from this
      // subcomponent shares one presenter.
      personalCenterActivityInjector.injectMembers(personalCenterActivity);
    }

    @Override
    public void inject(BankActivity bankActivity) {
      bankActivityInjector.injectMembers(bankActivity);
    }

    @Override
    public void inject(BankEditActivity bankEditActivity) {
      banKEditActivityInjector.injectMembers(bankEditActivity);
    }

    @Override
    public void inject(ReportListActivity reportListActivity) {
      reportListActivityInjector.injectMembers(reportListActivity);
    }

    @Override
    public void inject(ReportDetailActivity reportDetailActivity) {
      reportDetailActivityInjector.injectMembers(reportDetailActivity);
    }

    @Override
    public void inject(PurchaseOrderDetailActivity purchaseOrderDetailActivity) {
      purChaseOrderDetailActivityInjector.injectMembers(purchaseOrderDetailActivity);
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
      // Backed by an uncached paymentPresenter that draws on the cached newPayService.
      paymentActivityInjector.injectMembers(paymentActivity);
    }

    @Override
    public void inject(H5Activity h5Activity) {
      // Backed by the cached h5Presenter, which was itself built with a real members injector.
      h5ActivityInjector.injectMembers(h5Activity);
    }

    /**
     * Like MyQRCodeActivity, this goes straight to a no-op injector, so BuyOrderListActivity gets
     * no members here. Its list fragment is injected through FragmentSubcomponent instead.
     */
    @Override
    public void inject(BuyOrderListActivity buyOrderListActivity) {
      MembersInjectors.<BuyOrderListActivity>noOp().injectMembers(buyOrderListActivity);
    }

    @Override
    public void inject(PrePayActivity prePayActivity) {
      prePayActivityInjector.injectMembers(prePayActivity);
    }

    /**
     * No-op injection. ServiceManagerFragment, which holds the presenter and list adapter, is
     * injected through the fragment subcomponent.
     */
    @Override
    public void inject(ServiceManagerActivity serviceManagerActivity) {
      MembersInjectors.<ServiceManagerActivity>noOp().injectMembers(serviceManagerActivity);
    }

    @Override
    public void inject(AccountManagerActivity accountManagerActivity) {
      accountManagerActivityInjector.injectMembers(accountManagerActivity);
    }

    @Override
    public void inject(AccountManagerAddActivity accountManagerAddActivity) {
      AccountManagerAddActivityInjector.injectMembers(accountManagerAddActivity);
    }

    @Override
    public void inject(GoodsListActivity goodsListActivity) {
      goodsListActivityInjector.injectMembers(goodsListActivity);
    }

    @Override
    public void inject(GoodsDetailActivity goodsDetailActivity) {
      goodsDetailActivityInjector.injectMembers(goodsDetailActivity);
    }

    @Override
    public void inject(ScanQrCodeActivity scanQrCodeActivity) {
      // Backed by the cached scanQrCodePresenter built in initialize2.
      scanQrCodeActivityInjector.injectMembers(scanQrCodeActivity);
    }

    @Override
    public void inject(EditCardActivity editCardActivity) {
      editCardActivityInjector.injectMembers(editCardActivity);
    }

    /**
     * No-op injection. CardListFragment receives its presenter through the fragment subcomponent.
     */
    @Override
    public void inject(CardListActivity cardListActivity) {
      MembersInjectors.<CardListActivity>noOp().injectMembers(cardListActivity);
    }

    @Override
    public void inject(ReplaceCardActivity replaceCardActivity) {
      // This injector hands the activity both the replace-card and edit-card presenters.
      replaceCardActivityInjector.injectMembers(replaceCardActivity);
    }

    @Override
    public void inject(RechargeDiscountsActivity rechargeDiscountsActivity) {
      rechargeDiscountsActivityInjector.injectMembers(rechargeDiscountsActivity);
    }

    @Override
    public void inject(WxShareImgActivity wxShareImgActivity) {
      wxShareImgActivityInjector.injectMembers(wxShareImgActivity);
    }

    @Override
    public void inject(ActivityDetailActivity activityDetailActivity) {
      activityDetailActivityInjector.injectMembers(activityDetailActivity);
    }

    @Override
    public void inject(MembersListActivity membersListActivity) {
      membersListActivityInjector.injectMembers(membersListActivity);
    }

    @Override
    public void inject(MemberDetailActivity memberDetailActivity) {
      memberDetailActivityInjector.injectMembers(memberDetailActivity);
    }

    @Override
    public void inject(MembersSearchActivity membersSearchActivity) {
      membersSearchActivityInjector.injectMembers(membersSearchActivity);
    }

    @Override
    public void inject(MemberBalanceActivity memberBalanceActivity) {
      memberBalanceActivityInjector.injectMembers(memberBalanceActivity);
    }

    @Override
    public void inject(MemberServiceRecordActivity memberServiceRecordActivity) {
      memberServiceRecordActivityInjector.injectMembers(memberServiceRecordActivity);
    }

    @Override
    public void inject(MemberLatestServiceActivity memberLatestServiceActivity) {
      // The presenter for this injector comes from initialize2, and the injector itself from
      // initialize3.
      memberLatestServiceActivityInjector.injectMembers(memberLatestServiceActivity);
    }

    /**
     * Declared here but assigned in initialize1; Java allows a field to be used in methods placed
     * above its declaration.
     */
    private Provider<LoginService> loginService;

    /**
     * Each call makes a new FragmentSubcomponent with its own fragment-level caches:
     * orderListService and the cached main-fragment and order presenters. It shares this
     * subcomponent's services and the root's. A null module throws NullPointerException.
     */
    @Override
    public FragmentInjector createFragmentInjector(FragmentModule fragmentModule) {
      return new FragmentSubcomponent(fragmentModule);
    }

    /**
     * Inner class of ActivitySubcomponent, so it reaches both enclosing instances.
     * ActivitySubcomponent.this supplies the shop activities and marketing tools services and the
     * activity presenters; DispensersComponent.this supplies the app services and retrofit.
     */
    private final class FragmentSubcomponent implements FragmentInjector {
      private final FragmentModule fragmentModule;

      /**
       * Cached per fragment subcomponent and built from fragmentModule in initialize1.
       */
      private Provider<Fragment> fragment;

      private MembersInjector<MainFragment> mainFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter>
          mainFragmentPresenter;

      /**
       * Cached per fragment subcomponent and shared by both order presenters below.
       * OrderListFragment and ShowAllOrderFragment injected here therefore use one service object.
       */
      private Provider<OrderListService> orderListService;
      private MembersInjector<OrderListFragment> orderListFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.main.fragment.order.OrderListPresenter>
          orderListPresenter;

      private MembersInjector<MallListFragment> mallListFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenter>
          mallListPresenter;

      /**
       * The presenter type comes from the order.adapter.fragment package, a separate type from
       * orderListPresenter's. Both are cached and both read orderListService.
       */
      private MembersInjector<ShowAllOrderFragment> orderAdapterFragmentInjector;
      private Provider<
              com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.OrderListPresenter>
          orderAdapterPresenter;

      private MembersInjector<BuyOrderListFragment> buyOrderListFragmentInjector;
      /**
       * Purchase-order list presenter, sharing the app-level purchaseOrderService with the
       * activity-level detail presenter.
       */
      private Provider<purchaseorder.presenter.PurchaseOrderListPresenter>
          purchaseOrderPresenter;

      /**
       * Built by ServiceManagerListAdapterProvider from noOp() alone and not cached. The
       * ServiceManagerFragment injector receives it together with the presenter.
       */
      private Provider<ServiceManagerListAdapter> serviceManagerListAdapter;
      private MembersInjector<ServiceManagerFragment> serviceManagerFragmentInjector;
      private Provider<servicemanager.presenter.ServiceManagerPresenter>
          serviceManagerPresenter;

      private MembersInjector<CarBrandSelectFragment> carBrandSelectFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandPresenter>
          carBrandPresenter;

      private MembersInjector<ScreeningFragment> screeningFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.goodslist.screening.ScreeningPresenter>
          screeningPresenter;

      private MembersInjector<CarGroupSelectFragment> carGroupSelectFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupPresenter>
          carGroupPresenter;

      private MembersInjector<CarModelSelectFragment> carModelSelectFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelPresenter>
          carModelPresenter;

      private MembersInjector<CardListFragment> cardListFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListPresenter>
          cardListPresenter;

      private MembersInjector<MarketingToolsFragment> marketingToolsFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter>
          marketingToolsPresenter;

      private MembersInjector<ActivitiesFragment> activitiesFragmentInjector;
      private Provider<ActivitiesPresenter> activitiesPresenter;

      private MembersInjector<ActivitiesListFragment> activitiesListFragmentInjector;
      private Provider<com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesPresenter> activitiesListPresenter;

      /**
       * Activity injectors rebuilt at this level in initialize2 through initialize4 from
       * ActivitySubcomponent's own presenter providers. Because those are the same provider
       * objects, cached presenters such as loginPresenter, h5Presenter and scanQrCodePresenter are
       * shared with the enclosing subcomponent.
       */
      private MembersInjector<DispensersApplication> application;
      private MembersInjector<MainActivity> mainActivityInjector;
      private MembersInjector<LoginActivity> loginActivityInjector;
      private MembersInjector<MessageListActivity> MessageListActivityInjector;
      private MembersInjector<PersonalCenterActivity> personalCenterActivityInjector;
      private MembersInjector<BankActivity> bankActivityInjector;
      private MembersInjector<BankEditActivity> banKEditActivityInjector;
      private MembersInjector<ReportListActivity> reportListActivityInjector;
      private MembersInjector<ReportDetailActivity> reportDetailActivityInjector;
      private MembersInjector<PurchaseOrderDetailActivity> purChaseOrderDetailActivityInjector;
      private MembersInjector<PaymentActivity> paymentActivityInjector;
      private MembersInjector<H5Activity> h5ActivityInjector;
      private MembersInjector<PrePayActivity> prePayActivityInjector;
      private MembersInjector<AccountManagerActivity> accountManagerActivityInjector;
      private MembersInjector<AccountManagerAddActivity> AccountManagerAddActivityInjector;
      private MembersInjector<GoodsListActivity> goodsListActivityInjector;
      private MembersInjector<GoodsDetailActivity> goodsDetailActivityInjector;
      private MembersInjector<ScanQrCodeActivity> scanQrCodeActivityInjector;
      private MembersInjector<EditCardActivity> editCardActivityInjector;
      /**
       * Built from the enclosing h5Service, the same way as ActivitySubcomponent's
       * h5PresenterProvider, but as a separate injector object.
       */
      private MembersInjector<H5Presenter> h5PresenterInjector;
      private MembersInjector<ReplaceCardActivity> replaceCardActivityInjector;
      private MembersInjector<RechargeDiscountsActivity> rechargeDiscountsActivityInjector;
      private MembersInjector<WxShareImgActivity> wxShareImgActivityInjector;
      private MembersInjector<ActivityDetailActivity> activityDetailActivityInjector;
      private MembersInjector<MembersListActivity> membersListActivityInjector;
      private MembersInjector<MemberDetailActivity> memberDetailActivityInjector;
      private MembersInjector<MembersSearchActivity> membersSearchActivityInjector;
      private MembersInjector<MemberBalanceActivity> memberBalanceActivityInjector;
      private MembersInjector<MemberServiceRecordActivity> memberServiceRecordActivityInjector;
      private MembersInjector<MemberLatestServiceActivity> memberLatestServiceActivityInjector;

      /**
       * The module is null-checked before any wiring. The steps read fields set earlier in the
       * same step or held by the enclosing components. Those are complete, because
       * ActivitySubcomponent's constructor returns before createFragmentInjector can be called.
       */
      private FragmentSubcomponent(FragmentModule fragmentModule) {
        if (fragmentModule == null) {
          throw new NullPointerException();
        }
        this.fragmentModule = fragmentModule;
        initialize1();
        initialize2();
        initialize3();
        initialize4();
      }

      /**
       * Builds this level's providers. orderListService must be assigned before both order
       * presenters, and the presenter and adapter before the service-manager injector.
       */
      private void initialize1() {
        fragment = DoubleCheck.provider(FragmentProvider.create(fragmentModule));
        // Cached, on the app-level mainService, so every MainFragment injected here shares one
        // presenter.
        this.mainFragmentPresenter = DoubleCheck.provider(MainFragmentPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.mainService));
        this.mainFragmentInjector = MainFragment_MembersInjector.create(MembersInjectors.noOp(), this.mainFragmentPresenter);

        // OrderListServiceFactory takes fragmentModule plus the root's retrofit, so each fragment
        // subcomponent gets its own service object on the shared client.
        this.orderListService = DoubleCheck.provider(OrderListServiceFactory.create(fragmentModule, DispensersComponent.this.retrofit));
        // Cached, so repeated OrderListFragment injections through this subcomponent share one
        // presenter.
        this.orderListPresenter = DoubleCheck.provider(OrderListPresenter_Factory.create(MembersInjectors.noOp(), orderListService));
        this.orderListFragmentInjector = OrderListFragment_MembersInjector.create(MembersInjectors.noOp(), this.orderListPresenter);

        // Uses the same app-level mallService as the goods presenters, and is not cached.
        this.mallListPresenter = com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.mallService);
        this.mallListFragmentInjector = MallListFragmentMembersInjector.create(MembersInjectors.noOp(), this.mallListPresenter);

        // Cached presenter for ShowAllOrderFragment, built on the same orderListService as
        // orderListPresenter.
        this.orderAdapterPresenter = DoubleCheck.provider(OrderListPresenterFactory.create(MembersInjectors.noOp(), orderListService));
        this.orderAdapterFragmentInjector =
            ShowAllOrderFragment_MembersInjector.create(MembersInjectors.noOp(), this.orderAdapterPresenter);

        // Uncached list presenter on the app-level purchaseOrderService.
        this.purchaseOrderPresenter = PurchaseOrderListPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.purchaseOrderService);
        this.buyOrderListFragmentInjector = BuyOrderListFragment_MembersInjector.create(MembersInjectors.noOp(), this.purchaseOrderPresenter);

        // Both the presenter and the adapter provider must exist before the next injector is
        // created, because it takes both.
        this.serviceManagerPresenter = ServiceManagerPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.serviceManagerService);
        this.serviceManagerListAdapter = ServiceManagerListAdapterProvider.create(MembersInjectors.noOp());
        this.serviceManagerFragmentInjector = ServiceManagerFragmentMembersInjector.create(MembersInjectors.noOp(), this.serviceManagerPresenter, this.serviceManagerListAdapter);

        // Brand, group and model presenters all take carSelectListService. None is cached, so each
        // fragment injection asks its factory again.
        this.carBrandPresenter = BrandPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.carSelectListService);
        this.carBrandSelectFragmentInjector = CarBrandSelectFragment_MembersInjector.create(MembersInjectors.noOp(), this.carBrandPresenter);

        // ScreeningPresenter reads goodsListService, the same cached service GoodsListPresenter
        // uses at activity level.
        this.screeningPresenter = ScreeningPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.goodsListService);
        this.screeningFragmentInjector = ScreeningFragmentMembersInjector.create(MembersInjectors.noOp(), this.screeningPresenter);

        this.carGroupPresenter = CarGroupPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.carSelectListService);
        this.carGroupSelectFragmentInjector = CarGroupSelectFragmentMembersInjector.create(MembersInjectors.noOp(), this.carGroupPresenter);

        this.carModelPresenter = CarModelPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.carSelectListService);
        this.carModelSelectFragmentInjector = CarModelSelectFragmentMembersInjector.create(MembersInjectors.noOp(), this.carModelPresenter);

        // Takes the enclosing subcomponent's cached shopActivitiesService, so card lists share it
        // with the EditCard and ReplaceCard presenters of that subcomponent.
        this.cardListPresenter = CardListPresenter_Factory.create(MembersInjectors.noOp(),  ActivitySubcomponent.this.shopActivitiesService);
        this.cardListFragmentInjector = CardListFragment_MembersInjector.create(MembersInjectors.noOp(), this.cardListPresenter);

        // The one presenter here that mixes levels: marketingToolsService comes from the activity
        // subcomponent, while rechargeDiscountsService and serviceManagerService come from the
        // root.
        this.marketingToolsPresenter = ToolsProviderFactory.create(MembersInjectors.noOp(), ActivitySubcomponent.this.marketingToolsService, DispensersComponent.this.rechargeDiscountsService, DispensersComponent.this.serviceManagerService);
        this.marketingToolsFragmentInjector = MarketingToolsFragment_MembersInjector.create(MembersInjectors.noOp(), this.marketingToolsPresenter);

        // Two presenters share the simple name ActivitiesPresenter but come from different
        // packages. This one is built by ActivitiesPresenterFactory; the next one, from the
        // fragments package, is built by ActivitiesPresenter_Factory. Both read activitiesService
        // and neither is cached.
        this.activitiesPresenter = ActivitiesPresenterFactory.create(MembersInjectors.noOp(), DispensersComponent.this.activitiesService);
        this.activitiesFragmentInjector = ActivitiesFragmentMembersInjector.create(MembersInjectors.noOp(), this.activitiesPresenter);

        this.activitiesListPresenter = ActivitiesPresenter_Factory.create(MembersInjectors.noOp(), DispensersComponent.this.activitiesService);
        this.activitiesListFragmentInjector = ActivitiesListFragment_MembersInjector.create(MembersInjectors.noOp(), this.activitiesListPresenter);
      }

      /**
       * Reuses ActivitySubcomponent's presenter providers unchanged, so only new injector objects
       * are created here, not new presenters or caches.
       */
      private void initialize2() {
        this.mainActivityInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.mainPresenter);
        this.loginActivityInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.loginPresenter);
        this.MessageListActivityInjector = MessageListActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.messagePresenter);
        this.personalCenterActivityInjector = PersonalCenterActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.personalPresenter);
        this.bankActivityInjector = BankActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.bankPresenter);
        this.banKEditActivityInjector = BankEditActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.bankEditPresenter);
        this.reportListActivityInjector = ReportListActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.reportListPresenter);
        this.reportDetailActivityInjector = ReportDetailActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.reportDetailPresenter);
        this.purChaseOrderDetailActivityInjector = PurchaseOrderDetailActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.purchaseOrderPresenter);
        this.paymentActivityInjector = PaymentActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.paymentPresenter);

        // Built from the enclosing h5Service, so it would hand an H5Presenter the same service the
        // activity-level H5 wiring uses.
        this.h5PresenterInjector = H5PresenterMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.h5Service);
        this.h5ActivityInjector = H5Activity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.h5Presenter);

        this.prePayActivityInjector = PrePayActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.prePayPresenter);
      }

      /**
       * Second half of the activity-injector rebuild, again reading only ActivitySubcomponent's
       * presenter fields.
       */
      private void initialize3() {
        this.accountManagerActivityInjector = AccountManagerActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.accountManagerPresenter);
        this.AccountManagerAddActivityInjector = AccountManagerAddActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.accountManagerAddPresenter);
        this.goodsListActivityInjector = GoodsListActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.goodsListPresenter);
        this.goodsDetailActivityInjector = GoodsDetailMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.goodsPresenter);
        this.scanQrCodeActivityInjector = ScanQrCodeActivityMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.scanQrCodePresenter);
        this.editCardActivityInjector = EditCardActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.editCardPresenter);

        // Same two-presenter wiring as at activity level, reusing the enclosing
        // replaceCardPresenter and editCardPresenter.
        this.replaceCardActivityInjector = ReplaceCardMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.replaceCardPresenter, ActivitySubcomponent.this.editCardPresenter);
        this.rechargeDiscountsActivityInjector = RechargeDiscountsActivityInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.rechargeDiscountsPresenter);
        this.wxShareImgActivityInjector = WxShareImgActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.wxShareImgPresenter);
        this.activityDetailActivityInjector = ActivityDetailMembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.activityDetailPresenter);

        this.membersListActivityInjector = MembersListActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.membersListPresenter);
        this.memberDetailActivityInjector = MemberDetailActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.memberDetailPresenter);
        this.membersSearchActivityInjector = MembersSearchActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.membersSearchPresenter);
        this.memberBalanceActivityInjector = MemberBalanceActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.memberBalancePresenter);
        this.memberServiceRecordActivityInjector = MemberServiceRecordActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.memberServicePresenter);
        this.memberLatestServiceActivityInjector = MemberLatestServiceActivity_MembersInjector.create(MembersInjectors.noOp(), ActivitySubcomponent.this.memberLatestServicePresenter);
      }

      /**
       * Builds one more application injector from the root's retrofit provider.
       */
      private void initialize4() {
        application = DispensersApplication_MembersInjector.create(MembersInjectors.noOp(), DispensersComponent.this.retrofit);
      }

      /**
       * Backed by the cached mainFragmentPresenter, so repeated MainFragment injections here share
       * a presenter.
       */
      @Override
      public void inject(MainFragment mainFragment) {
        mainFragmentInjector.injectMembers(mainFragment);
      }

      @Override
      public void inject(OrderListFragment orderListFragment) {
        // Receives the cached orderListPresenter on this subcomponent's orderListService.
        orderListFragmentInjector.injectMembers(orderListFragment);
      }

      @Override
      public void inject(MallListFragment mallListFragment) {
        // Backed by the uncached mallListPresenter.
        mallListFragmentInjector.injectMembers(mallListFragment);
      }


      @Override
      public void inject(ShowAllOrderFragment showAllOrderFragment) {
        // Receives the cached adapter-package presenter, which shares orderListService with
        // OrderListFragment.
        orderAdapterFragmentInjector.injectMembers(showAllOrderFragment);
      }

      @Override
      public void inject(BuyOrderListFragment buyOrderListFragment) {
        // Gives BuyOrderListFragment the purchase-order list presenter, which the no-op activity
        // injection does not supply.
        buyOrderListFragmentInjector.injectMembers(buyOrderListFragment);
      }

      @Override
      public void inject(ServiceManagerFragment serviceManagerFragment) {
        // This injector hands the fragment both the presenter and a ServiceManagerListAdapter from
        // its provider.
        serviceManagerFragmentInjector.injectMembers(serviceManagerFragment);
      }

      @Override
      public void inject(CarBrandSelectFragment carBrandSelectFragment) {
        // Brand selection, on the shared carSelectListService.
        carBrandSelectFragmentInjector.injectMembers(carBrandSelectFragment);
      }

      @Override
      public void inject(ScreeningFragment screeningFragment) {
        screeningFragmentInjector.injectMembers(screeningFragment);
      }

      @Override
      public void inject(CarGroupSelectFragment carGroupSelectFragment) {
        // Group selection, on the same carSelectListService as brand and model.
        carGroupSelectFragmentInjector.injectMembers(carGroupSelectFragment);
      }

      @Override
      public void inject(CarModelSelectFragment carModelSelectFragment) {
        // Model selection, on the same carSelectListService as brand and group.
        carModelSelectFragmentInjector.injectMembers(carModelSelectFragment);
      }

      @Override
      public void inject(CardListFragment cardListFragment) {
        // Card list presenter backed by the enclosing subcomponent's shopActivitiesService.
        cardListFragmentInjector.injectMembers(cardListFragment);
      }

      @Override
      public void inject(MarketingToolsFragment marketingToolsFragment) {
        // Injects the presenter built from three services across two levels.
        marketingToolsFragmentInjector.injectMembers(marketingToolsFragment);
      }

      @Override
      public void inject(ActivitiesFragment activitiesFragment) {
        // Uses the ActivitiesPresenter from the fragment.activities package.
        activitiesFragmentInjector.injectMembers(activitiesFragment);
      }


      @Override
      public void inject(ActivitiesListFragment activitiesListFragment) {
        // Uses the fragments-package ActivitiesPresenter, built by ActivitiesPresenter_Factory.
        activitiesListFragmentInjector.injectMembers(activitiesListFragment);
      }
    }
  }

  /**
   * Holds the one module the root needs. build() can be called more than once: each call makes a
   * new root with its own caches, and all of them share the same apiModule object.
   */
  public static final class Builder {
    private CoreServiceModule apiModule;

    private Builder() {}

    /**
     * When apiModule is unset, it defaults to a new CoreServiceModule. The default is stored on
     * the builder, so later build() calls reuse that same module.
     */
    public AppInjector build() {
      if (apiModule == null) {
        this.apiModule = new CoreServiceModule();
      }
      return new DispensersComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException carrying the message dispensersApiModule.
     * Calling it again replaces the earlier module, and it returns the builder so calls can be
     * chained.
     */
    public Builder apiModule(CoreServiceModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("dispensersApiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
