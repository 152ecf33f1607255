/*
 * Registers the app's home-side navigation routes with RouteNavigator. map() builds one RouteInfo
 * per route in a single straight pass. For each route it sets a path, a target activity and the
 * clearTop, needLogin and decodeParams flags, and, for routes that take arguments, paramTypes,
 * queryKeys and extraKeys arrays; it then hands the route to RouteNavigator.register. Nothing is
 * registered until map() runs, and the only state involved is whatever RouteNavigator keeps. Two
 * routes copy their settings from the purchase-order list route, so that route must be fully set
 * up before the copies are made.
 */
package com.garvoza.common.router;

import com.garvoza.dispensers.ui.MyQRCodeActivity;
import com.garvoza.dispensers.ui.accountmanager.AccountManagerActivity;
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.login.SplashActivity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailActivity;
import com.garvoza.dispensers.ui.mall.search.MallSearchActivity;
import com.garvoza.dispensers.ui.marketingtools.createcards.CardListActivity;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsActivity;
import com.garvoza.dispensers.ui.marketingtools.replacecard.ReplaceCardActivity;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgActivity;
import com.garvoza.dispensers.ui.members.balance.MemberBalanceActivity;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServiceActivity;
import com.garvoza.dispensers.ui.members.list.MembersListActivity;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity;
import com.garvoza.dispensers.ui.purchase.BuyOrderListActivity;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity;
import com.garvoza.dispensers.ui.report.ReportDetailActivity;
import com.garvoza.dispensers.ui.report.ReportListActivity;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerActivity;

import router.RouteInfo;
import router.RouteNavigator;

/**
 * 首页跳转
 */

public final class XKRouterMapHome {

