/*
 * Declares one injection entry point per activity type, plus a factory for the fragment-level
 * injector. Callers reach it through ComponentProvider, and AppInjector.createActivityInjector
 * builds it from a ShopServiceModule. Each activity passes itself to the matching overload so its
 * dependencies get filled in.
 */
package app.di;

import app.di2.FragmentModule;

import com.garvoza.dispensers.ui.MyQRCodeActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerAddActivity;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailActivity;
import com.garvoza.dispensers.ui.marketingtools.createcards.CardListActivity;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsActivity;
import com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardActivity;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgActivity;
import com.garvoza.dispensers.ui.members.balance.MemberBalanceActivity;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServiceActivity;
import com.garvoza.dispensers.ui.members.list.MembersListActivity;
import com.garvoza.dispensers.ui.members.search.MembersSearchActivity;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity;
import com.garvoza.dispensers.ui.message.MessageListActivity;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity;
import com.garvoza.dispensers.ui.prepay.PrePayActivity;
import com.garvoza.dispensers.ui.purchase.BuyOrderListActivity;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity;
import com.garvoza.dispensers.ui.report.ReportDetailActivity;
import com.garvoza.dispensers.ui.report.ReportListActivity;
import com.garvoza.dispensers.ui.scan.ScanQrCodeActivity;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerActivity;

/**
 * activity依赖注入器
 */
public interface ActivityInjector {

    /**
     * Builds a FragmentInjector for the fragment types it lists, configured by the given
     * FragmentModule. It sits beneath this activity-level injector.
     */
    FragmentInjector createFragmentInjector(FragmentModule fragmentModule);

    /**
     * Java chooses among these overloads at compile time from the argument's declared type. An
     * activity must therefore be passed as its concrete class, and a new activity needs its own
     * method added here. A subclass of a listed activity would silently match its parent's
     * overload.
     */
    void inject(MyQRCodeActivity activity);

    void inject(AccountManagerActivity activity);

    void inject(AccountManagerAddActivity activity);

    void inject(BankActivity activity);

    void inject(BankEditActivity activity);

    void inject(GoodsDetailActivity activity);

    void inject(GoodsListActivity activity);

    void inject(H5Activity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(ActivityDetailActivity activity);

    void inject(CardListActivity activity);

    void inject(EditCardActivity activity);

    void inject(RechargeDiscountsActivity activity);

    void inject(ReplaceCardActivity activity);

    void inject(WxShareImgActivity activity);

    void inject(MemberBalanceActivity activity);

    void inject(MemberDetailActivity activity);

    void inject(MemberLatestServiceActivity activity);

    void inject(MembersListActivity activity);

    void inject(MembersSearchActivity activity);

    void inject(MemberServiceRecordActivity activity);

    void inject(MessageListActivity activity);

    void inject(PaymentActivity activity);

    void inject(PersonalCenterActivity activity);

    void inject(PrePayActivity activity);

    void inject(PurchaseOrderDetailActivity activity);

    void inject(ReportDetailActivity activity);

    void inject(ReportListActivity activity);

    void inject(ScanQrCodeActivity activity);

    void inject(ServiceManagerActivity activity);

    void inject(BuyOrderListActivity activity);//我的采购单
}
