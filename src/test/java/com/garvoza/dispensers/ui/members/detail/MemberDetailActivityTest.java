/*
 * Checks the member-detail screen, opened by route with a memberId, as shop 20001. It covers the
 * member's details, the card list with its service rows, and the three taps that open the balance,
 * last-service and usage-record screens. It also checks the two other outcomes: a member without
 * cards, and a member of another shop. The main looper is idled between clicks so each click is
 * taken.
 */
package com.garvoza.dispensers.ui.members.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.members.balance.MemberBalanceActivity;
import com.garvoza.dispensers.ui.members.latestService.MemberLatestServiceActivity;
import com.garvoza.dispensers.ui.members.service.MemberServiceRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MemberDetailActivityTest {

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    private static MemberDetailActivity open(String memberId) throws Exception {
        // Opens the screen through its route, with the member as the only query parameter.
        return TestApp.open(MemberDetailActivity.class, "com.xk.shopkeeper://marketing/shopVipDetail?memberId=" + memberId);
    }

    /** Phone, balance, plates three a line, cards with services left; balance, last service and a card open their screens. */
    @Test
    public void showsMemberAndCards() throws Exception {
        MemberDetailActivity activity = open("50001");
        // The phone text is filled only after the member loads, so it is waited on before anything
        // else is checked.
        TestApp.waitFor(() -> !ViewText.of(activity, R.id.text_phone).isEmpty());
        assertEquals("13700000001", ViewText.of(activity, R.id.text_phone));
        assertEquals("￥352.00", ViewText.of(activity, R.id.text_balance));
        // Plates are joined with "|", three per line, so four plates become a first line of three
        // and a second line of one.
        assertEquals("浙A10001|浙A10002|浙B20001\n浙C30001", ViewText.of(activity, R.id.text_car_num));
        assertEquals("2024-02-01 10:00:00", ViewText.of(activity, R.id.text_create_time));
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(1, cards.getAdapter().getItemCount());   // the used-up card is not listed
        cards.getAdapter().notifyDataSetChanged();            // a rebind must not add rows twice
        shadowOf(Looper.getMainLooper()).idle();
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("洗车年卡", ViewText.of(card, R.id.text_name));
        assertEquals("￥498.00", ViewText.of(card, R.id.text_price));
        ViewGroup contents = (ViewGroup) card.findViewById(R.id.layout_card_content);
        // This card has two service rows: the first shows the remaining count 20次, the second the
        // service name 打蜡.
        assertEquals(2, contents.getChildCount());
        assertEquals("20次", ViewText.of(contents.getChildAt(0), R.id.text_num));
        assertEquals("打蜡", ViewText.of(contents.getChildAt(1), R.id.text_content));

        activity.findViewById(R.id.layout_balance).performClick();
        Intent balance = TestApp.next(activity);
        assertEquals(MemberBalanceActivity.class.getName(), balance.getComponent().getClassName());
        // The balance goes to the next screen without the ￥ prefix that the header shows.
        assertEquals("352.00", balance.getStringExtra("balance"));
        shadowOf(Looper.getMainLooper()).idle();   // Butter Knife takes one click per frame
        activity.findViewById(R.id.layout_last_service).performClick();
        assertEquals(MemberLatestServiceActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();   // lets Butter Knife take clicks again, here and in later tests
        card.performClick();
        // The card opens its usage record with the member and that card's cardId c1 and
        // cardOrderId co1.
        Intent record = TestApp.next(activity);
        assertEquals(MemberServiceRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("50001", record.getStringExtra("memberId"));
        assertEquals("c1", record.getStringExtra("cardId"));
        assertEquals("co1", record.getStringExtra("cardOrderId"));
    }

    /** A member without cards shows the empty text; a member of another shop shows the server's error. */
    @Test
    public void noCardsAndUnknownMember() throws Exception {
        MemberDetailActivity activity = open("50002");
        TestApp.waitFor(() -> !ViewText.of(activity, R.id.text_phone).isEmpty());
        // Member 50002 has no cards, so the empty-service text is shown instead of rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_service).getVisibility());

        MemberDetailActivity other = open("50101");
        // The error view exists only once the request has failed, so the test waits for it to
        // appear rather than for it to become visible.
        TestApp.waitFor(() -> other.findViewById(R.id.base_error_text) != null);
        assertEquals("会员不存在", ViewText.of(other, R.id.base_error_text));
    }
}
