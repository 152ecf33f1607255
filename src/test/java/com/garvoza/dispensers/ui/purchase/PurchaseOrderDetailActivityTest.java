/*
 * Tests the purchase order detail screen, opened by its deep link with the order code in the
 * query. open waits until the status name shows, so each test starts from a loaded order. One test
 * reads a paid order's fields and actions, one follows an unpaid order to payment and checks where
 * back leads, and one cancels and confirms receipt and checks both the screen and the stub store.
 * Back routes to the list page matching the order's state, unless the query asks to return to the
 * message list.
 */
package com.garvoza.dispensers.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.pay.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderDetailActivityTest {

    private static PurchaseOrderDetailActivity open(String query) throws Exception {
        final PurchaseOrderDetailActivity activity = TestApp.open(PurchaseOrderDetailActivity.class, "com.xk.shopkeeper://purchaseOrder/detail?" + query);
        // The status name is filled only after the order loads.
        TestApp.waitFor(() -> ViewText.of(activity, R.id.tv_order_status_name).length() > 0);
        return activity;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Presses this button and confirms its dialog. */
    private static void pressAndConfirm(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Confirms with the newest alert dialog's positive button, so the button pressed must have
        // opened one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsPaidOrderAndItsActions() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        PurchaseOrderDetailActivity activity = open("orderCode=P20240508003");
        // A paid order not yet received hides pay and cancel and leaves only confirm receipt.
        assertEquals("订单待入库", ViewText.of(activity, R.id.tv_order_status_name));
        assertEquals("订单编号: P20240508003", ViewText.of(activity, R.id.tv_order_code));
        assertEquals("支付时间: 2024-05-08 09:25", ViewText.of(activity, R.id.tv_pay_time));
        assertEquals("付款方式: 支付宝", ViewText.of(activity, R.id.tv_pay_method_name));
        assertEquals("示例配件供应商 2件商品 ￥240 运费：包邮", ViewText.of(activity, R.id.tv_supplier_name) + " "
                + ViewText.of(activity, R.id.tv_goods_amount) + " " + ViewText.of(activity, R.id.tv_order_price) + " " + ViewText.of(activity, R.id.tv_send_way));
        assertEquals("刹车片(前) x2 ￥120", ViewText.of(activity, R.id.tv_part_name) + " " + ViewText.of(activity, R.id.tv_part_count)
                + " " + ViewText.of(activity, R.id.tv_part_price));
        assertEquals(View.GONE, visibility(activity, R.id.tv_pay));
        assertEquals(View.GONE, visibility(activity, R.id.tv_deal));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_confirm));

        // Contact starts ACTION_DIAL, which opens the dialer with the number but places no call.
        activity.findViewById(R.id.tv_contact).performClick();
        Intent dial = TestApp.next(activity);
        assertEquals(Intent.ACTION_DIAL + " tel:4000000001", dial.getAction() + " " + dial.getData());
        activity.findViewById(R.id.tv_logistics).performClick();
        assertEquals("http://h5.service.example/logistics.html?orderCode=P20240508003", TestApp.next(activity).getStringExtra("url"));

        // Back from a paid order opens the paid page of the list and finishes the detail screen.
        activity.onBackPressed();
        assertEquals("purchaseOrder/list/paid", TestApp.next(activity).getStringExtra("xkrouterpath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidOrderPaysAndGoesBackToItsListOrToTheMessages() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        PurchaseOrderDetailActivity activity = open("orderCode=P20240512001");
        // An unpaid order shows cancel; pay starts the payment screen with the order code as
        // orderId.
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_deal));
        activity.findViewById(R.id.tv_pay).performClick();
        Intent pay = TestApp.next(activity);
        assertEquals(PaymentActivity.class.getName() + " P20240512001", pay.getComponent().getClassName() + " " + pay.getStringExtra("orderId"));
        // Back from an unpaid order routes to the unpaid page instead.
        activity.onBackPressed();
        assertEquals("purchaseOrder/list/payWait", TestApp.next(activity).getStringExtra("xkrouterpath"));

        // With isBackToMsgList=true, back only finishes the screen and starts nothing.
        PurchaseOrderDetailActivity fromMessage = open("orderCode=P20240512001&isBackToMsgList=true");
        fromMessage.onBackPressed();
        assertTrue(fromMessage.isFinishing());
        assertNull(shadowOf(fromMessage).getNextStartedActivity());
    }

    @Test
    public void cancelAndConfirmReceipt() throws Exception {
        TestApp.loginAs("13800000002", "20003");
        final PurchaseOrderDetailActivity unpaid = open("orderCode=P20240601301");
        // After the confirmed cancel, the screen reloads to the closed status and hides both
        // unpaid actions, and the store holds status 30.
        pressAndConfirm(unpaid, R.id.tv_deal);
        TestApp.waitFor(() -> "订单已关闭".equals(ViewText.of(unpaid, R.id.tv_order_status_name)));
        assertEquals(View.GONE, visibility(unpaid, R.id.tv_deal));
        assertEquals(View.GONE, visibility(unpaid, R.id.tv_pay));
        assertEquals(30, TestApp.backend().store.find("purchaseOrders", "orderCode", "P20240601301").get("status").getAsInt());

        final PurchaseOrderDetailActivity paid = open("orderCode=P20240601302");
        // Confirming receipt moves the paid order to the received status and hides confirm, and
        // the store holds status 20.
        pressAndConfirm(paid, R.id.tv_confirm);
        TestApp.waitFor(() -> "订单已入库".equals(ViewText.of(paid, R.id.tv_order_status_name)));
        assertEquals(View.GONE, visibility(paid, R.id.tv_confirm));
        assertEquals(20, TestApp.backend().store.find("purchaseOrders", "orderCode", "P20240601302").get("status").getAsInt());
    }
}
