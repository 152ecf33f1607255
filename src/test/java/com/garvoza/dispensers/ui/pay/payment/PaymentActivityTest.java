/*
 * Drives the purchase-order cashier screen under Robolectric against the in-process stub backend.
 * Each test logs in as the shop 20003 user and opens the screen by its deep link with an order id.
 * It waits for the price to load, then works the balance row and the pay button. It checks the
 * screen (third-party section, amount hints, toasts, the next started activity) and the stub store
 * (order status, trade payment record, shop balance). Balances are read from the store rather than
 * fixed, so the tests rely only on the seeded balance covering 100 and falling short of 2000.
 */
package com.garvoza.dispensers.ui.pay.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.purchase.BuyOrderListActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.OrderEndpoints;
import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Set by open and read by the waitFor lambdas; a second open in the same test replaces it, so
     * later lambdas see the new screen.
     */
    private PaymentActivity activity;

    /** The cashier as the purchase order's "去支付" opens it, for the user of shop 20003. */
    private PaymentActivity open(String orderId) throws Exception {
        // Logs in before the screen is built, so it loads with that user's session.
        TestApp.loginAs("13800000002", "20003");
        activity = TestApp.open(PaymentActivity.class, "com.xk.shopkeeper://pay/payment?orderId=" + orderId);
        return activity;
    }

    private static JsonObject order(String orderCode) {
        // Reads the order from the stub store's purchaseOrders table by its code, so assertions
        // check backend state rather than the screen.
        return TestApp.backend().store.find("purchaseOrders", "orderCode", orderCode);
    }

    @Test
    public void balanceCoveringThePricePaysAtOnce() throws Exception {
        // Read before paying, so the last assertion can subtract exactly the 100 paid whatever the
        // seed holds.
        BigDecimal before = TestApp.balance("20003");
        open("P20240601303");
        // The price text appears only once the order has loaded, so nothing is clicked before
        // then.
        TestApp.waitFor(() -> "￥100".equals(ViewText.of(activity, R.id.tv_pay_price)));
        View thirdParty = activity.findViewById(R.id.third_pay_list);
        // A balance that covers the whole price starts with the balance selected and the
        // third-party section hidden.
        assertEquals(View.GONE, thirdParty.getVisibility());
        ListView balances = (ListView) activity.findViewById(R.id.list_balance_list);
        // Trailing zeros are stripped, so a stored balance of 250.00 shows as 250.
        assertEquals("可用余额：" + before.stripTrailingZeros().toPlainString() + "元", ViewText.of(activity, R.id.tv_balance_count));
        balances.getChildAt(0).performClick();   // without the balance the third party takes all
        assertEquals(View.VISIBLE, thirdParty.getVisibility());
        // With the balance deselected, the whole 100 is left for the third party.
        assertEquals("选择第三方支付，剩余支付100元", ViewText.of(activity, R.id.tv_third_amount_hint));
        // A second click on the same row selects the balance again, so the row toggles.
        balances.getChildAt(0).performClick();
        assertEquals(View.GONE, thirdParty.getVisibility());

        // Paying from the balance alone needs no third-party step, so the very next started
        // activity is the order list.
        activity.findViewById(R.id.btn_pay).performClick();
        Intent paid = TestApp.next(activity);
        // The list is reached through the router path extra, which asks for its paid page.
        assertEquals(BuyOrderListActivity.class.getName() + " purchaseOrder/list/paid",
                paid.getComponent().getClassName() + " " + paid.getStringExtra("xkrouterpath"));
        assertTrue(activity.isFinishing());
        // The paid order carries status 10 in the store, and the balance drops by exactly the
        // price.
        assertEquals(10, order("P20240601303").get("status").getAsInt());
        assertEquals(before.subtract(new BigDecimal(100)), TestApp.balance("20003"));
    }

    @Test
    public void restPaidThroughAlipay() throws Exception {
        open("P20240601304");
        TestApp.waitFor(() -> "￥2000".equals(ViewText.of(activity, R.id.tv_pay_price)));
        // Read after the price loads; the hint shows the remainder, e.g. a balance of 300 leaves
        // 1700 for the third party.
        BigDecimal balance = TestApp.balance("20003");
        assertEquals("选择第三方支付，剩余支付" + new BigDecimal(2000).subtract(balance).stripTrailingZeros().toPlainString() + "元",
                ViewText.of(activity, R.id.tv_third_amount_hint));
        ((ListView) activity.findViewById(R.id.list_balance_list)).getChildAt(0).performClick();   // all at the third party
        assertEquals("选择第三方支付，剩余支付2000元", ViewText.of(activity, R.id.tv_third_amount_hint));

        activity.findViewById(R.id.btn_pay).performClick();   // the user leaves Alipay without paying
        // With no result status set on PayTask, the attempt ends in the payment-failed toast.
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The trade payment is still recorded, with a zero balance part because the balance was
        // deselected, and the order stays at status 1.
        assertEquals("0", TestApp.backend().store.find("tradePayments", "orderId", "P20240601304").get("balancePart").getAsString());
        assertEquals(1, order("P20240601304").get("status").getAsInt());

        // Sets the status the stubbed PayTask returns on the next pay; this test expects it to end
        // in the success toast.
        PayTask.setNextResultStatus("9000");
        activity.findViewById(R.id.btn_pay).performClick();
        TestApp.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Marks the order paid in the stub store; the move to the paid list and status 10 are
        // checked only after this.
        OrderEndpoints.markPaid(TestApp.backend().store, "P20240601304");
        assertEquals("purchaseOrder/list/paid", TestApp.next(activity).getStringExtra("xkrouterpath"));
        assertEquals(10, order("P20240601304").get("status").getAsInt());
        // The balance is unchanged because the whole 2000 went through the third party.
        assertEquals(balance, TestApp.balance("20003"));
    }

    @Test
    public void unknownOrderShowsErrorAndPaidOrderIsRefused() throws Exception {
        // An id missing from the store makes the screen show its error view instead of the
        // cashier.
        open("P00000000000");
        // findViewById returns null until the error view is inflated, so the wait is for the view
        // to exist at all.
        TestApp.waitFor(() -> activity.findViewById(R.id.base_error_text) != null);
        assertEquals("订单不存在", ViewText.of(activity, R.id.base_error_text));

        open("P20240601302");   // paid already
        // open replaced activity, so this lambda polls the new screen.
        TestApp.waitFor(() -> ViewText.of(activity, R.id.tv_pay_price).length() > 0);
        // Paying an already paid order is refused with a toast, and the screen stays open.
        activity.findViewById(R.id.btn_pay).performClick();
        TestApp.waitFor(() -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
