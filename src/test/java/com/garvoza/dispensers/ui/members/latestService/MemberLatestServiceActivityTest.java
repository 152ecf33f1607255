/*
 * Checks the screen listing a member's already-used cards, opened by route as shop 20001. Member
 * 50001 gets a list with two adapter items. The test inspects the card at position 1, its single
 * service row and the intent that opens that card's usage record. Member 50002 has used no card
 * and gets the list's empty view.
 */
package com.garvoza.dispensers.ui.members.latestService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MemberLatestServiceActivityTest {

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    private static MemberLatestServiceActivity open(String memberId) throws Exception {
        // Opens the screen through its route, with only the member in the query.
        return TestApp.open(MemberLatestServiceActivity.class, "com.xk.shopkeeper://member/latestService?memberId=" + memberId);
    }

    /** The cards already used, each service with its used count; a card opens its usage record. */
    @Test
    public void showsUsedCards() throws Exception {
        MemberLatestServiceActivity activity = open("50001");
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        // The adapter holds two items; the card checked below is the one at position 1.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("保养套餐", ViewText.of(card, R.id.text_name));
        assertEquals("￥680.00", ViewText.of(card, R.id.text_price));
        ViewGroup contents = (ViewGroup) card.findViewById(R.id.layout_card_content);
        // This card has a single service row, showing the used count 2次 and the name 更换机油机滤.
        assertEquals(1, contents.getChildCount());
        assertEquals("2次", ViewText.of(contents.getChildAt(0), R.id.text_num));
        assertEquals("更换机油机滤", ViewText.of(contents.getChildAt(0), R.id.text_content));

        card.performClick();
        Intent record = TestApp.next(activity);
        assertEquals(MemberServiceRecordActivity.class.getName(), record.getComponent().getClassName());
        // The card opens MemberServiceRecordActivity with its own ids, c2 and co2.
        assertEquals("c2", record.getStringExtra("cardId"));
        assertEquals("co2", record.getStringExtra("cardOrderId"));
    }

    /** A member who has used no card sees the empty text. */
    @Test
    public void noUsedCards() throws Exception {
        MemberLatestServiceActivity activity = open("50002");
        SuperRecyclerView list = (SuperRecyclerView) activity.findViewById(R.id.recycler_view);
        // The empty view's visibility is the sign that loading finished with no cards, and its
        // text_des carries the message.
        TestApp.waitFor(() -> list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("暂无服务", ViewText.of(list.getEmptyView(), R.id.text_des));
    }
}
