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
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity_MembersInjector;
import com.garvoza.dispensers.ui.goods.GoodsDetailPresenterFactory;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity_MembersInjector;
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
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListPresenter;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter_Factory;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragment;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragmentMembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListPresenter_Factory;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment_MembersInjector;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderPresenterFactory;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllShowAllOrderFragment;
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

import message.MessagePresenterFactory;

import purchaseorder.presenter.PurchaseOrderDetailPresenterFactory;
import purchaseorder.presenter.PurchaseOrderListPresenterFactory;

import report.presenter.ReportDetailPresenterFactory;
import report.presenter.ReportListPresenterFactory;

import servicemanager.presenter.ServiceManagerPresenterFactory;

/**
 * Root injector, built only through Builder. Its fields are created once per component and read by
 * every ActivitySubcomponent and FragmentSubcomponent through DispensersComponent.this, so
 * activities created from one component share the same provider fields. Anything built from a
 * ShopServiceModule or FragmentModule lives in the nested subcomponents instead.
 */
public final class DispensersComponent implements AppInjector {
  private hu.a_2<DispensersApplication> application;
  private hz.a_2<RestClient> retrofit;
  private hz.a_2<AppService> appService;
  private hz.a_2<UserService> userService;
  private hz.a_2<ReportService> reportService;
  private hz.a_2<PurchaseOrderService> purchaseOrderService;
  private hz.a_2<PayService> payService;
  private hz.a_2<AccountManagerService> accountManagerService;
  private hz.a_2<GoodsListService> goodsListService;
  private hz.a_2<MallService> mallService;
  private hz.a_2<RechargeDiscountsService> rechargeDiscountsService;
  private hz.a_2<ActivitiesService> activitiesService;
  private hz.a_2<MemberService> memberService;
  private hz.a_2<MainService> mainService;
  private hz.a_2<ServiceManagerService> serviceManagerService;
  private hz.a_2<CarSelectListService> carSelectListService;

