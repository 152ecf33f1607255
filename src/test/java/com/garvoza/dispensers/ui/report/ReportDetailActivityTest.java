/*
 * Drives the inspection report detail screen under Robolectric. Each test has a user logged in
 * with a default shop. It then opens the screen through its route URL with a report id and polls
 * the main looper until the backend's answer has filled the views or raised a toast.
 */
package com.garvoza.dispensers.ui.report;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the screen opens with a saved session whose default shop is
        // 20001, as TestApp.loginAs stores it.
        TestApp.loginAs("13800000001", "20001");
    }

    private static ReportDetailActivity open(String id) throws Exception {
        // The screen is built from the intent RouteNavigator starts for this URL, so the id
        // reaches it the way a tapped link would deliver it.
        return TestApp.open(ReportDetailActivity.class, "com.xk.shopkeeper://inspectionReport/detail?id=" + id);
    }

    /** The summary, every checked item under its type, and the failed items with their fines. */
    @Test
    public void showsReport() throws Exception {
        ReportDetailActivity activity = open("70001");
        // The date view stays empty until the answer arrives from a background thread. Its first
        // text is the signal used before the other views are checked.
        TestApp.waitFor(() -> ViewText.of(activity, R.id.tv_report_date).length() > 0);
        assertEquals("报修日期：2024-05-08", ViewText.of(activity, R.id.tv_report_date));
        // Two failed items, fined 50 and 100 in the rows checked below, add up to the 150.0 total.
        assertEquals("不合格项：2", ViewText.of(activity, R.id.tv_failed_count));
        assertEquals("罚款合计：￥150.0", ViewText.of(activity, R.id.tv_failed_fine));
        ViewGroup types = (ViewGroup) activity.findViewById(R.id.layout_report_types);
        assertEquals(6, types.getChildCount());   // 2 types with 2 items each
        assertEquals("价目表公示  不合格  罚款￥50", ((TextView) types.getChildAt(2)).getText().toString());
        ViewGroup failed = (ViewGroup) activity.findViewById(R.id.layout_failed_items);
        assertEquals(2, failed.getChildCount());
        assertEquals("施工单填写  罚款￥100", ((TextView) failed.getChildAt(1)).getText().toString());
    }

    /** An unknown report tells the server's message. */
    @Test
    public void unknownReport() throws Exception {
        open("1");
        // Passes only once the latest toast equals the server's message; otherwise waitFor fails
        // after its 15 s limit.
        TestApp.waitFor(() -> "报告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
