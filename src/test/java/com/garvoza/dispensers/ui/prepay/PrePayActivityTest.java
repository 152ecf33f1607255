/*
 * Tests the recharge screen as the H5 bridge opens it: its balance, its three pay methods, the
 * amount rules of the confirm button, and what each method does with a confirmed amount. open logs
 * in as the shop 20003 user, builds the activity and waits until three method rows are laid out.
 * It stores the screen and its confirm button in fields that the helpers and lambdas share. Each
 * confirm adds a recharge order to the stub store; tests count the table before confirming and use
 * lastOrder to wait for the new row and read it.
 */
package com.garvoza.dispensers.ui.prepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.pay.paywap.PayWapActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.OrderEndpoints;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PrePayActivityTest {

    private PrePayActivity activity;
    /**
     * Kept so lambdas can poll its enabled state, which goes off while a payment is under way and
     * comes back when it ends.
     */
    private TextView confirm;

    /** The page as the H5 bridge opens it, for the user of shop 20003, with the pay methods shown. */
    private RecyclerView open() throws Exception {
        TestApp.loginAs("13800000002", "20003");
        activity = Robolectric.buildActivity(PrePayActivity.class).setup().get();
        confirm = (TextView) activity.findViewById(R.id.btn_confirm);
        final RecyclerView methods = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> methods.getChildCount() == 3);
        return methods;
    }

    private void type(String amount) {
        ((EditText) activity.findViewById(R.id.et_input_money)).setText(amount);
    }

    /** The recharge order that the last confirm made. */
    private static JsonObject lastOrder(int count) throws Exception {
        // Waits until the table has count rows, so the order a confirm creates asynchronously
        // exists before it is read.
        TestApp.waitFor(() -> TestApp.table("rechargeOrders").size() == count);
        return TestApp.table("rechargeOrders").get(count - 1).getAsJsonObject();
    }

    /** A six-figure balance with cents shows to the cent. */
    @Test
    public void largeBalanceShowsToTheCent() {
        // Grouping commas and both cents are kept, so 123456.78 becomes ￥123,456.78.
        assertEquals("￥123,456.78", PrePayActivity.formatMoney("123456.78"));
    }

    @Test
    public void rechargeThroughAlipay() throws Exception {
        RecyclerView methods = open();
        BigDecimal before = TestApp.balance("20003");
        assertEquals("￥" + before.stripTrailingZeros().toPlainString(), ((TextView) activity.findViewById(R.id.tv_account_balance)).getText().toString());
        assertEquals("支付宝", ((TextView) methods.getChildAt(0).findViewById(R.id.tv_pay_method_name)).getText().toString());
        // The first method starts checked, as the drawable its check icon was created from shows.
        assertEquals(R.drawable.icon_pay_method_checked, shadowOf(((ImageView) methods.getChildAt(0).findViewById(R.id.iv_check_status)).getDrawable()).getCreatedFromResId());

        type("100");
        int orders = TestApp.table("rechargeOrders").size();
        confirm.performClick();   // the user leaves Alipay without paying
        // The failure toast together with the re-enabled button marks the end of the first
        // attempt.
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && confirm.isEnabled());
        // An order made with the first method carries payMethod 2.
        assertEquals(2, lastOrder(orders + 1).get("payMethod").getAsInt());

        PayTask.setNextResultStatus("9000");
        confirm.performClick();
        // The second attempt makes a new order; marking it paid lets the screen's recharge check
        // succeed, after which the balance has grown by 100.
        OrderEndpoints.markPaid(TestApp.backend().store, lastOrder(orders + 2).get("orderId").getAsString());
        TestApp.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(before.add(new BigDecimal(100)), TestApp.balance("20003"));
    }

    @Test
    public void amountOverLimitOrUnreadableCannotBeConfirmed() throws Exception {
        open();
        // A lone dot is no number, so confirm stays off.
        type(".");
        assertFalse(confirm.isEnabled());
        // Over 50000 is refused with a toast, while exactly 50000 enables confirm, so the limit is
        // inclusive.
        type("60000");
        assertEquals("最多充值50000元", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isEnabled());
        type("50000");
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void paidAtAlipayButNotAtTheServer() throws Exception {
        open();
        type("10");
        // PayTask reports success, but the order is never marked paid in the store, so the server
        // check ends in the recharge-failed toast, and confirm comes back for a retry.
        PayTask.setNextResultStatus("9000");
        confirm.performClick();
        TestApp.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatAndQuickPayReportBackUnpaid() throws Exception {
        RecyclerView methods = open();
        type("20");
        int orders = TestApp.table("rechargeOrders").size();
        methods.getChildAt(1).performClick();   // 微信支付, and no WeChat app here
        confirm.performClick();
        // The second method writes payMethod 3; with no app to hand off to, the attempt ends and
        // confirm comes back on.
        assertEquals(3, lastOrder(orders + 1).get("payMethod").getAsInt());
        TestApp.waitFor(() -> confirm.isEnabled());

        methods.getChildAt(2).performClick();   // 快捷支付: the bank's web page, left without paying
        confirm.performClick();
        // The third method starts the web screen with a submit URL built from R plus the new order
        // id.
        Intent wap = TestApp.next(activity);
        assertEquals(PayWapActivity.class.getName(), wap.getComponent().getClassName());
        assertEquals("http://pay.service.example/kqpay/submit?tradeNo=R" + lastOrder(orders + 2).get("orderId").getAsString(), wap.getStringExtra("url"));
        // Confirm stays off while the web screen is open.
        assertFalse(confirm.isEnabled());
        // Builds the web screen from the started intent so that its toolbar exists.
        Toolbar bar = Robolectric.buildActivity(PayWapActivity.class, wap).setup().get().getToolbar();
        // Each ImageButton child of the toolbar is clicked, which reaches the back arrow.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();   // the title bar's back
            }
        }
        // Leaving the web screen unpaid turns confirm on again on the recharge screen.
        TestApp.waitFor(() -> confirm.isEnabled());
    }
}
