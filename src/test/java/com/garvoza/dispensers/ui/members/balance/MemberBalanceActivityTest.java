/*
 * Opens the balance-record screen through the app's route from a plain caller activity, the way a
 * link would. It then checks the header and the three records. Spending and top-up rows differ in
 * sign and text colour, and a record with an order link opens it in H5Activity. The list has a
 * header at position 0, so records sit at positions 1 to 3.
 */
package com.garvoza.dispensers.ui.members.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.RouteNavigator;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MemberBalanceActivityTest {

    /**
     * Returns the text_price view of the row at an adapter position;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so only visible
     * positions work.
     */
    private static TextView price(RecyclerView list, int position) {
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_price);
    }

    /** The balance header, then each record signed and coloured; a record with an order link opens it. */
    @Test
    public void showsBalanceRecords() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        // A bare activity acts as the caller. RouteNavigator.open starts from it, and the intent
        // it started, carrying memberId and balance from the query, is used to build the screen
        // under test.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://member/balanceRecord?memberId=50001&balance=352.00");
        MemberBalanceActivity activity = Robolectric.buildActivity(MemberBalanceActivity.class, TestApp.next(from)).setup().get();
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 4);   // header + 3
        // The header shows the route's balance parameter with a ￥ prefix.
        assertEquals("￥352.00", ((TextView) activity.findViewById(R.id.text_balance)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("普通洗车", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        // A spending record shows "- ￥" and colour #3CCA16, a top-up shows "+ ￥" and #FF3600. The
        // adjustment at position 3 shows its amount as -80.00 with no currency sign.
        assertEquals("- ￥68.0", price(list, 1).getText().toString());
        assertEquals(Color.parseColor("#3CCA16"), price(list, 1).getCurrentTextColor());
        assertEquals("+ ￥500.0", price(list, 2).getText().toString());
        assertEquals(Color.parseColor("#FF3600"), price(list, 2).getCurrentTextColor());
        assertEquals("-80.00", price(list, 3).getText().toString());
        assertEquals("余额调整", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text_name)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();   // no order link
        assertNull(shadowOf(activity).getNextStartedActivity());
        first.performClick();
        Intent order = TestApp.next(activity);
        assertEquals(H5Activity.class.getName(), order.getComponent().getClassName());
        // The order link opens H5Activity with the order-detail URL for order 30007 passed in the
        // url extra.
        assertEquals("http://h5.service.example/order/detail.html?orderId=30007", order.getStringExtra("url"));
    }
}
