/*
 * Robolectric tests of the recharge offers screen. open logs in, starts the activity, keeps its
 * recycler list in the list field and waits for the add-offer cell. cell finds an attached row by
 * any text it shows, and offer reads shop 20009's row for a given top-up from the
 * rechargeDiscounts table. fill types both amounts into the latest dialog and confirms it, so the
 * same helper serves both create and edit.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** The recharge offers screen (route marketing/recharge) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RechargeDiscountsActivityTest {

    private RecyclerView list;

    private void open(String phone, String shopId) throws Exception {
        TestApp.loginAs(phone, shopId);
        RechargeDiscountsActivity activity = Robolectric.buildActivity(RechargeDiscountsActivity.class).setup().get();
        list = ((SuperRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        TestApp.waitFor(() -> cell("+ 新增充值优惠") != null);
    }

    /** The cell that shows this text. */
    private View cell(String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ViewText.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * getAsString lets a numeric top-up of 600 match "600". Returns null when shop 20009 has no
     * such offer.
     */
    private static JsonObject offer(String topup) {
        for (JsonElement row : TestApp.table("rechargeDiscounts")) {
            JsonObject offer = row.getAsJsonObject();
            if (offer.get("shopId").getAsString().equals("20009") && offer.get("topup").getAsString().equals(topup)) {
                return offer;
            }
        }
        return null;
    }

    private static void fill(String recharge, String discount) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_recharge)).setText(recharge);
        ((EditText) dialog.findViewById(R.id.edit_discount)).setText(discount);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void showsOffersWithCreditedAmountsAndDescription() throws Exception {
        open("13800000001", "20001");
        assertEquals(5, list.getAdapter().getItemCount());
        // The credited amount is the top-up plus the gift, so 500 shows ￥550 and 1000 shows ￥1150.
        assertEquals("￥550", ViewText.of(cell("￥500"), R.id.text_account_value));
        assertEquals("￥1150", ViewText.of(cell("￥1000"), R.id.text_account_value));
        assertEquals("充值说明：\n1. 车主充值后金额存入门店会员账户\n2. 赠送金额与充值金额一起到账",
                ViewText.of(list, R.id.text_description));
    }

    @Test
    public void offerIsCreatedEditedAndDeleted() throws Exception {
        open("13800000009", "20009");
        cell("+ 新增充值优惠").findViewById(R.id.btn_create).performClick();
        fill("600", "60");
        TestApp.waitFor(() -> cell("￥600") != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A top-up of 600 with a gift of 60 credits ￥660.
        assertEquals("￥660", ViewText.of(cell("￥600"), R.id.text_account_value));
        // The commodity code is kept to show that editing updates the same offer instead of
        // creating another.
        String code = offer("600").get("commodityCode").getAsString();

        cell("￥600").findViewById(R.id.btn_edit).performClick();
        assertEquals("600", ViewText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.edit_recharge));
        fill("600", "90");
        // After the edit, the credited amount is 600 + 90 = 690.
        TestApp.waitFor(() -> cell("￥690") != null);
        assertEquals(code, offer("600").get("commodityCode").getAsString());
        assertEquals(90, offer("600").get("discount").getAsInt());

        // The row count before the delete, so that the wait checks for exactly one row fewer after
        // confirming.
        int cells = list.getAdapter().getItemCount();
        cell("￥600").findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == cells - 1);
        assertNull(offer("600"));
    }

    @Test
    public void missingZeroOrUnreadableAmountIsRefused() throws Exception {
        open("13800000009", "20009");
        int cells = list.getAdapter().getItemCount();
        cell("+ 新增充值优惠").findViewById(R.id.btn_create).performClick();
        // An empty top-up is refused at once, so its toast is read without waiting.
        fill("", "10");
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        cell("+ 新增充值优惠").findViewById(R.id.btn_create).performClick();
        fill("0", "10");
        // A zero top-up gets its toast only later, so this one is waited for.
        TestApp.waitFor(() -> "充值金额必须大于0，赠送金额不能小于0".equals(ShadowToast.getTextOfLatestToast()));
        cell("+ 新增充值优惠").findViewById(R.id.btn_create).performClick();
        // A gift of 99999999999 is larger than Integer.MAX_VALUE, and it is refused as an
        // unreadable amount.
        fill("700", "99999999999");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs adds a row or stores an offer.
        assertEquals(cells, list.getAdapter().getItemCount());
        assertNull(offer("0"));
        assertNull(offer("700"));
    }
}
