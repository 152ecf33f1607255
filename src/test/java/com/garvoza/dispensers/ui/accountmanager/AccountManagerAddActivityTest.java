/*
 * Robolectric tests of the account editor started directly from an intent. open builds the editor
 * with or without an account extra, and save fills the name and phone fields, then taps save. The
 * tests check the toast, the RESULT_OK result and the backend's accounts table after each save,
 * and the message shown for each kind of bad input.
 */
package com.garvoza.dispensers.ui.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.AccountUserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerAddActivityTest {

    /**
     * A backend JSON record is turned into an AccountUserBean with Gson, the same parcelable type
     * the list passes for edit; a null record opens the editor in add mode.
     */
    private static AccountManagerAddActivity open(JsonObject account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountManagerAddActivity.class);
        if (account != null) {
            intent.putExtra("account", new Gson().fromJson(account, AccountUserBean.class));
        }
        // setup() drives the activity through create, start and resume, so the fields exist when
        // save runs.
        return Robolectric.buildActivity(AccountManagerAddActivity.class, intent).setup().get();
    }

    private static void save(AccountManagerAddActivity activity, String name, String phone) {
        ((EditText) activity.findViewById(R.id.et_account_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_account_phone)).setText(phone);
        activity.findViewById(R.id.btn_account_save).performClick();
    }

    /** A new account is saved to the shop; editing it changes it; both report RESULT_OK to the list. */
    @Test
    public void addsThenEditsAccount() throws Exception {
        // The shop given at login is the one the new account must be saved under.
        TestApp.loginAs("13800000001", "20002");
        AccountManagerAddActivity add = open(null);
        save(add, "周师傅", "13611110001");
        // The editor finishes only after the server replies, so finishing is the signal to check
        // the toast and the result.
        TestApp.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new record is looked up by its phone and must carry the logged-in shop's id.
        JsonObject saved = TestApp.backend().store.find("accounts", "phone", "13611110001");
        assertEquals("20002", saved.get("shopId").getAsString());
        assertEquals("周师傅", saved.get("name").getAsString());

        // The saved JSON is reopened to exercise edit mode, and the name field is prefilled from
        // the extra.
        AccountManagerAddActivity edit = open(saved);
        assertEquals("周师傅", ((EditText) edit.findViewById(R.id.et_account_name)).getText().toString());
        save(edit, "周师傅二", "13611110001");
        TestApp.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The record found by the unchanged phone now has the new name.
        assertEquals("周师傅二", TestApp.backend().store.find("accounts", "phone", "13611110001").get("name").getAsString());
    }

    /** Name, phone and its format are checked before sending; a phone already in the shop is refused by the server. */
    @Test
    public void refusesBadInput() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        AccountManagerAddActivity activity = open(null);
        // Each row is a name, a phone and the expected toast. All cases run in order on the same
        // screen, so each save overwrites the previous fields.
        String[][] cases = {{"", "13611110002", "请填写姓名"}, {"吴师傅", "", "请填写手机号"},
                {"吴师傅", "2361111000", "手机号格式错误"}, {"吴师傅", "13600000002", "该手机号已存在"}};
        for (String[] c : cases) {
            save(activity, c[0], c[1]);
            // Polled because the duplicate-phone refusal comes back asynchronously from the
            // server.
            TestApp.waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // A refused save keeps the editor open.
        assertFalse(activity.isFinishing());
        // The first case's phone has a valid format, but it must not have been saved without a
        // name.
        assertNull(TestApp.backend().store.find("accounts", "phone", "13611110002"));
    }
}
