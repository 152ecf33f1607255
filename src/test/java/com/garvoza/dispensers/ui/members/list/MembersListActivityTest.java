/*
 * Checks the member list opened by route. For shop 20001 it covers the header count, the fields of
 * the first row, paging by scroll until the end toast, and opening a member or the search from the
 * menu. For shop 20003, which starts empty, it covers the empty view. A member is then inserted
 * into the backend table and removed again in a finally block, and a reload brings the header and
 * that row back.
 */
package com.garvoza.dispensers.ui.members.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity;
import com.garvoza.dispensers.ui.members.search.MembersSearchActivity;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MembersListActivityTest {

    /** The screen as the route marketing/shopVipList opens it. */
    private static MembersListActivity open() throws Exception {
        return TestApp.open(MembersListActivity.class, "com.xk.shopkeeper://marketing/shopVipList");
    }

    /** Header with the member count, rows 10 a page, more pages on scroll, a row opens the member, the menu opens search. */
    @Test
    public void listsMembersPageByPage() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        MembersListActivity activity = open();
        SuperRecyclerView list = (SuperRecyclerView) activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 11);   // header + 10
        // The header shows the shop's total of 12 members, while the first page holds only 10
        // rows.
        assertEquals("12", ViewText.of(activity.contentView, R.id.text_member_num));
        View row = list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("13700000001", ViewText.of(row, R.id.text_phone));
        assertEquals("浙A10001", ViewText.of(row, R.id.text_license));
        assertEquals("￥352.00", ViewText.of(row, R.id.text_balance));
        assertEquals("剩余服务22次", ViewText.of(row, R.id.text_service_left));

        // Scrolling past the end loads the next page, which holds the remaining two members: 1
        // header + 12 rows = 13 items. A further scroll finds nothing more and shows the end
        // toast.
        list.getRecyclerView().scrollBy(0, 100000);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.getRecyclerView().scrollBy(0, 100000);
        TestApp.waitFor(() -> "没有更多数据啦".equals(ShadowToast.getTextOfLatestToast()));

        // Back to the top, and the looper is idled so the first row is laid out again before it is
        // clicked.
        list.getRecyclerView().scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = TestApp.next(activity);
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50001", detail.getStringExtra("memberId"));
        // Menu item 2 opens the member search.
        shadowOf(activity).clickMenuItem(2);
        assertEquals(MembersSearchActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }

    /** An empty first page shows the empty text; members added later show with the header after a refresh. */
    @Test
    public void emptyShopThenRefresh() throws Exception {
        // Shop 20003 has no members, so the first page comes back empty.
        TestApp.loginAs("13800000002", "20003");
        MembersListActivity activity = open();
        SuperRecyclerView list = (SuperRecyclerView) activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("暂无会员信息", ViewText.of(list.getEmptyView(), R.id.text_des));

        // deepCopy keeps the stored member 50101 unchanged while the copy is given a new id and
        // moved to shop 20003.
        JsonObject member = TestApp.backend().store.find("members", "memberId", "50101").deepCopy();
        member.addProperty("memberId", "50301");
        member.addProperty("shopId", "20003");
        TestApp.table("members").add(member);
        // The finally block takes the inserted member out again, so other tests see the table as
        // it was.
        try {
            activity.onReload();   // pull to refresh
            // 2 = the header plus the one inserted member, and the header count reads 1.
            TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("1", ViewText.of(activity.contentView, R.id.text_member_num));
        } finally {
            TestApp.table("members").remove(member);
        }
    }
}
