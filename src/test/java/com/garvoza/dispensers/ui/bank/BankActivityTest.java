/*
 * Robolectric tests of the bank account screen for a logged-in shop. Each test first stores in
 * ShopStore whether the user is the owner, then opens the activity through open, which waits until
 * the bank name has loaded. The owner test walks the edit menu through a simulated result, and the
 * clerk test checks that the menu item is absent.
 */
package com.garvoza.dispensers.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.BankInfo;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shop.ShopStore;
import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    private static BankActivity open() throws Exception {
        BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankActivity.class)).setup().get();
        // The fields fill in after an asynchronous load, so an empty bank name means the screen is
        // not ready yet.
        TestApp.waitFor(() -> ViewText.of(activity, R.id.tv_bank_name).length() > 0);
        return activity;
    }

    /** The shop's account as loaded; the owner's "编辑" opens the editor, and a saved edit reloads and reports back. */
    @Test
    public void showsAccountAndOwnerEdits() throws Exception {
        ShopStore.getInstance().saveBankInfo(true, "张三", "13800000001");   // as the main screen leaves it for the owner
        BankActivity activity = open();
        assertEquals("中国工商银行", ViewText.of(activity, R.id.tv_bank_name));
        // Only the last four digits of the card number show, with the rest masked in groups.
        assertEquals("**** **** **** 1234", ViewText.of(activity, R.id.et_bank_number));
        assertEquals("杭州西湖支行", ViewText.of(activity, R.id.et_bank_branch));
        assertEquals("张三", ViewText.of(activity, R.id.tv_user_name));
        assertEquals("杭州市", ViewText.of(activity, R.id.tv_area));
        assertEquals("个人账户", ViewText.of(activity, R.id.tv_account_type));

        // Menu item id 2 is the edit action.
        assertEquals("编辑", shadowOf(activity).getOptionsMenu().findItem(2).getTitle().toString());
        shadowOf(activity).clickMenuItem(2);
        Intent edit = TestApp.next(activity);
        assertEquals(BankEditActivity.class.getName(), edit.getComponent().getClassName());
        // The loaded BankInfo is passed to the editor as a parcelable extra.
        assertEquals("中国工商银行", edit.<BankInfo>getParcelableExtra("bankInfo").getBankName());
        // Delivers RESULT_OK as if the editor had saved; the screen then reports RESULT_OK to its
        // own caller once it finishes.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Someone not the owner gets no edit menu. */
    @Test
    public void clerkCannotEdit() throws Exception {
        ShopStore.getInstance().saveBankInfo(false, "", "");
        BankActivity activity = open();
        // findItem returns null because the item is never added for a user who is not the owner.
        assertNull(shadowOf(activity).getOptionsMenu().findItem(2));
    }
}
