/*
 * Checks the inspection report list reached by its route. It waits for the list adapter to hold
 * the backend's rows, reads the bound texts of the first row and follows a row tap to the detail
 * intent it starts. A second login, for a shop with no reports, checks the empty view instead.
 */
package com.garvoza.dispensers.ui.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

    private static ReportListActivity open() throws Exception {
        return TestApp.open(ReportListActivity.class, "com.xk.shopkeeper://inspection");
    }

    /** The shop's reports with date, reporter and failed count; a row opens its detail by id. */
    @Test
    public void listsReports() throws Exception {
        // Login happens inside each test rather than in a @Before, because the two tests use
        // different users and shops.
        TestApp.loginAs("13800000001", "20001");
        ReportListActivity activity = open();
        // SuperRecyclerView wraps a RecyclerView; the adapter and view holders are read from the
        // inner one.
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Looked up only after the wait, since a holder for position 0 exists once rows are bound
        // and laid out.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示例汽车服务中心(东门店)", ((TextView) row.findViewById(R.id.tv_report_title)).getText().toString());
        assertEquals("2024-05-08", ((TextView) row.findViewById(R.id.tv_report_time)).getText().toString());
        assertEquals("报修人：质检员小陈    不合格项：2", ((TextView) row.findViewById(R.id.tv_report_desc)).getText().toString());

        row.performClick();
        Intent detail = TestApp.next(activity);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as an int extra, the same 70001 report the detail test opens.
        assertEquals(70001, detail.getIntExtra("id", 0));
    }

    /** A shop without reports shows the empty text. */
    @Test
    public void noReports() throws Exception {
        TestApp.loginAs("13800000002", "20003");
        SuperRecyclerView list = (SuperRecyclerView) open().findViewById(R.id.recycler_view);
        // The empty view becomes visible only after the empty answer has been handled, so its
        // visibility serves as the wait condition.
        TestApp.waitFor(() -> list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("暂无检车报告", ((TextView) list.getEmptyView().findViewById(R.id.text_des)).getText().toString());
    }
}
