/*
 * Robolectric tests of ActivityDetailActivity, opened with an activityId extra while logged in as
 * shop 20009. Rows of its recycler view are found by goods name; each attend button's text shows
 * the state, 开启接单 or 取消接单, and btn_all_attend switches between 一键接单 and 一键取消. attended() reads the
 * stub's activityAttends table to confirm what the server stored, and confirm() accepts the alert
 * dialog that a cancel raises.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chediandian.owner.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.TestApp;
import testsupport.ViewText;

/** An activity's detail (route activity/detail) with attend and cancel, for the area's own shop 20009. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityDetailActivityTest {

    private ActivityDetailActivity activity;
    private RecyclerView list;

    private void open(int activityId) {
        TestApp.loginAs("13800000009", "20009");
        activity = Robolectric.buildActivity(ActivityDetailActivity.class, new Intent().putExtra("activityId", activityId)).setup().get();
        // The list is read right after setup, but its rows arrive asynchronously, so the tests
        // wait on button text.
        list = activity.findViewById(R.id.recycler_view);
    }

    /** The attend button of the goods row with this name. */
    private View button(String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Some rows have no text_name view; those are skipped.
            if (row.findViewById(R.id.text_name) != null && ViewText.of(row, R.id.text_name).equals(name)) {
                return row.findViewById(R.id.btn_attend);
            }
        }
        return null;
    }

    private String buttonText(String name) {
        // Returns an empty string while the row is not bound, so waitFor predicates can compare it
        // without a null check.
        return button(name) == null ? "" : ((android.widget.TextView) button(name)).getText().toString();
    }

    /**
     * The shop id is fixed to 20009, the shop open() logs in with.
     */
    private static boolean attended(String code) {
        for (JsonElement row : TestApp.table("activityAttends")) {
            JsonObject attend = row.getAsJsonObject();
            if (attend.get("shopId").getAsString().equals("20009") && attend.get("commodityCode").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static void confirm() {
        // Accepts the most recent alert dialog, which is the confirmation a cancel shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void attendingAGoodsTakesOrdersAndReturnsOk() throws Exception {
        open(702);
        // Waiting for the attend label also means the detail has loaded.
        TestApp.waitFor(() -> "开启接单".equals(buttonText("普通洗车(5座)")));
        assertEquals("洗车特惠周", activity.getTitle().toString());
        assertEquals("￥20", ViewText.of((View) button("普通洗车(5座)").getParent(), R.id.text_price));
        // The agreement heading and its text are rows of the same list.
        assertTrue(ViewText.find(list, "接单协议") != null && ViewText.find(list, "平台补贴车主，门店按结算价结算。") != null);
        button("普通洗车(5座)").performClick();
        TestApp.waitFor(() -> "取消接单".equals(buttonText("普通洗车(5座)")));
        // A7021 is the commodity code of this goods in the stub.
        assertTrue(attended("A7021"));
        assertEquals("一键取消", ViewText.of(activity.contentView, R.id.btn_all_attend));
        // The activity sets RESULT_OK after a change, which is what makes the activities tab
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void attendAllAndCancellingAskFirst() throws Exception {
        // Activity 701 is checked against three goods, A7011 to A7013.
        open(701);
        TestApp.waitFor(() -> "开启接单".equals(buttonText("空调加氟")));
        View all = activity.findViewById(R.id.btn_all_attend);
        assertEquals("一键接单", ViewText.of(activity.contentView, R.id.btn_all_attend));
        all.performClick();
        TestApp.waitFor(() -> "一键取消".equals(ViewText.of(activity.contentView, R.id.btn_all_attend)));
        assertTrue(attended("A7011") && attended("A7012") && attended("A7013"));
        button("空调滤芯更换").performClick();
        // Cancelling a single goods asks first; confirm() accepts.
        confirm();
        TestApp.waitFor(() -> "开启接单".equals(buttonText("空调滤芯更换")));
        assertFalse(attended("A7012"));
        // With one goods no longer attended, the bottom button offers attend-all again.
        assertEquals("一键接单", ViewText.of(activity.contentView, R.id.btn_all_attend));
        all.performClick();
        TestApp.waitFor(() -> "一键取消".equals(ViewText.of(activity.contentView, R.id.btn_all_attend)));
        // Attend-all needed no confirmation, but cancel-all does.
        all.performClick();
        confirm();
        TestApp.waitFor(() -> "一键接单".equals(ViewText.of(activity.contentView, R.id.btn_all_attend)));
        assertFalse(attended("A7011") || attended("A7012") || attended("A7013"));
    }

    @Test
    public void unknownActivityShowsTheError() throws Exception {
        // Id 0 matches no activity, and the error text must show in the window.
        open(0);
        TestApp.waitFor(() -> ViewText.find(activity.getWindow().getDecorView(), "活动不存在") != null);
    }
}