  private DispensersComponent(Builder builder) {
    // The assert only runs with assertions enabled. build() is the only caller and always passes
    // its own Builder, so the argument is never null in practice.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every root field in one pass. apiModule is never null here, because build() fills in a
   * default before calling the constructor.
   */
  private void initialize(final Builder builder) {
    // retrofit must be assigned first. Every service factory below receives the value the field
    // holds at the moment of the call, so moving this line down would pass null to them.
    this.retrofit = hv.c_2.a(RestClientFactory.create(builder.apiModule));
    // The application injector takes the retrofit field, so it must be built after retrofit is
    // assigned.
    this.application =
        DispensersApplication_MembersInjector.create(
            hv.b_2.a(), retrofit);
    // Each root service takes apiModule and the already assigned retrofit. None of them depends on
    // another service, so their order among themselves does not matter.
    this.appService =
        hv.c_2.a(AppServiceFactory.create(builder.apiModule, retrofit));
    this.userService =
        hv.c_2.a(UserServiceFactory.create(builder.apiModule, retrofit));
    this.reportService =
        hv.c_2.a(ReportServiceFactory.create(builder.apiModule, retrofit));
    this.purchaseOrderService =
        hv.c_2.a(PurchaseOrderServiceFactory.create(builder.apiModule, retrofit));
    this.payService =
        hv.c_2.a(PayServiceFactory.create(builder.apiModule, retrofit));
    this.accountManagerService =
        hv.c_2.a(AccountManagerServiceFactory.create(builder.apiModule, retrofit));
    this.goodsListService =
        hv.c_2.a(GoodsListServiceFactory.create(builder.apiModule, retrofit));
    this.mallService =
        hv.c_2.a(MallServiceFactory.create(builder.apiModule, retrofit));
    this.rechargeDiscountsService =
        hv.c_2.a(
            RechargeDiscountsServiceFactory.create(builder.apiModule, retrofit));
    this.activitiesService =
        hv.c_2.a(ActivitiesServiceFactory.create(builder.apiModule, retrofit));
    this.memberService =
        hv.c_2.a(MemberServiceFactory.create(builder.apiModule, retrofit));
    this.mainService =
        hv.c_2.a(MainServiceFactory.create(builder.apiModule, retrofit));
    this.serviceManagerService =
        hv.c_2.a(ServiceManagerServiceFactory.create(builder.apiModule, retrofit));
    this.carSelectListService =
        hv.c_2.a(CarSelectListServiceFactory.create(builder.apiModule, retrofit));
  }

  @Override
  public void inject(DispensersApplication dispensersApplication) {
    // Delegates to the injector built in initialize(). This only works after the component has
    // been built, which the private constructor guarantees.
    application.a(dispensersApplication);
  }

  @Override
  public ActivityInjector createActivityInjector(ShopServiceModule shopServiceModule) {
    return new ActivitySubcomponent(shopServiceModule);
  }

  /**
   * Activity-level injector. It is an inner class so it can read the root services through
   * DispensersComponent.this. It holds the presenters for each activity, and it also holds the
   * fields that its nested FragmentSubcomponent reads.
   */
  private final class ActivitySubcomponent implements ActivityInjector {
    private final ShopServiceModule shopServiceModule;

    private hz.a_2<MessageService> messageService;
    private hz.a_2<Context> context;

    private hu.a_2<MainActivity> mainActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.main.MainPresenter>
        mainPresenter;

    private hu.a_2<LoginActivity> loginActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.login.LoginPresenter>
        loginPresenter;

    private hu.a_2<MessageListActivity> MessageListActivityInjector;
    private hz.a_2<message.MessagePresenter>
        messagePresenter;

    private hu.a_2<PersonalCenterActivity> personalCenterActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.personal.PersonalCenterPresenter>
        personalPresenter;

    private hu.a_2<BankActivity> bankActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.bank.BankPresenter>
        bankPresenter;

    private hu.a_2<BankEditActivity> banKEditActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.bank.edit.BankEditPresenter>
        bankEditPresenter;

    private hu.a_2<ReportListActivity> reportListActivityInjector;
    private hz.a_2<report.presenter.ReportListPresenter>
        reportListPresenter;

    private hu.a_2<ReportDetailActivity> reportDetailActivityInjector;
    private hz.a_2<report.presenter.ReportDetailPresenter>
        reportDetailPresenter;

    private hu.a_2<PurchaseOrderDetailActivity> purChaseOrderDetailActivityInjector;
    private hz.a_2<purchaseorder.presenter.PurchaseOrderDetailPresenter>
        purchaseOrderPresenter;

    private hu.a_2<PaymentActivity> paymentActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.pay.payment.PaymentPresenter>
        paymentPresenter;
    private hz.a_2<NewPayService> newPayService;

    private hu.a_2<H5Activity> h5ActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.h5.H5Presenter>
        h5Presenter;
    private hu.a_2<com.garvoza.dispensers.ui.h5.H5Presenter> h5PresenterProvider;
    private hz.a_2<H5Service> h5Service;

    private hu.a_2<PrePayActivity> prePayActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.prepay.PrePayPresenter>
        prePayPresenter;

    private hu.a_2<AccountManagerActivity> accountManagerActivityInjector;
    private hz.a_2<app.account.presenter.AccountListPresenter>
        accountManagerPresenter;

    private hu.a_2<AccountManagerAddActivity> AccountManagerAddActivityInjector;
    private hz.a_2<app.account.presenter.AccountEditPresenter>
        accountManagerAddPresenter;

    private hu.a_2<GoodsListActivity> goodsListActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.goodslist.GoodsListPresenter>
        goodsListPresenter;

    private hu.a_2<GoodsDetailActivity> goodsDetailActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.goods.GoodsDetailPresenter>
        goodsPresenter;

    private hu.a_2<ScanQrCodeActivity> scanQrCodeActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.scan.ScanPresenter>
        scanQrCodePresenter;

    private hu.a_2<EditCardActivity> editCardActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter>
        editCardPresenter;

    private hz.a_2<ShopActivitiesService> shopActivitiesService;
    private hu.a_2<ReplaceCardActivity> replaceCardActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardPresenter>
        replaceCardPresenter;

    private hu.a_2<RechargeDiscountsActivity> rechargeDiscountsActivityInjector;
    private hz.a_2<
            com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsPresenter>
        rechargeDiscountsPresenter;

    private hu.a_2<WxShareImgActivity> wxShareImgActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgPresenter>
        wxShareImgPresenter;
    private hz.a_2<MarketingToolsService> marketingToolsService;

    private hu.a_2<ActivityDetailActivity> activityDetailActivityInjector;
    private hz.a_2<ActivityDetailPresenter> activityDetailPresenter;

    private hu.a_2<MembersListActivity> membersListActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.list.MembersListPresenter>
        membersListPresenter;

    private hu.a_2<MemberDetailActivity> memberDetailActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.detail.MemberDetailPresenter>
        memberDetailPresenter;

    private hu.a_2<MembersSearchActivity> membersSearchActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.search.MembersSearchPresenter>
        membersSearchPresenter;

    private hu.a_2<MemberBalanceActivity> memberBalanceActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.balance.MemberBalancePresenter>
        memberBalancePresenter;

    private hu.a_2<MemberServiceRecordActivity> memberServiceRecordActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.service.MemberServiceRecordPresenter>
        memberServicePresenter;

    private hu.a_2<MemberLatestServiceActivity> memberLatestServiceActivityInjector;
    private hz.a_2<com.garvoza.dispensers.ui.members.latestService.MemberLatestServicePresenter>
        memberLatestServicePresenter;

    private hu.a_2<DispensersApplication> application;

    /**
     * A null module is rejected before any initialize step runs, so no field is ever built from a
     * null module. The exception carries no message.
     */
    private ActivitySubcomponent(ShopServiceModule shopServiceModule) {
      if (shopServiceModule == null) {
        throw new NullPointerException();
      }
      this.shopServiceModule = shopServiceModule;
      // The three initialize steps must run in this order. Later steps read fields that earlier
      // steps assign, for example initialize3() reads memberLatestServicePresenter from
      // initialize2(). Each step also assigns its service fields before the presenters that take
      // them.
      initialize1();
      initialize2();
      initialize3();
    }

    /**
     * The presenters for activities from main through prepay are built here. Each service field is
     * assigned directly above the presenter that takes it.
     */
    private void initialize1() {
      this.context = hv.c_2.a(ContextFactory.create(shopServiceModule));
      this.mainPresenter = MainPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.appService);
      this.mainActivityInjector = MainActivityMembersInjector.create(hv.b_2.a(), mainPresenter);

      // loginService is declared further down the class, but only this assignment order matters.
      // It has to be set before loginPresenter is built on the next line.
      this.loginService = hv.c_2.a(LoginServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));

      this.loginPresenter = hv.c_2.a(LoginPresenter_Factory.create(hv.b_2.a(), loginService));
      this.loginActivityInjector = LoginActivity_MembersInjector.create(hv.b_2.a(), this.loginPresenter);


      // messageService, newPayService, h5Service, loginService and context are built from this
      // subcomponent's shopServiceModule together with the root retrofit field. The other services
      // come from the root component.
      this.messageService = hv.c_2.a(MessageServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.messagePresenter = MessagePresenterFactory.create(hv.b_2.a(), messageService);
      this.MessageListActivityInjector = MessageListActivity_MembersInjector.create(hv.b_2.a(), this.messagePresenter);

      this.personalPresenter = hv.c_2.a(PersonalCenterPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.userService, DispensersComponent.this.appService));
      this.personalCenterActivityInjector = PersonalCenterActivity_MembersInjector.create(hv.b_2.a(), this.personalPresenter);

      this.bankPresenter = BankPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.userService);
      this.bankActivityInjector = BankActivityMembersInjector.create(hv.b_2.a(), this.bankPresenter);

