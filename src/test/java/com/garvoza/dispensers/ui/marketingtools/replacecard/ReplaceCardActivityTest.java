/*
 * Drives the card-adding screen end to end under Robolectric against the stub backend. Each test
 * logs in as shop 20009, builds the activity, fills its fields through ViewText, and checks
 * toasts, dialogs and the stored ownerCards record. The two helpers must run in order,
 * pickDateAndService and then confirm, and only after phone and code are typed. confirm presses
 * the sale button and answers whatever alert dialog that press opened. One test follows the
 * success path to a saved card; the other checks that refused input keeps the screen open and
 * stores nothing.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.chediandian.owner.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** Adding a card with services to a car owner (route marketing/oldCard), for the area's own shop 20009. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReplaceCardActivityTest {

    /**
     * Rebuilt by open before each test, so no test sees screen state left by another.
     */
    private ReplaceCardActivity activity;

    @Before
    public void open() {
        // The login has to happen before the activity is built, because the screen is created for
        // the logged-in shop; that is where the saved card's shopId 20009 comes from.
        TestApp.loginAs("13800000009", "20009");
        activity = Robolectric.buildActivity(ReplaceCardActivity.class).setup().get();
    }

    /**
     * Returns the latest toast so a caller can assert the message its tap produced. If the tap
     * shows no toast, this is the earlier toast, or null when none has been shown yet.
     */
    private String click(int id) {
        ViewText.tap(activity.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the validity (30 days) and one wash service. */
    private void pickDateAndService() throws Exception {
        click(R.id.btn_card_date);
        // The validity dialog is the latest dialog after the tap; pressing its btn_date_picker
        // sets the value the success test later reads back as validDay 30.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_date_picker).performClick();
        activity.findViewById(R.id.btn_add_service).performClick();
        // The service picker's decor view is captured once. Its entries appear asynchronously, so
        // each text is waited for before it is clicked: first the 洗车 category, then the 精致洗车 item
        // inside it.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.waitFor(() -> ViewText.find(content, "洗车") != null);
        ViewText.click(content, "洗车");
        TestApp.waitFor(() -> ViewText.find(content, "精致洗车") != null);
        ViewText.click(content, "精致洗车");
    }

    private void confirm() {
        // The sale button only opens a confirmation alert; the positive button is what submits.
        click(R.id.btn_sale);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void servicesAreAddedToTheOwnerWithTheSmsCode() throws Exception {
        ViewText.type(activity, R.id.et_phone, "13900000009");
        // Requesting a code disables the button and turns its text into a countdown, digits
        // followed by 秒后重新获取, until the wait time runs out.
        click(R.id.btn_get_auth_code);
        TestApp.waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.btn_get_auth_code).isEnabled());
        assertTrue(ViewText.of(activity.getWindow().getDecorView(), R.id.btn_get_auth_code).matches("[0-9]+秒后重新获取"));
        // Reads the code the backend stored for this phone in smsCodes, so the test types whatever
        // code was actually issued.
        ViewText.type(activity, R.id.et_auth_code, TestApp.backend().store.smsCodes.get("13900000009"));
        ViewText.type(activity, R.id.et_username, "车主甲");
        pickDateAndService();
        // With this service picked the price field is hidden, and the stored service has no price
        // key at all.
        assertEquals(View.GONE, activity.findViewById(R.id.et_price).getVisibility());
        ViewText.type(activity, R.id.et_times, "3");
        confirm();
        // Success finishes the activity; the toast is checked only once that has happened.
        TestApp.waitFor(() -> activity.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Looks up the saved card by userPhone and checks that every entered value reached the
        // backend, including the count 3 typed into et_times.
        JsonObject card = TestApp.backend().store.find("ownerCards", "userPhone", "13900000009");
        assertEquals("20009", card.get("shopId").getAsString());
        assertEquals("车主甲", card.get("userName").getAsString());
        assertEquals(30, card.get("validDay").getAsInt());
        JsonObject service = card.getAsJsonArray("subContentList").get(0).getAsJsonObject();
        assertEquals("精致洗车", service.get("commodityName").getAsString());
        assertEquals(3, service.get("commodityNum").getAsInt());
        assertFalse(service.has("price"));
    }

    @Test
    public void badPhoneMissingOrWrongCodeAreRefused() throws Exception {
        // With the phone field still empty, the code request is refused with a toast.
        assertEquals("请填写手机号", click(R.id.btn_get_auth_code));
        ViewText.type(activity, R.id.et_phone, "1390000");
        // A seven-digit number is refused by format, and the button stays enabled because no
        // countdown starts.
        assertEquals("手机号格式错误", click(R.id.btn_get_auth_code));
        assertTrue(activity.findViewById(R.id.btn_get_auth_code).isEnabled());
        ViewText.type(activity, R.id.et_phone, "13900000008");
        // Submitting without a code is refused before any confirmation dialog opens.
        assertEquals("请填写验证码!", click(R.id.btn_sale));
        // No code was ever requested for this number, so 000000 cannot match; the refusal comes
        // from the server after confirm.
        ViewText.type(activity, R.id.et_auth_code, "000000");
        pickDateAndService();
        confirm();
        TestApp.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The failed submission keeps the screen open, and the store holds no card for this phone.
        assertFalse(activity.isFinishing());
        assertNull(TestApp.backend().store.find("ownerCards", "userPhone", "13900000008"));
    }
}
