/*
 * Drives the service manager screen. Its two fragment tabs, told apart by the mIsValid argument,
 * each list services in a wash list and an other-services list. open logs in and waits until both
 * tabs are loaded, while tab and row find views by isValid and displayed name. service reads the
 * backend's stored record, so each test can compare what the screen shows with what the backend
 * holds after shelving, pricing or a rejected price.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** The service manager (route serviceOnOff): services on and off the shelf, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ServiceManagerActivityTest {

    /**
     * Set by open, and every helper below reads fragments and views from it, so open must run
     * first in each test.
     */
    private ServiceManagerActivity activity;

    private void open(String phone, String shopId) throws Exception {
        TestApp.loginAs(phone, shopId);
        activity = Robolectric.buildActivity(ServiceManagerActivity.class).setup().get();
        // The two tabs load separately, so the wait covers both the shelved tab (1) and the
        // off-shelf tab (0).
        TestApp.waitFor(() -> loaded(1) && loaded(0));
    }

    private boolean loaded(int isValid) {
        // A tab counts as loaded once it shows the no-service tip or either list has a row. Empty
        // lists without a tip still count as loading.
        return tab(isValid).findViewById(R.id.tv_no_service_tip) != null
                || ((RecyclerView) tab(isValid).findViewById(R.id.rl_wash_car)).getChildCount() > 0
                || ((RecyclerView) tab(isValid).findViewById(R.id.rl_wash_car_not)).getChildCount() > 0;
    }

    /** The page of the tab with this isValid (1 on the shelf, 0 off it). */
    private View tab(int isValid) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's argument rather than its position, so the order the
            // fragment manager returns does not matter.
            if (fragment.getArguments().getInt("mIsValid") == isValid) {
                return fragment.getView();
            }
        }
        // Failing here reports a missing tab as an assertion rather than a later
        // NullPointerException on its view.
        throw new AssertionError("no tab " + isValid);
    }

    /** The row of the tab that shows this service name, or null. */
    private View row(int isValid, String name) {
        // Searches the wash list first, then the other-services list, and returns the first
        // matching row.
        for (int list : new int[]{R.id.rl_wash_car, R.id.rl_wash_car_not}) {
            RecyclerView rows = tab(isValid).findViewById(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // getChildCount counts only laid-out rows, so rows beyond the screen would be
                // missed; the class's tall h2000dp qualifier leaves room for them. Rows of a
                // hidden list count as absent.
                if (rows.getVisibility() == View.VISIBLE && ViewText.of(rows.getChildAt(i), R.id.tv_name).equals(name)) {
                    return rows.getChildAt(i);
                }
            }
        }
        // Returning null lets callers wait for a row to appear in one tab and vanish from the
        // other.
        return null;
    }

    private static JsonObject service(String laborCode) {
        // Finds the service in the backend's shopServices table by labor code, so assertions see
        // the stored value rather than the screen.
        return TestApp.backend().store.find("shopServices", "laborCode", laborCode);
    }

    /** Edits through the price dialog the row's modify button opens; the dialog's request. */
    private Intent edit(String name, String price, String alias) throws Exception {
        // Only shelved rows (tab 1) are searched, so edit works on services currently on the
        // shelf.
        row(1, name).findViewById(R.id.tv_modify).performClick();
        // The modify button starts the dialog activity. Its intent is captured and reused both to
        // build the dialog and to deliver the dialog's result.
        Intent request = TestApp.next(activity);
        Activity dialog = Robolectric.buildActivity(ServiceManagerUpdatePriceDialogActivity.class, request).setup().get();
        ((EditText) dialog.findViewById(R.id.et_service_price)).setText(price);
        if (alias != null) {
            ((EditText) dialog.findViewById(R.id.et_service_alias)).setText(alias);
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        // The dialog's result code and intent are handed back to the screen by hand; the waits
        // that follow expect the screen to send the change on to the backend.
        shadowOf(activity).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Returned so callers can read what the screen passed to the dialog, such as the old
        // price.
        return request;
    }

    @Test
    public void showsWashAndOtherServicesOnAndOffTheShelf() throws Exception {
        open("13800000001", "20001");
        View tabs = activity.findViewById(R.id.sliding_tabs);
        assertTrue(ViewText.find(tabs, "已上架服务") != null && ViewText.find(tabs, "已下架服务") != null);
        RecyclerView wash = tab(1).findViewById(R.id.rl_wash_car);
        RecyclerView other = tab(1).findViewById(R.id.rl_wash_car_not);
        // Shop 20001 has two wash rows and two other services on the shelf.
        assertEquals(2, wash.getAdapter().getItemCount());
        assertEquals(2, other.getAdapter().getItemCount());
        assertEquals("30", ViewText.of(row(1, "普通洗车(5座)"), R.id.tv_price));
        assertEquals("修改价格", ViewText.of(row(1, "普通洗车(5座)"), R.id.tv_modify));
        assertEquals("下架", ViewText.of(row(1, "普通洗车(5座)"), R.id.tv_update_state));
        // Wash rows show a price-change button, while this other service shows an edit button
        // instead.
        assertEquals("编辑", ViewText.of(row(1, "小保养"), R.id.tv_modify));
        // Some services hide both price and modify button.
        assertEquals(View.GONE, row(1, "四轮定位").findViewById(R.id.tv_price).getVisibility());
        assertEquals(View.GONE, row(1, "四轮定位").findViewById(R.id.tv_modify).getVisibility());
        assertEquals("上架", ViewText.of(row(0, "精致洗车"), R.id.tv_update_state));
        assertEquals("120", ViewText.of(row(0, "空调清洗"), R.id.tv_price));
    }

    @Test
    public void shelvingMovesTheServiceBetweenTabs() throws Exception {
        // This user and shop 20009 are the ones whose backend records the editing tests change.
        open("13800000009", "20009");
        row(0, "空调清洗").findViewById(R.id.tv_update_state).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Shelving asks for confirmation first, and only the positive button goes on with it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the row to leave tab 0 and show in tab 1, which needs both tabs to have
        // refreshed.
        TestApp.waitFor(() -> row(1, "空调清洗") != null && row(0, "空调清洗") == null);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // The stored isOnShelve flag turns to 1 here and back to 0 below.
        assertEquals(1, service("L9004").get("isOnShelve").getAsInt());
        row(1, "空调清洗").findViewById(R.id.tv_update_state).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> row(0, "空调清洗") != null && row(1, "空调清洗") == null);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, service("L9004").get("isOnShelve").getAsInt());
    }

    @Test
    public void priceAndAliasAreEditedThroughTheDialog() throws Exception {
        open("13800000009", "20009");
        Intent request = edit("精致洗车", "66", null);
        // The dialog receives the old price formatted to two decimals, 60.00, before 66 is
        // entered.
        assertEquals("60.00", request.getStringExtra("priceValue"));
        TestApp.waitFor(() -> "66".equals(ViewText.of(row(1, "精致洗车"), R.id.tv_price)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend stores the new price as workfee 66.0.
        assertEquals(66.0, service("L9002").get("workfee").getAsDouble(), 0);
        // Giving an alias renames the row, so afterwards it is found under the alias rather than
        // its old name.
        edit("更换机油", "95.5", "机油保养");
        TestApp.waitFor(() -> row(1, "机油保养") != null);
        assertEquals("95.5", ViewText.of(row(1, "机油保养"), R.id.tv_price));
        assertEquals("机油保养", service("L9003").get("alias").getAsString());
    }

    @Test
    public void rejectedPriceIsReportedOnce() throws Exception {
        open("13800000009", "20009");
        // Captures the stored price and the toast count before the rejected edit, so both can be
        // compared afterwards.
        double price = service("L9002").get("workfee").getAsDouble();
        int toasts = ShadowToast.shownToastCount();
        // A lone dot is not a valid price.
        edit("精致洗车", ".", null);
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // Exactly one more toast than before, so the rejection is reported a single time.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The stored workfee stays as it was.
        assertEquals(price, service("L9002").get("workfee").getAsDouble(), 0);
    }

    @Test
    public void emptySectionsAndTabsAreHidden() throws Exception {
        open("13800000002", "20003");
        // Shop 20003 has no other services on the shelf, so that section's title is hidden while
        // the wash title stays.
        assertEquals(View.GONE, tab(1).findViewById(R.id.ll_unwash_title).getVisibility());
        assertEquals(View.VISIBLE, tab(1).findViewById(R.id.ll_wash_title).getVisibility());
        // The off-shelf tab shows the tip in place of its lists.
        assertEquals("暂无可上架服务", ViewText.of(tab(0), R.id.tv_no_service_tip));
    }
}
