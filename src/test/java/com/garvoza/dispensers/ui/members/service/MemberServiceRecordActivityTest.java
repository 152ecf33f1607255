/*
 * Checks the usage record of one card of member 50001, opened by route with cardId and
 * cardOrderId. For card c1 it checks the card header (name, price, validity range) and the usage
 * rows. Only a row with an order link opens H5Activity. A card the member does not hold shows the
 * server's error text.
 */
package com.garvoza.dispensers.ui.members.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MemberServiceRecordActivityTest {

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    private static MemberServiceRecordActivity open(String card, String order) throws Exception {
        // The member is fixed at 50001; only the card and its order vary between tests.
        return TestApp.open(MemberServiceRecordActivity.class, "com.xk.shopkeeper://member/serviceRecord?memberId=50001&cardId=" + card + "&cardOrderId=" + order);
    }

    /** The card's name, price and validity above its usage rows; a row with an order link opens it. */
    @Test
    public void showsCardUsage() throws Exception {
        MemberServiceRecordActivity activity = open("c1", "co1");
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        // Two usage rows: position 0 carries an order link, position 1 does not.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("洗车年卡", ViewText.of(activity.contentView, R.id.text_name));
        assertEquals("￥498.00", ViewText.of(activity.contentView, R.id.text_price));
        // The validity is shown as start date 至 end date.
        assertEquals("2024-01-01至2024-12-31", ViewText.of(activity.contentView, R.id.text_time));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("使用服务", ViewText.of(row, R.id.text_name));
        assertEquals("2024-04-02 09:00", ViewText.of(row, R.id.text_time));
        // A usage row shows the count used with a minus sign and the service used.
        assertEquals("-3次", ViewText.of(row, R.id.text_num));
        assertEquals("普通洗车", ViewText.of(row, R.id.text_content));

        row.performClick();   // no order link
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(H5Activity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }

    /** A card the member doesn't have shows the server's error. */
    @Test
    public void unknownCard() throws Exception {
        MemberServiceRecordActivity activity = open("c9", "co9");
        // The error view exists only after the request fails, so the test waits for it to appear.
        TestApp.waitFor(() -> activity.findViewById(R.id.base_error_text) != null);
        assertEquals("卡不存在", ((TextView) activity.findViewById(R.id.base_error_text)).getText().toString());
    }
}
