/*
 * Follows a recharge of 30 that is paid on the bank's web page. The recharge is started from the
 * prepay screen with its third pay method, and the started intent builds the web screen.
 * Page-start events are then fed straight into the WebView's client, and the test checks how each
 * URL affects the title bar, finishing and the result code. Finally the newest recharge order is
 * marked paid in the stub store, and the prepay screen is expected to report success and finish.
 */
package com.garvoza.dispensers.ui.pay.paywap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.prepay.PrePayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.OrderEndpoints;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PayWapActivityTest {

    /** A recharge paid on the bank's web page that WapPayer opens: the page reports back, the recharge is checked. */
    @Test
    public void bankPageResultFinishesAndRechargeSucceeds() throws Exception {
        TestApp.loginAs("13800000002", "20003");
        PrePayActivity prePay = Robolectric.buildActivity(PrePayActivity.class).setup().get();
        final RecyclerView methods = (RecyclerView) prePay.findViewById(R.id.recyclerView);
        // All three pay methods must be laid out before the third can be clicked.
        TestApp.waitFor(() -> methods.getChildCount() == 3);
        ((EditText) prePay.findViewById(R.id.et_input_money)).setText("30");
        methods.getChildAt(2).performClick();   // 快捷支付
        prePay.findViewById(R.id.btn_confirm).performClick();
        PayWapActivity wap = Robolectric.buildActivity(PayWapActivity.class, TestApp.next(prePay)).setup().get();
        WebView web = (WebView) wap.findViewById(R.id.web_view);
        // Robolectric's shadow exposes the client the screen installed, so page loads can be
        // simulated without a network.
        WebViewClient client = shadowOf(web).getWebViewClient();

        client.onPageStarted(web, "https://www.99bill.com/mobilegateway/mobilePayAction.htm?orderId=1", null);
        // While the gateway page loads, the home-as-up flag is cleared, so no up arrow is shown.
        assertEquals(0, wap.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // A return URL with payResult=20 leaves the screen open, while payResult=10 finishes it
        // with RESULT_OK.
        client.onPageStarted(web, "http://pay.service.example/kqpay/notify/rurl?payResult=20", null);
        assertFalse(wap.isFinishing());
        client.onPageStarted(web, "http://pay.service.example/kqpay/notify/rurl?payResult=10", null);
        assertTrue(wap.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wap).getResultCode());

        // The newest recharge order is the table's last row; marking it paid lets the prepay
        // screen's recharge check succeed.
        int orders = TestApp.table("rechargeOrders").size();
        OrderEndpoints.markPaid(TestApp.backend().store, TestApp.table("rechargeOrders").get(orders - 1).getAsJsonObject().get("orderId").getAsString());
        TestApp.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(prePay.isFinishing());
    }
}
