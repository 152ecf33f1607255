/*
 * Tests the purchase order list, a two-tab screen whose fragments each hold one page: unpaid
 * orders on page 0 and paid ones on page 1. Lists are opened the way the app routes to them: a
 * plain activity asks RouteNavigator for a deep link, and the intent it starts builds the list, so
 * the path picks the selected tab. Tests act on the rows of each page's RecyclerView and confirm
 * the dialogs their buttons open. They then check both the rows and the order status in the stub
 * store. The unpaid tab's title carries the unpaid count, and one test returns from payment
 * through a new intent to the same list.
 */
package com.garvoza.dispensers.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import router.RouteNavigator;
import testsupport.TestApp;
import testsupport.ViewText;
import user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class BuyOrderListActivityTest {

    /**
     * The routing call needs a host activity; its next started intent is what the route resolved
     * to, and visible() attaches the window so rows get real widths.
     */
    private static BuyOrderListActivity open(String path) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://" + path);
        return Robolectric.buildActivity(BuyOrderListActivity.class, TestApp.next(from)).setup().visible().get();
    }

    /** The list of page 0 (待付款, status 1) or page 1 (已付款, status 2). */
    private static RecyclerView page(BuyOrderListActivity activity, int index) {
        // Pages are found by their status argument rather than their position among the fragments:
        // index + 1 maps page 0 to status 1 and page 1 to status 2.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == index + 1) {
                return ((SuperRecyclerView) f.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        // Fails the test when no fragment has that status.
        throw new AssertionError("no page " + index);
    }

    private static String tab0(BuyOrderListActivity activity) {
        // The unpaid tab's text carries the count, e.g. two unpaid orders make 待付款(2).
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString();
    }

    /** Presses the button of this row and confirms its dialog. */
    private static void pressAndConfirm(View row, int button) {
        row.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void paidRouteShowsPaidPageAndRowsLeadOn() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        final BuyOrderListActivity activity = open("purchaseOrder/list/paid");
        // The paid route preselects the second tab.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        final RecyclerView paid = page(activity, 1);
        // Waits both for three paid orders in the adapter and for laid-out rows, since getChildAt
        // needs a laid-out child.
        TestApp.waitFor(() -> paid.getAdapter().getItemCount() == 3 && paid.getChildCount() > 0);
        View row = paid.getChildAt(0);
        assertEquals("采购单", activity.getTitle().toString());
        // Rows span the list's full width, which needs the visible() window.
        assertEquals(paid.getWidth(), row.getWidth());
        assertEquals("示例配件供应商 2024-05-08 09:20 2件商品 ￥240", ViewText.of(row, R.id.tv_supplier_name) + " "
                + ViewText.of(row, R.id.tv_order_time) + " " + ViewText.of(row, R.id.tv_goods_amount) + " " + ViewText.of(row, R.id.tv_order_price));
        assertEquals("刹车片(前) x2 ￥120", ViewText.of(row, R.id.tv_part_name) + " " + ViewText.of(row, R.id.tv_part_count) + " " + ViewText.of(row, R.id.tv_part_price));
        // A paid row shows its goods status and the confirm-receipt button, and hides pay.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_goods_status).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_confirm_receipt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_pay).getVisibility());
        // The unpaid page loads even with the paid tab selected, so its count is awaited here.
        TestApp.waitFor(() -> "待付款(2)".equals(tab0(activity)));

        // The logistics button opens the H5 screen with the order code in its URL; tapping the row
        // itself passes the code on in an orderCode extra.
        row.findViewById(R.id.btn_logistics).performClick();
        Intent logistics = TestApp.next(activity);
        assertEquals(H5Activity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("http://h5.service.example/logistics.html?orderCode=P20240508003", logistics.getStringExtra("url"));
        row.performClick();
        assertEquals("P20240508003", TestApp.next(activity).getStringExtra("orderCode"));

        // The first unpaid row's pay button starts the payment screen with that order's code as
        // orderId.
        View unpaid = page(activity, 0).getChildAt(0);
        unpaid.findViewById(R.id.btn_pay).performClick();
        Intent pay = TestApp.next(activity);
        assertEquals(PaymentActivity.class.getName() + " P20240512001", pay.getComponent().getClassName() + " " + pay.getStringExtra("orderId"));

        // Back from the list starts the main screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }

    @Test
    public void cancelAndConfirmReceipt() throws Exception {
        // Shop 20002 has one unpaid and one paid order, so each page shows a single row.
        TestApp.loginAs("13800000001", "20002");
        final BuyOrderListActivity activity = open("purchaseOrder/list/payWait");
        // A second list, opened before any change, keeps the old rows so stale actions can be sent
        // later.
        final BuyOrderListActivity stale = open("purchaseOrder/list/payWait");
        final RecyclerView unpaid = page(activity, 0);
        TestApp.waitFor(() -> unpaid.getChildCount() == 1 && "待付款(1)".equals(tab0(activity)));

        // Cancelling removes the row from the unpaid page, writes status 30 in the store and drops
        // the tab count to 0.
        pressAndConfirm(unpaid.getChildAt(0), R.id.btn_cancel);
        TestApp.waitFor(() -> unpaid.getAdapter().getItemCount() == 0);
        assertEquals(30, TestApp.backend().store.find("purchaseOrders", "orderCode", "P20240601201").get("status").getAsInt());
        TestApp.waitFor(() -> "待付款(0)".equals(tab0(activity)));

        final RecyclerView paid = page(activity, 1);
        TestApp.waitFor(() -> paid.getChildCount() == 1);
        // Confirming receipt keeps the row on the paid page but hides its button, and the store
        // status becomes 20.
        pressAndConfirm(paid.getChildAt(0), R.id.btn_confirm_receipt);
        TestApp.waitFor(() -> paid.getChildAt(0).findViewById(R.id.btn_confirm_receipt).getVisibility() == View.GONE);
        assertEquals(20, TestApp.backend().store.find("purchaseOrders", "orderCode", "P20240601202").get("status").getAsInt());

        // another screen still shows both orders as they were: the server refuses, the list says why
        pressAndConfirm(page(stale, 0).getChildAt(0), R.id.btn_cancel);
        TestApp.waitFor(() -> "取消订单失败".equals(ShadowToast.getTextOfLatestToast()));
        pressAndConfirm(page(stale, 1).getChildAt(0), R.id.btn_confirm_receipt);
        TestApp.waitFor(() -> "该订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
        // The refusals leave the session logged in.
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void paidOrderMovesToThePaidPageOnReturn() throws Exception {
        TestApp.loginAs("13800000002", "20003");
        // Kept as a controller so the same list can later receive the intent the payment screen
        // sends back.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://purchaseOrder/list/payWait");
        ActivityController<BuyOrderListActivity> list = Robolectric.buildActivity(BuyOrderListActivity.class, TestApp.next(from)).setup();
        final RecyclerView unpaid = page(list.get(), 0);
        final RecyclerView paid = page(list.get(), 1);
        // Both pages must have loaded, so paidCount below is the real starting size.
        TestApp.waitFor(() -> unpaid.getAdapter().getItemCount() > 0 && paid.getAdapter().getItemCount() > 0);
        unpaid.scrollToPosition(unpaid.getAdapter().getItemCount() - 1);   // the latest order comes last
        // row searches only laid-out children, so the scroll has to bring the newest order on
        // screen first.
        TestApp.waitFor(() -> row(unpaid, "2024-06-03 09:00") != null);
        final int paidCount = paid.getAdapter().getItemCount();

        row(unpaid, "2024-06-03 09:00").findViewById(R.id.btn_pay).performClick();   // the balance covers its 50
        // Builds the payment screen from the intent the pay button started.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, TestApp.next(list.get())).setup().get();
        TestApp.waitFor(() -> ((TextView) payment.findViewById(R.id.tv_pay_price)).getText().length() > 0);
        payment.findViewById(R.id.btn_pay).performClick();
        // Hands the payment screen's outgoing intent to the same list instance as a new intent,
        // which switches it to the paid tab.
        list.newIntent(TestApp.next(payment));
        assertEquals(1, ((TabLayout) list.get().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        // Both pages reload: the paid page gains one order, and the paid order leaves the unpaid
        // page.
        TestApp.waitFor(() -> paid.getAdapter().getItemCount() == paidCount + 1 && row(unpaid, "2024-06-03 09:00") == null);
    }

    /** The row of the order placed at this time, among those laid out. */
    private static View row(RecyclerView list, String time) {
        // Only laid-out children are searched, so an order scrolled off screen returns null just
        // as a missing one does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (time.equals(ViewText.of(list.getChildAt(i), R.id.tv_order_time))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