      this.bankEditPresenter = BankEditPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.userService);
      this.banKEditActivityInjector = BankEditActivity_MembersInjector.create(hv.b_2.a(), this.bankEditPresenter);

      this.reportListPresenter = ReportListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.reportService);
      this.reportListActivityInjector = ReportListActivityMembersInjector.create(hv.b_2.a(), this.reportListPresenter);

      this.reportDetailPresenter = ReportDetailPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.reportService);
      this.reportDetailActivityInjector = ReportDetailActivityMembersInjector.create(hv.b_2.a(), this.reportDetailPresenter);
      
      this.purchaseOrderPresenter = PurchaseOrderDetailPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.purchaseOrderService);
      this.purChaseOrderDetailActivityInjector = PurchaseOrderDetailActivity_MembersInjector.create(hv.b_2.a(), this.purchaseOrderPresenter);


      this.newPayService = hv.c_2.a(NewPayServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.paymentPresenter = PaymentPresenter_Factory.create(hv.b_2.a(), newPayService);
      this.paymentActivityInjector = PaymentActivity_MembersInjector.create(hv.b_2.a(), this.paymentPresenter);

      // h5Service is needed twice: by the H5Presenter members injector and by the H5 presenter
      // factory. Both of those are built below, so this line has to come first.
      this.h5Service = hv.c_2.a(H5ServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));

      this.h5PresenterProvider = H5PresenterMembersInjector.create(hv.b_2.a(), h5Service);
      // The presenter factory takes the members injector built on the line above as well as
      // h5Service. Swapping the two lines would hand it null.
      this.h5Presenter = hv.c_2.a(H5PresenterFactory.create(h5PresenterProvider, h5Service));
      this.h5ActivityInjector = H5Activity_MembersInjector.create(hv.b_2.a(), this.h5Presenter);

      this.prePayPresenter = PrePayPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.payService);
      this.prePayActivityInjector = PrePayActivity_MembersInjector.create(hv.b_2.a(), this.prePayPresenter);

    }

    /**
     * The presenters for the account, goods, scan, marketing card and member activities are built
     * here. The only activity-local services they need are shopActivitiesService and
     * marketingToolsService, which this method assigns itself.
     */
    private void initialize2() {
      this.accountManagerPresenter = AccountListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.accountManagerService);
      this.accountManagerActivityInjector = AccountManagerActivity_MembersInjector.create(hv.b_2.a(), this.accountManagerPresenter);

      this.accountManagerAddPresenter = AccountEditPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.accountManagerService);
      this.AccountManagerAddActivityInjector = AccountManagerAddActivity_MembersInjector.create(hv.b_2.a(), this.accountManagerAddPresenter);

      this.goodsListPresenter = GoodsListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.goodsListService, DispensersComponent.this.mallService);
      this.goodsListActivityInjector = GoodsListActivity_MembersInjector.create(hv.b_2.a(), this.goodsListPresenter);

      this.goodsPresenter = GoodsDetailPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.mallService);
      this.goodsDetailActivityInjector = GoodsDetailActivity_MembersInjector.create(hv.b_2.a(), this.goodsPresenter);
      
      // ScanPresenter's factory takes no service, only the value from hv.b_2.a().
      this.scanQrCodePresenter = hv.c_2.a(ScanPresenter_Factory.create(hv.b_2.a()));
      this.scanQrCodeActivityInjector = ScanQrCodeActivityMembersInjector.create(hv.b_2.a(), this.scanQrCodePresenter);

      // Built from this activity subcomponent's ShopServiceModule. It is read here by the edit and
      // replace card presenters, and later by FragmentSubcomponent for the card list. It must be
      // assigned before all of those.
      this.shopActivitiesService = hv.c_2.a(ShopActivitiesServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.editCardPresenter = EditCardPresenter_Factory.create(hv.b_2.a(), this.shopActivitiesService);
      this.editCardActivityInjector = EditCardActivity_MembersInjector.create(hv.b_2.a(), this.editCardPresenter);

      this.replaceCardPresenter = ReplaceCardPresenterFactory.create(hv.b_2.a(), this.shopActivitiesService);
      // Receives both replaceCardPresenter and editCardPresenter. editCardPresenter is assigned
      // above, and it must stay above; otherwise this injector would capture null.
      this.replaceCardActivityInjector = ReplaceCardMembersInjector.create(hv.b_2.a(), this.replaceCardPresenter, this.editCardPresenter);

      this.rechargeDiscountsPresenter = RechargeDiscountsPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.rechargeDiscountsService);
      this.rechargeDiscountsActivityInjector = RechargeDiscountsActivityInjector.create(hv.b_2.a(), this.rechargeDiscountsPresenter);

      // Assigned before wxShareImgPresenter, which takes it. FragmentSubcomponent also reads this
      // field for the marketing tools presenter.
      this.marketingToolsService = hv.c_2.a(MarketingToolsServiceFactory.create(shopServiceModule, DispensersComponent.this.retrofit));
      this.wxShareImgPresenter = WxShareImgPresenter_Factory.create(hv.b_2.a(), this.marketingToolsService);
      wxShareImgActivityInjector = WxShareImgActivity_MembersInjector.create(hv.b_2.a(), this.wxShareImgPresenter);

      // The activity detail presenter takes the root activitiesService. The fragment-level
      // activities presenters read the same root field.
      activityDetailPresenter = ActivityDetailPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.activitiesService);
      activityDetailActivityInjector = ActivityDetailMembersInjector.create(hv.b_2.a(), activityDetailPresenter);

      // All member screens take the same root memberService field.
      membersListPresenter = MembersListPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.memberService);
      membersListActivityInjector = MembersListActivity_MembersInjector.create(hv.b_2.a(), membersListPresenter);

      memberDetailPresenter = MemberDetailPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.memberService);
      memberDetailActivityInjector = MemberDetailActivity_MembersInjector.create(hv.b_2.a(), memberDetailPresenter);

      membersSearchPresenter = MembersSearchPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.memberService);
      membersSearchActivityInjector = MembersSearchActivity_MembersInjector.create(hv.b_2.a(), membersSearchPresenter);

      memberBalancePresenter = MemberBalancePresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.memberService);
      memberBalanceActivityInjector = MemberBalanceActivity_MembersInjector.create(hv.b_2.a(), memberBalancePresenter);

      memberServicePresenter = MemberPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.memberService);
      memberServiceRecordActivityInjector = MemberServiceRecordActivity_MembersInjector.create(hv.b_2.a(), memberServicePresenter);

      memberLatestServicePresenter = MemberLatestServicePresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.memberService);
     }

    private void initialize3() {
      // Reads memberLatestServicePresenter, which is only assigned at the end of initialize2().
      // This is why initialize3() must run after initialize2().
      memberLatestServiceActivityInjector = MemberLatestServiceActivity_MembersInjector.create(hv.b_2.a(), memberLatestServicePresenter);
      application = DispensersApplication_MembersInjector.create(hv.b_2.a(), DispensersComponent.this.retrofit);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityInjector.a(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityInjector.a(loginActivity);
    }

    @Override
    public void inject(MessageListActivity messageListActivity) {
      MessageListActivityInjector.a(messageListActivity);
    }

    @Override
    public void inject(MyQRCodeActivity myQRCodeActivity) {
      // No injector field is built for MyQRCodeActivity. The call goes straight to
      // hv.b_2.<MyQRCodeActivity>a(), with no presenter involved.
      hv.b_2.<MyQRCodeActivity>a().a(myQRCodeActivity);
    }

    @Override
    public void inject(
        com.garvoza.dispensers.ui.personal.PersonalCenterActivity personalCenterActivity) {
      personalCenterActivityInjector.a(personalCenterActivity);
    }

    @Override
    public void inject(BankActivity bankActivity) {
      bankActivityInjector.a(bankActivity);
    }

    @Override
    public void inject(BankEditActivity bankEditActivity) {
      banKEditActivityInjector.a(bankEditActivity);
    }

    @Override
    public void inject(ReportListActivity reportListActivity) {
      reportListActivityInjector.a(reportListActivity);
    }

    @Override
    public void inject(ReportDetailActivity reportDetailActivity) {
      reportDetailActivityInjector.a(reportDetailActivity);
    }

    @Override
    public void inject(PurchaseOrderDetailActivity purchaseOrderDetailActivity) {
      purChaseOrderDetailActivityInjector.a(purchaseOrderDetailActivity);
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
      paymentActivityInjector.a(paymentActivity);
    }

    @Override
    public void inject(H5Activity h5Activity) {
      h5ActivityInjector.a(h5Activity);
    }

    @Override
    public void inject(BuyOrderListActivity buyOrderListActivity) {
      // BuyOrderListActivity has no stored injector or presenter here. Its list fragment is
      // injected separately through FragmentSubcomponent.
      hv.b_2.<BuyOrderListActivity>a().a(buyOrderListActivity);
    }

    @Override
    public void inject(PrePayActivity prePayActivity) {
      prePayActivityInjector.a(prePayActivity);
    }

    @Override
    public void inject(ServiceManagerActivity serviceManagerActivity) {
      // ServiceManagerActivity has no stored injector. The presenter and adapter are injected into
      // ServiceManagerFragment through FragmentSubcomponent.
      hv.b_2.<ServiceManagerActivity>a().a(serviceManagerActivity);
    }

    @Override
    public void inject(AccountManagerActivity accountManagerActivity) {
      accountManagerActivityInjector.a(accountManagerActivity);
    }

    @Override
    public void inject(AccountManagerAddActivity accountManagerAddActivity) {
      AccountManagerAddActivityInjector.a(accountManagerAddActivity);
    }

    @Override
    public void inject(GoodsListActivity goodsListActivity) {
      goodsListActivityInjector.a(goodsListActivity);
    }

    @Override
    public void inject(GoodsDetailActivity goodsDetailActivity) {
      goodsDetailActivityInjector.a(goodsDetailActivity);
    }

    @Override
    public void inject(ScanQrCodeActivity scanQrCodeActivity) {
      scanQrCodeActivityInjector.a(scanQrCodeActivity);
    }

    @Override
    public void inject(EditCardActivity editCardActivity) {
      editCardActivityInjector.a(editCardActivity);
    }

    @Override
    public void inject(CardListActivity cardListActivity) {
      // CardListActivity has no stored injector. CardListPresenter belongs to CardListFragment in
      // FragmentSubcomponent.
      hv.b_2.<CardListActivity>a().a(cardListActivity);
    }

    @Override
    public void inject(ReplaceCardActivity replaceCardActivity) {
      replaceCardActivityInjector.a(replaceCardActivity);
    }

    @Override
    public void inject(RechargeDiscountsActivity rechargeDiscountsActivity) {
      rechargeDiscountsActivityInjector.a(rechargeDiscountsActivity);
    }

    @Override
    public void inject(WxShareImgActivity wxShareImgActivity) {
      wxShareImgActivityInjector.a(wxShareImgActivity);
    }

    @Override
    public void inject(ActivityDetailActivity activityDetailActivity) {
      activityDetailActivityInjector.a(activityDetailActivity);
    }

    @Override
    public void inject(MembersListActivity membersListActivity) {
      membersListActivityInjector.a(membersListActivity);
    }

    @Override
    public void inject(MemberDetailActivity memberDetailActivity) {
      memberDetailActivityInjector.a(memberDetailActivity);
    }

    @Override
    public void inject(MembersSearchActivity membersSearchActivity) {
      membersSearchActivityInjector.a(membersSearchActivity);
    }

    @Override
    public void inject(MemberBalanceActivity memberBalanceActivity) {
      memberBalanceActivityInjector.a(memberBalanceActivity);
    }

    @Override
    public void inject(MemberServiceRecordActivity memberServiceRecordActivity) {
      memberServiceRecordActivityInjector.a(memberServiceRecordActivity);
    }

    @Override
    public void inject(MemberLatestServiceActivity memberLatestServiceActivity) {
      memberLatestServiceActivityInjector.a(memberLatestServiceActivity);
    }

    private hz.a_2<LoginService> loginService;

    @Override
    public FragmentInjector createFragmentInjector(FragmentModule fragmentModule) {
      return new FragmentSubcomponent(fragmentModule);
    }

    /**
     * Fragment-level injector, nested in ActivitySubcomponent so it can read both activity-level
     * fields (ActivitySubcomponent.this) and root fields (DispensersComponent.this). Services
     * built from FragmentModule, such as orderListService, belong to one instance of this class.
     */
    private final class FragmentSubcomponent implements FragmentInjector {
      private final FragmentModule fragmentModule;

      private hz.a_2<Fragment> fragment;

      private hu.a_2<MainFragment> mainFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter>
          mainFragmentPresenter;

      private hz.a_2<OrderListService> orderListService;
      private hu.a_2<OrderListFragment> orderListFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.main.fragment.order.OrderListPresenter>
          orderListPresenter;

      private hu.a_2<MallListFragment> mallListFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenter>
          mallListPresenter;

      private hu.a_2<ShowAllShowAllOrderFragment> orderAdapterFragmentInjector;
      private hz.a_2<
              com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderPresenter>
          orderAdapterPresenter;

      private hu.a_2<BuyOrderListFragment> buyOrderListFragmentInjector;
      private hz.a_2<purchaseorder.presenter.PurchaseOrderListPresenter>
          purchaseOrderPresenter;

      private hz.a_2<ServiceManagerListAdapter> serviceManagerListAdapter;
      private hu.a_2<ServiceManagerFragment> serviceManagerFragmentInjector;
      private hz.a_2<servicemanager.presenter.ServiceManagerPresenter>
          serviceManagerPresenter;

      private hu.a_2<CarBrandSelectFragment> carBrandSelectFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandPresenter>
          carBrandPresenter;

      private hu.a_2<ScreeningFragment> screeningFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.goodslist.screening.ScreeningPresenter>
          screeningPresenter;

      private hu.a_2<CarGroupSelectFragment> carGroupSelectFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupPresenter>
          carGroupPresenter;

      private hu.a_2<CarModelSelectFragment> carModelSelectFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelPresenter>
          carModelPresenter;

      private hu.a_2<CardListFragment> cardListFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListPresenter>
          cardListPresenter;

      private hu.a_2<MarketingToolsFragment> marketingToolsFragmentInjector;
      private hz.a_2<com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter>
          marketingToolsPresenter;

      private hu.a_2<ActivitiesFragment> activitiesFragmentInjector;
      private hz.a_2<ActivitiesPresenter> activitiesPresenter;

      private hu.a_2<ActivitiesListFragment> activitiesListFragmentInjector;
      private hz.a_2<ActivitiesListPresenter> activitiesListPresenter;

      private hu.a_2<DispensersApplication> application;
      private hu.a_2<MainActivity> mainActivityInjector;
      private hu.a_2<LoginActivity> loginActivityInjector;
      private hu.a_2<MessageListActivity> MessageListActivityInjector;
      private hu.a_2<PersonalCenterActivity> personalCenterActivityInjector;
      private hu.a_2<BankActivity> bankActivityInjector;
      private hu.a_2<BankEditActivity> banKEditActivityInjector;
      private hu.a_2<ReportListActivity> reportListActivityInjector;
      private hu.a_2<ReportDetailActivity> reportDetailActivityInjector;
      private hu.a_2<PurchaseOrderDetailActivity> purChaseOrderDetailActivityInjector;
      private hu.a_2<PaymentActivity> paymentActivityInjector;
      private hu.a_2<H5Activity> h5ActivityInjector;
      private hu.a_2<PrePayActivity> prePayActivityInjector;
      private hu.a_2<AccountManagerActivity> accountManagerActivityInjector;
      private hu.a_2<AccountManagerAddActivity> AccountManagerAddActivityInjector;
      private hu.a_2<GoodsListActivity> goodsListActivityInjector;
      private hu.a_2<GoodsDetailActivity> goodsDetailActivityInjector;
      private hu.a_2<ScanQrCodeActivity> scanQrCodeActivityInjector;
      private hu.a_2<EditCardActivity> editCardActivityInjector;
      private hu.a_2<H5Presenter> h5PresenterInjector;
      private hu.a_2<ReplaceCardActivity> replaceCardActivityInjector;
      private hu.a_2<RechargeDiscountsActivity> rechargeDiscountsActivityInjector;
      private hu.a_2<WxShareImgActivity> wxShareImgActivityInjector;
      private hu.a_2<ActivityDetailActivity> activityDetailActivityInjector;
      private hu.a_2<MembersListActivity> membersListActivityInjector;
      private hu.a_2<MemberDetailActivity> memberDetailActivityInjector;
      private hu.a_2<MembersSearchActivity> membersSearchActivityInjector;
      private hu.a_2<MemberBalanceActivity> memberBalanceActivityInjector;
      private hu.a_2<MemberServiceRecordActivity> memberServiceRecordActivityInjector;
      private hu.a_2<MemberLatestServiceActivity> memberLatestServiceActivityInjector;

      private FragmentSubcomponent(FragmentModule fragmentModule) {
        if (fragmentModule == null) {
          throw new NullPointerException();
        }
        this.fragmentModule = fragmentModule;
        // Order matters as in the activity subcomponent. initialize1() builds fields that the
        // fragment inject methods use. initialize2() to initialize4() only read fields that the
        // enclosing subcomponents already hold.
        initialize1();
        initialize2();
        initialize3();
        // initialize4() rebuilds an application injector from the root retrofit field. The root
        // inject(DispensersApplication) uses the root component's own field, not this one.
        initialize4();
      }

      /**
       * The fragment field is built from fragmentModule first, followed by the presenters and
       * injectors for each fragment type.
       */
      private void initialize1() {
        fragment = hv.c_2.a(FragmentProvider.create(fragmentModule));
        // The fragment presenters are built from root services such as mainService, mallService
        // and carSelectListService. They do not depend on FragmentModule, except for the order
        // list pair below.
        this.mainFragmentPresenter = hv.c_2.a(MainFragmentPresenter_Factory.create(hv.b_2.a(), DispensersComponent.this.mainService));
        this.mainFragmentInjector = MainFragment_MembersInjector.create(hv.b_2.a(), this.mainFragmentPresenter);

        // One orderListService field per fragment subcomponent, shared by orderListPresenter and
        // orderAdapterPresenter below. It must be assigned before both of them.
        this.orderListService = hv.c_2.a(OrderListServiceFactory.create(fragmentModule, DispensersComponent.this.retrofit));
        this.orderListPresenter = hv.c_2.a(OrderListPresenter_Factory.create(hv.b_2.a(), orderListService));
        this.orderListFragmentInjector = OrderListFragment_MembersInjector.create(hv.b_2.a(), this.orderListPresenter);

        this.mallListPresenter = com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.mallService);
        this.mallListFragmentInjector = MallListFragmentMembersInjector.create(hv.b_2.a(), this.mallListPresenter);

        // The "show all" order presenter takes the same orderListService field as
        // orderListPresenter above. Both therefore read one field value within one
        // FragmentSubcomponent.
        this.orderAdapterPresenter = hv.c_2.a(ShowAllOrderPresenterFactory.create(hv.b_2.a(), orderListService));
        this.orderAdapterFragmentInjector =
            ShowAllOrderFragment_MembersInjector.create(hv.b_2.a(), this.orderAdapterPresenter);

        this.purchaseOrderPresenter = PurchaseOrderListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.purchaseOrderService);
        this.buyOrderListFragmentInjector = BuyOrderListFragment_MembersInjector.create(hv.b_2.a(), this.purchaseOrderPresenter);

        this.serviceManagerPresenter = ServiceManagerPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.serviceManagerService);
        // The adapter is passed to the ServiceManagerFragment injector together with the
        // presenter. Both must be assigned before the next line.
        this.serviceManagerListAdapter = ServiceManagerListAdapterProvider.create(hv.b_2.a());
        this.serviceManagerFragmentInjector = ServiceManagerFragmentMembersInjector.create(hv.b_2.a(), this.serviceManagerPresenter, this.serviceManagerListAdapter);

        this.carBrandPresenter = BrandPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.carSelectListService);
        this.carBrandSelectFragmentInjector = CarBrandSelectFragment_MembersInjector.create(hv.b_2.a(), this.carBrandPresenter);

        this.screeningPresenter = ScreeningPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.goodsListService);
        this.screeningFragmentInjector = ScreeningFragmentMembersInjector.create(hv.b_2.a(), this.screeningPresenter);

        // The car brand, group and model presenters all take the same root carSelectListService
        // field.
        this.carGroupPresenter = CarGroupPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.carSelectListService);
        this.carGroupSelectFragmentInjector = CarGroupSelectFragmentMembersInjector.create(hv.b_2.a(), this.carGroupPresenter);

        this.carModelPresenter = CarModelPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.carSelectListService);
        this.carModelSelectFragmentInjector = CarModelSelectFragmentMembersInjector.create(hv.b_2.a(), this.carModelPresenter);

        // Reads the enclosing ActivitySubcomponent's shopActivitiesService, so card list fragments
        // use the same field value as EditCardActivity and ReplaceCardActivity of that activity
        // subcomponent. The value is already set, because the ActivitySubcomponent constructor
        // finishes before createFragmentInjector can be called on it.
        this.cardListPresenter = CardListPresenter_Factory.create(hv.b_2.a(),  ActivitySubcomponent.this.shopActivitiesService);
        this.cardListFragmentInjector = CardListFragment_MembersInjector.create(hv.b_2.a(), this.cardListPresenter);

        // Mixes three sources: marketingToolsService from the enclosing activity subcomponent,
        // plus two root-level services. Moving this presenter to another level means all three
        // must still be reachable from there.
        this.marketingToolsPresenter = ToolsProviderFactory.create(hv.b_2.a(), ActivitySubcomponent.this.marketingToolsService, DispensersComponent.this.rechargeDiscountsService, DispensersComponent.this.serviceManagerService);
        this.marketingToolsFragmentInjector = MarketingToolsFragment_MembersInjector.create(hv.b_2.a(), this.marketingToolsPresenter);

        this.activitiesPresenter = ActivitiesPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.activitiesService);
        this.activitiesFragmentInjector = ActivitiesFragmentMembersInjector.create(hv.b_2.a(), this.activitiesPresenter);

        this.activitiesListPresenter = ActivitiesListPresenterFactory.create(hv.b_2.a(), DispensersComponent.this.activitiesService);
        this.activitiesListFragmentInjector = ActivitiesListFragment_MembersInjector.create(hv.b_2.a(), this.activitiesListPresenter);
      }

      private void initialize2() {
        // Reads presenter fields of the enclosing ActivitySubcomponent, which its constructor has
        // already filled. If one of those presenters is moved or renamed there, it must be changed
        // here as well.
        this.mainActivityInjector = MainActivityMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.mainPresenter);
        this.loginActivityInjector = LoginActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.loginPresenter);
        this.MessageListActivityInjector = MessageListActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.messagePresenter);
        this.personalCenterActivityInjector = PersonalCenterActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.personalPresenter);
        this.bankActivityInjector = BankActivityMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.bankPresenter);
        this.banKEditActivityInjector = BankEditActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.bankEditPresenter);
        this.reportListActivityInjector = ReportListActivityMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.reportListPresenter);
        this.reportDetailActivityInjector = ReportDetailActivityMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.reportDetailPresenter);
        this.purChaseOrderDetailActivityInjector = PurchaseOrderDetailActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.purchaseOrderPresenter);
        this.paymentActivityInjector = PaymentActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.paymentPresenter);

        // Built from the activity subcomponent's h5Service, matching the pairing used at activity
        // level.
        this.h5PresenterInjector = H5PresenterMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.h5Service);
        this.h5ActivityInjector = H5Activity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.h5Presenter);

        this.prePayActivityInjector = PrePayActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.prePayPresenter);
      }

      private void initialize3() {
        this.accountManagerActivityInjector = AccountManagerActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.accountManagerPresenter);
        this.AccountManagerAddActivityInjector = AccountManagerAddActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.accountManagerAddPresenter);
        this.goodsListActivityInjector = GoodsListActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.goodsListPresenter);
        this.goodsDetailActivityInjector = GoodsDetailActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.goodsPresenter);
        this.scanQrCodeActivityInjector = ScanQrCodeActivityMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.scanQrCodePresenter);
        this.editCardActivityInjector = EditCardActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.editCardPresenter);

        // Same pairing as in the activity subcomponent: the replace card injector also takes the
        // edit card presenter.
        this.replaceCardActivityInjector = ReplaceCardMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.replaceCardPresenter, ActivitySubcomponent.this.editCardPresenter);
        this.rechargeDiscountsActivityInjector = RechargeDiscountsActivityInjector.create(hv.b_2.a(), ActivitySubcomponent.this.rechargeDiscountsPresenter);
        this.wxShareImgActivityInjector = WxShareImgActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.wxShareImgPresenter);
        this.activityDetailActivityInjector = ActivityDetailMembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.activityDetailPresenter);

        this.membersListActivityInjector = MembersListActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.membersListPresenter);
        this.memberDetailActivityInjector = MemberDetailActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.memberDetailPresenter);
        this.membersSearchActivityInjector = MembersSearchActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.membersSearchPresenter);
        this.memberBalanceActivityInjector = MemberBalanceActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.memberBalancePresenter);
        this.memberServiceRecordActivityInjector = MemberServiceRecordActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.memberServicePresenter);
        this.memberLatestServiceActivityInjector = MemberLatestServiceActivity_MembersInjector.create(hv.b_2.a(), ActivitySubcomponent.this.memberLatestServicePresenter);
      }

      private void initialize4() {
        application = DispensersApplication_MembersInjector.create(hv.b_2.a(), DispensersComponent.this.retrofit);
      }

      @Override
      public void inject(MainFragment mainFragment) {
        mainFragmentInjector.a(mainFragment);
      }

      @Override
      public void inject(OrderListFragment orderListFragment) {
        orderListFragmentInjector.a(orderListFragment);
      }

      @Override
      public void inject(MallListFragment mallListFragment) {
        mallListFragmentInjector.a(mallListFragment);
      }


      @Override
      public void inject(ShowAllShowAllOrderFragment showAllOrderFragment) {
        orderAdapterFragmentInjector.a(showAllOrderFragment);
      }

      @Override
      public void inject(BuyOrderListFragment buyOrderListFragment) {
        buyOrderListFragmentInjector.a(buyOrderListFragment);
      }

      @Override
      public void inject(ServiceManagerFragment serviceManagerFragment) {
        serviceManagerFragmentInjector.a(serviceManagerFragment);
      }

      @Override
      public void inject(CarBrandSelectFragment carBrandSelectFragment) {
        carBrandSelectFragmentInjector.a(carBrandSelectFragment);
      }

      @Override
      public void inject(ScreeningFragment screeningFragment) {
        screeningFragmentInjector.a(screeningFragment);
      }

      @Override
      public void inject(CarGroupSelectFragment carGroupSelectFragment) {
        carGroupSelectFragmentInjector.a(carGroupSelectFragment);
      }

      @Override
      public void inject(CarModelSelectFragment carModelSelectFragment) {
        carModelSelectFragmentInjector.a(carModelSelectFragment);
      }

      @Override
      public void inject(CardListFragment cardListFragment) {
        cardListFragmentInjector.a(cardListFragment);
      }

      @Override
      public void inject(MarketingToolsFragment marketingToolsFragment) {
        marketingToolsFragmentInjector.a(marketingToolsFragment);
      }

      @Override
      public void inject(ActivitiesFragment activitiesFragment) {
        activitiesFragmentInjector.a(activitiesFragment);
      }


      @Override
      public void inject(ActivitiesListFragment activitiesListFragment) {
        activitiesListFragmentInjector.a(activitiesListFragment);
      }
    }
  }

  public static final class Builder {
    private CoreServiceModule apiModule;

    private Builder() {}

    /**
     * When apiModule was never set, a default CoreServiceModule is created. The default is stored
     * on this Builder, so a second build() call reuses that same module object. Each call returns
     * a new DispensersComponent with its own fields.
     */
    public AppInjector build() {
      if (apiModule == null) {
        this.apiModule = new CoreServiceModule();
      }
      return new DispensersComponent(this);
    }

    /**
     * Rejects null with a NullPointerException whose message is "dispensersApiModule", instead of
     * letting build() fall back to the default. Calling this again replaces the earlier module;
     * the last value wins.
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
