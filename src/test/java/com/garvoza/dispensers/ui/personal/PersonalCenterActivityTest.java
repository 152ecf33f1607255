/*
 * Tests the personal center screen: the phone, version and bound card it shows, where the card row
 * leads, the update check, and logout. Each test logs in and records in ShopStore whether the user
 * owns the shop, then builds the activity, so the owner flag is in place before the screen is
 * created. One test edits the stub backend's shared update record and restores it in finally, so
 * later tests see the original newest version. Dialog contents are read from the newest dialog
 * through ShadowDialog.
 */
package com.garvoza.dispensers.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BankInfo;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shop.ShopStore;
import app.update.UpdateManager;
import testsupport.TestApp;
import testsupport.ViewText;
import user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    /** The screen as the main screen's avatar opens it, for a user the main screen found to be owner or not. */
    private static PersonalCenterActivity open(String phone, String shopId, boolean owner) {
        TestApp.loginAs(phone, shopId);
        // Only the owner flag and phone are stored, with an empty bank name; the card text appears
        // later, which is why tests wait for it.
        ShopStore.getInstance().saveBankInfo(owner, "", phone);
        return Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    private static String dialogText(int id) {
        // Reads a text view from the newest dialog, e.g. the system message view of an
        // AlertDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Phone, version and the bound card; the card row opens it; the update check answers; logout ends the session. */
    @Test
    public void showsInfoChecksUpdateAndLogsOut() throws Exception {
        PersonalCenterActivity activity = open("13800000001", "20001", true);
        assertEquals("13800000001", ViewText.of(activity, R.id.tv_tel));
        assertEquals("当前版本V1.0.0", ViewText.of(activity, R.id.tv_version_name));
        // The card text is filled asynchronously and shows only the last four digits.
        TestApp.waitFor(() -> ViewText.of(activity, R.id.tv_bank_info).length() > 0);
        assertEquals("**** **** **** 1234", ViewText.of(activity, R.id.tv_bank_info));
        activity.findViewById(R.id.rl_bank_info).performClick();
        Intent bank = TestApp.next(activity);
        assertEquals(BankActivity.class.getName(), bank.getComponent().getClassName());
        // The card row passes the loaded BankInfo to the bank screen as a parcelable extra.
        assertEquals("中国工商银行", bank.<BankInfo>getParcelableExtra("bankInfo").getBankName());

        shadowOf(Looper.getMainLooper()).idle();   // Butter Knife takes one click per frame
        activity.findViewById(R.id.rl_check_update).performClick();
        TestApp.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Logout asks for confirmation first; the session ends only after the positive button.
        activity.findViewById(R.id.btn_logout).performClick();
        assertEquals("您确定要退出登录吗？", dialogText(android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = TestApp.next(activity);
        // The local session is cleared at once, while the stub backend's token for 10001 is
        // removed asynchronously, hence the wait.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        TestApp.waitFor(() -> !TestApp.backend().store.tokens.containsValue("10001"));
    }

    /** A newer version shows the update dialog with its tip. */
    @Test
    public void offersNewerVersion() throws Exception {
        // The update record is shared stub data, so the change is undone in finally even if an
        // assertion fails.
        JsonObject update = TestApp.backend().store.data.getAsJsonObject("update");
        update.addProperty("newestVersion", "1.1.0");
        try {
            PersonalCenterActivity activity = open("13800000001", "20001", true);
            activity.findViewById(R.id.rl_check_update).performClick();
            // A newer version opens a dialog whose message is the update tip.
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("修复了一些问题", dialogText(android.R.id.message));
        } finally {
            update.addProperty("newestVersion", "1.0.0");
        }
    }

    /** A forced update (status 2) starts the download and keeps its dialog, so the old version stays blocked. */
    @Test
    public void forcedUpdateKeepsItsDialog() throws Exception {
        PersonalCenterActivity activity = open("13800000001", "20001", true);
        // Calls the update manager directly with status 2 instead of going through the backend
        // check.
        UpdateManager.getInstance().showUpdateDialog(activity, "修复了一些问题", "http://h5.service.example/app.apk", "1.1.0", 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts a view intent for the apk URL.
        assertEquals("http://h5.service.example/app.apk", TestApp.next(activity).getDataString());
        // The dialog still showing after the click proves the positive button did not dismiss it.
        assertTrue(dialog.isShowing());
    }

    /** An owner without a card sees "未绑定" and binds one; a clerk has no bank row. */
    @Test
    public void unboundCardAndClerk() throws Exception {
        // The owner of shop 20003 has no card in the stub data, so the row shows the unbound text
        // and leads to the card editor rather than the card screen.
        PersonalCenterActivity owner = open("13800000002", "20003", true);
        TestApp.waitFor(() -> ViewText.of(owner, R.id.tv_bank_info).length() > 0);
        assertEquals("未绑定", ViewText.of(owner, R.id.tv_bank_info));
        owner.findViewById(R.id.rl_bank_info).performClick();
        assertEquals(BankEditActivity.class.getName(), TestApp.next(owner).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();   // lets Butter Knife take clicks again

        // With the owner flag false the bank row is gone, and the screen does not close for a
        // clerk.
        PersonalCenterActivity clerk = open("13800000001", "20001", false);
        assertEquals(View.GONE, clerk.findViewById(R.id.rl_bank_info).getVisibility());
        assertFalse(clerk.isFinishing());
    }
}
