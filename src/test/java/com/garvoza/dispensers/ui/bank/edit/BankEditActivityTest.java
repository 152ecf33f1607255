/*
 * Robolectric tests of the bank account editor for a shop owner, set up in setUp with a login and
 * stored owner info. The pick helper drives the popup pickers. The tests fill the form, request an
 * SMS code from TestApp's backend and save through menu item 2, then check the saved record and
 * how BankActivity displays it. They also check the order of the validation messages and the
 * 30-second resend countdown.
 */
package com.garvoza.dispensers.ui.bank.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.shop.ShopStore;
import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class BankEditActivityTest {

    /**
     * Rebuilt in setUp before each test, so no form state carries from one test to the next.
     */
    private BankEditActivity activity;

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20002");
        // The stored phone is the one the editor's phone field is expected to show.
        ShopStore.getInstance().saveBankInfo(true, "", "13800000001");
        activity = Robolectric.buildActivity(BankEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankEditActivity.class)).setup().get();
    }

    /** Opens a picker from its field and takes the entry after as many taps on the wheel. */
    private void pick(int field, int taps) throws Exception {
        // The popup current before the click is recorded so that the wait can tell when a new one
        // has appeared.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        activity.findViewById(field).performClick();
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // With 0 taps, the submit takes the wheel's initial entry.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < taps; i++) {
            popup.findViewById(R.id.optionspicker).performClick();
        }
        // Submitting writes the chosen entry back into the field that opened the picker.
        popup.findViewById(R.id.btnSubmit).performClick();
    }

    /** Bank, city and type from pickers, the SMS code sent, saved to the server; the account then shows as saved. */
    @Test
    public void bindsAccount() throws Exception {
        pick(R.id.bank_edit_tv_bank_name, 1);
        assertEquals("中国建设银行", ViewText.of(activity, R.id.bank_edit_tv_bank_name));
        pick(R.id.bank_edit_tv_bank_city, 2);
        assertEquals("深圳市", ViewText.of(activity, R.id.bank_edit_tv_bank_city));
        pick(R.id.bank_edit_tv_account_type, 1);
        assertEquals("企业帐号", ViewText.of(activity, R.id.bank_edit_tv_account_type));
        ViewText.type(activity, R.id.bank_edit_et_bank_number, "6227000000005678");
        ViewText.type(activity, R.id.bank_edit_et_user_name, "示例公司");
        ViewText.type(activity, R.id.bank_edit_et_bank_branch, "深圳南山支行");
        assertEquals("13800000001", ViewText.of(activity, R.id.bank_edit_et_phone));
        // Requests an SMS for the prefilled phone; the backend keeps the code in smsCodes, which
        // is where the next step reads it from.
        activity.findViewById(R.id.bank_edit_btn_verify_code).performClick();
        TestApp.waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        ViewText.type(activity, R.id.bank_edit_et_verify_code, TestApp.backend().store.smsCodes.get("13800000001"));
        // Menu item id 2 is save.
        shadowOf(activity).clickMenuItem(2);
        // The editor finishes only after the server's success reply.
        TestApp.waitFor(activity::isFinishing);
        assertEquals("银行卡信息更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject saved = TestApp.backend().store.find("bankInfos", "shopId", "20002");
        assertEquals("6227000000005678", saved.get("bankNo").getAsString());
        // The record stores the account type and city as the codes checked here, not as the
        // picker's text.
        assertEquals("2", saved.get("bankType").getAsString());
        assertEquals("0755", saved.get("bankAreaCode").getAsString());

        // A fresh BankActivity reads the saved account back from the server, so the result is
        // checked end to end.
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        TestApp.waitFor(() -> ((TextView) bank.findViewById(R.id.et_bank_number)).getText().length() > 0);
        assertEquals("**** **** **** 5678", ((TextView) bank.findViewById(R.id.et_bank_number)).getText().toString());
        // The display label differs from the picker's wording (账 versus 帐), which shows the screen
        // derives the label from the stored type rather than echoing the picked text.
        assertEquals("企业账户", ((TextView) bank.findViewById(R.id.tv_account_type)).getText().toString());
    }

    /** Missing fields are named before sending, a wrong code is refused by the server, and the code button counts down 30 s. */
    @Test
    public void checksFormAndCountsDown() throws Exception {
        // Saving an empty form names the first missing field. Each step below fills one gap to
        // reach the next message, so the messages appear in the order bank, card number, account
        // type, code.
        shadowOf(activity).clickMenuItem(2);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        pick(R.id.bank_edit_tv_bank_name, 0);
        shadowOf(activity).clickMenuItem(2);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ViewText.type(activity, R.id.bank_edit_et_bank_number, "6227000000001111");
        ViewText.type(activity, R.id.bank_edit_et_user_name, "李四");
        ViewText.type(activity, R.id.bank_edit_et_bank_branch, "上海支行");
        pick(R.id.bank_edit_tv_bank_city, 1);
        shadowOf(activity).clickMenuItem(2);
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());
        pick(R.id.bank_edit_tv_account_type, 0);
        shadowOf(activity).clickMenuItem(2);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // The backend never sent this code, and its refusal arrives asynchronously, so the toast
        // is polled.
        ViewText.type(activity, R.id.bank_edit_et_verify_code, "000000x");
        shadowOf(activity).clickMenuItem(2);
        TestApp.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the editor open.
        assertFalse(activity.isFinishing());

        TextView button = (TextView) activity.findViewById(R.id.bank_edit_btn_verify_code);
        button.performClick();
        // The first tick shows 29 seconds left, and the button stays disabled while the countdown
        // runs.
        TestApp.waitFor(() -> "29秒后重新获取".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // Advancing the main looper by 31 seconds runs the remaining ticks, after which the
        // button's label and enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
