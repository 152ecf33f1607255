/*
 * Robolectric test of the account list reached through the accountManage route, run against
 * TestApp's backend tables. It adds one extra account row, waits for the RecyclerView adapter to
 * load, and checks the owner row. It then follows edit, a confirmed delete and the add menu,
 * reading each resulting intent from TestApp.next.
 */
package com.garvoza.dispensers.ui.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.AccountUserBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import router.RouteNavigator;
import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    /** The owner first as "name（position）", other accounts editable and deletable after a confirmation; the menu adds one. */
    @Test
    public void listsEditsAndDeletesAccounts() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        // An existing account is deep-copied so the extra row has every field the list needs;
        // changing only its id and phone leaves the original record untouched.
        JsonObject temp = TestApp.backend().store.find("accounts", "xkEmpId", "41003").deepCopy();
        temp.addProperty("xkEmpId", "49001");
        temp.addProperty("phone", "13600000009");
        // The row is added before the screen opens, so it is part of the first load.
        TestApp.table("accounts").add(temp);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://accountManage");
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class, TestApp.next(from)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the item count is polled until it reaches four,
        // including the copy.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 4);
        View owner = list.findViewHolderForAdapterPosition(0).itemView;
        // The owner's name and position are joined with full-width parentheses.
        assertEquals("张店长（店长）", ViewText.of(owner, R.id.tv_account_user_name));
        assertEquals("13800000001", ViewText.of(owner, R.id.tv_account_user_phone));
        // The owner row has no delete button at all, not just a hidden one, so findViewById
        // returns null.
        assertNull(owner.findViewById(R.id.btn_account_delete));

        // Edit on the second row opens the editor with that row's account as a parcelable extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_account_edit).performClick();
        Intent edit = TestApp.next(activity);
        assertEquals(AccountManagerAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("李师傅", edit.<AccountUserBean>getParcelableExtra("account").getName());

        // The last row is the copy added above, as the store lookup below confirms.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_account_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", ViewText.of(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server record is gone once the success toast has shown.
        assertNull(TestApp.backend().store.find("accounts", "xkEmpId", "49001"));
        // The list reloads and drops to three rows.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Menu item id 1 is the add action.
        shadowOf(activity).clickMenuItem(1);   // "添加"
        Intent add = TestApp.next(activity);
        assertEquals(AccountManagerAddActivity.class.getName(), add.getComponent().getClassName());
        // An add intent carries no account extra, unlike an edit intent.
        assertFalse(add.hasExtra("account"));
    }
}