    /**
     * There is no branching or input here. Every path string is distinct. In each route that sets
     * keys, the queryKeys and extraKeys arrays are identical, so the query name and the extra name
     * always match.
     */
    public static void map() {
        //微信分享图
        RouteInfo couponsQrCode = new RouteInfo();
        // This route sets no paramTypes, queryKeys or extraKeys, so whatever RouteInfo holds by
        // default applies. The same is true of the other marketing screens, splash, accountManage,
        // serviceOnOff, purchaseOrder/list, marketing/shopVipList and inspection.
        couponsQrCode.setPath("marketing/beautyQrCode");
        couponsQrCode.setClearTop(false);
        couponsQrCode.setDecodeParams(false);
        couponsQrCode.setTargetClass(WxShareImgActivity.class);
        couponsQrCode.setNeedLogin(false);
        RouteNavigator.register(couponsQrCode);
        //换卡
        RouteInfo oldCardPlaceOnFile = new RouteInfo();
        oldCardPlaceOnFile.setPath("marketing/oldCard");
        oldCardPlaceOnFile.setClearTop(false);
        oldCardPlaceOnFile.setDecodeParams(false);
        oldCardPlaceOnFile.setTargetClass(ReplaceCardActivity.class);
        oldCardPlaceOnFile.setNeedLogin(false);
        RouteNavigator.register(oldCardPlaceOnFile);
        //添加卡
        RouteInfo marketingAddCard = new RouteInfo();
        // The path and the target activity are linked only by this registration. Renaming the path
        // here changes what callers must pass to reach EditCardActivity.
        marketingAddCard.setPath("marketing/addCard");
        marketingAddCard.setClearTop(false);
        marketingAddCard.setDecodeParams(false);
        marketingAddCard.setTargetClass(EditCardActivity.class);
        marketingAddCard.setNeedLogin(false);
        RouteNavigator.register(marketingAddCard);

        //充值优惠
        RouteInfo marketingGiveRecord = new RouteInfo();
        // marketing/recharge opens RechargeDiscountsActivity and carries no keys.
        marketingGiveRecord.setPath("marketing/recharge");
        marketingGiveRecord.setClearTop(false);
        marketingGiveRecord.setDecodeParams(false);
        marketingGiveRecord.setTargetClass(RechargeDiscountsActivity.class);
        marketingGiveRecord.setNeedLogin(false);
        RouteNavigator.register(marketingGiveRecord);
        //卡列表
        RouteInfo marketingCardList = new RouteInfo();
        marketingCardList.setPath("marketing/cardList");
        marketingCardList.setClearTop(false);
        marketingCardList.setDecodeParams(false);
        marketingCardList.setTargetClass(CardListActivity.class);
        marketingCardList.setNeedLogin(false);
        RouteNavigator.register(marketingCardList);
        //内嵌浏览器
        RouteInfo web = new RouteInfo();
        // In every route here, paramTypes, queryKeys and extraKeys are kept the same length and in
        // the same order, so entry i of each names the same parameter. This route has a single
        // entry, url. Adding a parameter means extending all three arrays together.
        web.setParamTypes(new String[]{"s"});
        web.setPath("web/webView");
        web.setClearTop(false);
        // web/webView is the only route here with decodeParams set to true. Every other route sets
        // it false, and the two copied routes inherit false from purchaseOrder/list.
        web.setDecodeParams(true);
        web.setTargetClass(H5Activity.class);
        web.setNeedLogin(false);
        web.setQueryKeys(new String[]{"url"});
        web.setExtraKeys(new String[]{"url"});
        RouteNavigator.register(web);
        //活动详情页
        RouteInfo activityDetailActivity = new RouteInfo();
        // Type codes such as "s", "d" and "b" are passed through as written. This table only pairs
        // each one with a key, one code per key. This route has one pair: activityId with code d.
        activityDetailActivity.setParamTypes(new String[]{"d"});
        activityDetailActivity.setPath("activity/detail");
        activityDetailActivity.setClearTop(false);
        activityDetailActivity.setDecodeParams(false);
        activityDetailActivity.setTargetClass(ActivityDetailActivity.class);
        activityDetailActivity.setNeedLogin(false);
        activityDetailActivity.setQueryKeys(new String[]{"activityId"});
        activityDetailActivity.setExtraKeys(new String[]{"activityId"});
        RouteNavigator.register(activityDetailActivity);
        //回到首页
        RouteInfo hemo = new RouteInfo();
        // The tabName query value becomes the tabName extra.
        hemo.setParamTypes(new String[]{"s"});
        hemo.setPath("home");
        // home and mall/commodityDetail are the only routes that set clearTop to true. Every other
        // route keeps it false, including the two copies, which inherit it.
        hemo.setClearTop(true);
        hemo.setDecodeParams(false);
        hemo.setTargetClass(MainActivity.class);
        hemo.setNeedLogin(false);
        hemo.setQueryKeys(new String[]{"tabName"});
        hemo.setExtraKeys(new String[]{"tabName"});
        RouteNavigator.register(hemo);
        //跳转商城搜索页面
        RouteInfo mallSearch = new RouteInfo();
        // mall/search takes one parameter, searchUrl, with code s.
        mallSearch.setParamTypes(new String[]{"s"});
        mallSearch.setPath("mall/search");
        mallSearch.setClearTop(false);
        mallSearch.setDecodeParams(false);
        mallSearch.setTargetClass(MallSearchActivity.class);
        mallSearch.setNeedLogin(false);
        mallSearch.setQueryKeys(new String[]{"searchUrl"});
        mallSearch.setExtraKeys(new String[]{"searchUrl"});
        RouteNavigator.register(mallSearch);
        //启动页
        RouteInfo open = new RouteInfo();
        open.setPath("splash");
        open.setClearTop(false);
        open.setDecodeParams(false);
        open.setTargetClass(SplashActivity.class);
        open.setNeedLogin(false);
        RouteNavigator.register(open);
        //账户管理
        RouteInfo accountManageActivity = new RouteInfo();
        accountManageActivity.setPath("accountManage");
        accountManageActivity.setClearTop(false);
        accountManageActivity.setDecodeParams(false);
        accountManageActivity.setTargetClass(AccountManagerActivity.class);
        accountManageActivity.setNeedLogin(false);
        RouteNavigator.register(accountManageActivity);
        //商品列表activity
        RouteInfo goodsListActivity = new RouteInfo();
        // mall/list takes three parameters in this order: categoryId and listType with code d,
        // then searchKeyWord with code s. Reordering one array without the others would pair a key
        // with the wrong code.
        goodsListActivity.setParamTypes(new String[]{"d", "d", "s"});
        goodsListActivity.setPath("mall/list");
        goodsListActivity.setClearTop(false);
        goodsListActivity.setDecodeParams(false);
        goodsListActivity.setTargetClass(GoodsListActivity.class);
        goodsListActivity.setNeedLogin(false);
        goodsListActivity.setQueryKeys(new String[]{"categoryId", "listType", "searchKeyWord"});
        goodsListActivity.setExtraKeys(new String[]{"categoryId", "listType", "searchKeyWord"});
        RouteNavigator.register(goodsListActivity);

        //支付页面
        RouteInfo paymentActivity = new RouteInfo();
        // pay/payment takes one parameter, orderId, with code s.
        paymentActivity.setParamTypes(new String[]{"s"});
        paymentActivity.setPath("pay/payment");
        paymentActivity.setClearTop(false);
        paymentActivity.setDecodeParams(false);
        paymentActivity.setTargetClass(PaymentActivity.class);
        paymentActivity.setNeedLogin(false);
        paymentActivity.setQueryKeys(new String[]{"orderId"});
        paymentActivity.setExtraKeys(new String[]{"orderId"});
        RouteNavigator.register(paymentActivity);
        //服务开关
        RouteInfo serviceActivity = new RouteInfo();
        serviceActivity.setPath("serviceOnOff");
        serviceActivity.setClearTop(false);
        serviceActivity.setDecodeParams(false);
        serviceActivity.setTargetClass(ServiceManagerActivity.class);
        serviceActivity.setNeedLogin(false);
        RouteNavigator.register(serviceActivity);
        //采购单详情
        RouteInfo checkStandardActivity = new RouteInfo();
        // purchaseOrder/detail targets PurchaseOrderDetailActivity with orderCode (code s) and
        // isBackToMsgList (code b).
        checkStandardActivity.setParamTypes(new String[]{"s", "b"});
        checkStandardActivity.setPath("purchaseOrder/detail");
        checkStandardActivity.setClearTop(false);
        checkStandardActivity.setDecodeParams(false);
        checkStandardActivity.setTargetClass(PurchaseOrderDetailActivity.class);
        checkStandardActivity.setNeedLogin(false);
        checkStandardActivity.setQueryKeys(new String[]{"orderCode", "isBackToMsgList"});
        checkStandardActivity.setExtraKeys(new String[]{"orderCode", "isBackToMsgList"});
        RouteNavigator.register(checkStandardActivity);
        //采购单列表
        RouteInfo buyCartActivity = new RouteInfo();
        // purchaseOrder/list sets no paramTypes or keys. The two routes below copy all of its
        // settings, including the ones left unset, so they open the same screen with the same
        // flags.
        buyCartActivity.setPath("purchaseOrder/list");
        buyCartActivity.setClearTop(false);
        buyCartActivity.setDecodeParams(false);
        buyCartActivity.setTargetClass(BuyOrderListActivity.class);
        buyCartActivity.setNeedLogin(false);
        RouteNavigator.register(buyCartActivity);
        //等待付款
        RouteInfo waitPayActivity = new RouteInfo();
        // This copies every setting from buyCartActivity as it stands now, so
        // purchaseOrder/list/payWait opens BuyOrderListActivity exactly as purchaseOrder/list
        // does. A setter called on buyCartActivity before this point reaches both routes; one
        // called after it does not reach this route.
        waitPayActivity.setPath("purchaseOrder/list/payWait");
        waitPayActivity.setTargetClass(buyCartActivity.getTargetClass());
        waitPayActivity.setQueryKeys(buyCartActivity.getQueryKeys());
        waitPayActivity.setExtraKeys(buyCartActivity.getExtraKeys());
        waitPayActivity.setParamTypes(buyCartActivity.getParamTypes());
        waitPayActivity.setClearTop(buyCartActivity.isClearTop());
        waitPayActivity.setNeedLogin(buyCartActivity.isNeedLogin());
        waitPayActivity.setDecodeParams(buyCartActivity.isDecodeParams());
        RouteNavigator.register(waitPayActivity);
        //已经付款
        RouteInfo paiedActivity = new RouteInfo();
        // purchaseOrder/list/paid is built the same way as payWait and differs from it only in its
        // path.
        paiedActivity.setPath("purchaseOrder/list/paid");
        paiedActivity.setTargetClass(buyCartActivity.getTargetClass());
        paiedActivity.setQueryKeys(buyCartActivity.getQueryKeys());
        paiedActivity.setExtraKeys(buyCartActivity.getExtraKeys());
        paiedActivity.setParamTypes(buyCartActivity.getParamTypes());
        paiedActivity.setClearTop(buyCartActivity.isClearTop());
        paiedActivity.setNeedLogin(buyCartActivity.isNeedLogin());
        paiedActivity.setDecodeParams(buyCartActivity.isDecodeParams());
        RouteNavigator.register(paiedActivity);

        // member/latestService takes only memberId. It shares the memberId key and code s with
        // marketing/shopVipDetail, member/serviceRecord and member/balanceRecord, while all four
        // paths differ.
        RouteInfo memberLatestServiceRecord = new RouteInfo();
        memberLatestServiceRecord.setParamTypes(new String[]{"s"});
        memberLatestServiceRecord.setPath("member/latestService");
        memberLatestServiceRecord.setClearTop(false);
        memberLatestServiceRecord.setDecodeParams(false);
        memberLatestServiceRecord.setTargetClass(MemberLatestServiceActivity.class);
        memberLatestServiceRecord.setNeedLogin(false);
        memberLatestServiceRecord.setQueryKeys(new String[]{"memberId"});
        memberLatestServiceRecord.setExtraKeys(new String[]{"memberId"});
        RouteNavigator.register(memberLatestServiceRecord);
        //会员列表
        RouteInfo membersListActivity = new RouteInfo();
        // marketing/shopVipList opens MembersListActivity and sets no keys.
        membersListActivity.setPath("marketing/shopVipList");
        membersListActivity.setClearTop(false);
        membersListActivity.setDecodeParams(false);
        membersListActivity.setTargetClass(MembersListActivity.class);
        membersListActivity.setNeedLogin(false);
        RouteNavigator.register(membersListActivity);
        //会员详情
        RouteInfo memberDetailActivity = new RouteInfo();
        // marketing/shopVipDetail takes one parameter, memberId.
        memberDetailActivity.setParamTypes(new String[]{"s"});
        memberDetailActivity.setPath("marketing/shopVipDetail");
        memberDetailActivity.setClearTop(false);
        memberDetailActivity.setDecodeParams(false);
        memberDetailActivity.setTargetClass(MemberDetailActivity.class);
        memberDetailActivity.setNeedLogin(false);
        memberDetailActivity.setQueryKeys(new String[]{"memberId"});
        memberDetailActivity.setExtraKeys(new String[]{"memberId"});
        RouteNavigator.register(memberDetailActivity);
        //会员服务记录
        RouteInfo memberServiceRecord = new RouteInfo();
        // member/serviceRecord takes memberId, cardId and cardOrderId, all with code s.
        memberServiceRecord.setParamTypes(new String[]{"s", "s", "s"});
        memberServiceRecord.setPath("member/serviceRecord");
        memberServiceRecord.setClearTop(false);
        memberServiceRecord.setDecodeParams(false);
        memberServiceRecord.setTargetClass(MemberServiceRecordActivity.class);
        memberServiceRecord.setNeedLogin(false);
        memberServiceRecord.setQueryKeys(new String[]{"memberId", "cardId", "cardOrderId"});
        memberServiceRecord.setExtraKeys(new String[]{"memberId", "cardId", "cardOrderId"});
        RouteNavigator.register(memberServiceRecord);
        //余额记录
        RouteInfo memberBalance = new RouteInfo();
        // member/balanceRecord takes memberId and balance, both with code s.
        memberBalance.setParamTypes(new String[]{"s", "s"});
        memberBalance.setPath("member/balanceRecord");
        memberBalance.setClearTop(false);
        memberBalance.setDecodeParams(false);
        memberBalance.setTargetClass(MemberBalanceActivity.class);
        memberBalance.setNeedLogin(false);
        memberBalance.setQueryKeys(new String[]{"memberId", "balance"});
        memberBalance.setExtraKeys(new String[]{"memberId", "balance"});
        RouteNavigator.register(memberBalance);
        //商品详情
        RouteInfo goodsDetailActivity = new RouteInfo();
        // mall/commodityDetail takes sellerId with code d, then commodityCode and shopId with code
        // s.
        goodsDetailActivity.setParamTypes(new String[]{"d", "s", "s"});
        goodsDetailActivity.setPath("mall/commodityDetail");
        goodsDetailActivity.setClearTop(true);
        goodsDetailActivity.setDecodeParams(false);
        goodsDetailActivity.setTargetClass(GoodsDetailActivity.class);
        // GoodsDetailActivity is declared with needLogined = true.
        goodsDetailActivity.setNeedLogin(true);
        goodsDetailActivity.setQueryKeys(new String[]{"sellerId", "commodityCode", "shopId"});
        goodsDetailActivity.setExtraKeys(new String[]{"sellerId", "commodityCode", "shopId"});
        RouteNavigator.register(goodsDetailActivity);
        //我的二维码页面
        RouteInfo myQrCode = new RouteInfo();
        // qrCode takes a single key named parameter, with code s.
        myQrCode.setParamTypes(new String[]{"s"});
        myQrCode.setPath("qrCode");
        myQrCode.setClearTop(false);
        myQrCode.setDecodeParams(false);
        myQrCode.setTargetClass(MyQRCodeActivity.class);
        myQrCode.setNeedLogin(false);
        myQrCode.setQueryKeys(new String[]{"parameter"});
        myQrCode.setExtraKeys(new String[]{"parameter"});
        RouteNavigator.register(myQrCode);

        //检车报告详情
        RouteInfo reportDetail = new RouteInfo();
        // inspectionReport/detail takes id with code d.
        reportDetail.setParamTypes(new String[]{"d"});
        reportDetail.setPath("inspectionReport/detail");
        reportDetail.setClearTop(false);
        reportDetail.setDecodeParams(false);
        reportDetail.setTargetClass(ReportDetailActivity.class);
        reportDetail.setNeedLogin(false);
        reportDetail.setQueryKeys(new String[]{"id"});
        reportDetail.setExtraKeys(new String[]{"id"});
        RouteNavigator.register(reportDetail);
        //检车报告
        RouteInfo reportList = new RouteInfo();
        // inspection opens ReportListActivity with no keys. It is the last route registered, so
        // map() returns right after it.
        reportList.setPath("inspection");
        reportList.setClearTop(false);
        reportList.setDecodeParams(false);
        reportList.setTargetClass(ReportListActivity.class);
        reportList.setNeedLogin(false);
        RouteNavigator.register(reportList);

    }
}
