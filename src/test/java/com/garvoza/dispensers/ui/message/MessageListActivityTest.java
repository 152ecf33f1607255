/*
 * Checks the message list with the main looper driven by hand. open logs in as a shop and waits
 * for the first page, and row scrolls a position into view before returning it. For shop 20001 the
 * tests cover row fields and the unread dot, paging to 12 rows, and a tap that opens the link and
 * marks the message read. They also cover filtering by a type from the toolbar popup. For shop
 * 20002 a purchase-order link opens the order screen with the flag to come back. A store value
 * changed by a test is restored in a finally block.
 */
package com.garvoza.dispensers.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private MessageListActivity activity;
    private RecyclerView list;

    /**
     * Logs in as the given shop, builds the screen and waits until the adapter holds exactly rows
     * items, so tests start from a loaded first page.
     */
    private void open(String shopId, int rows) throws Exception {
        TestApp.loginAs("13800000001", shopId);
        activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        list = ((SuperRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /**
     * Scrolls first and idles the looper, because findViewHolderForAdapterPosition gives null for
     * a row that is not laid out.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rows with title, time, text and an unread dot; more on scroll; a tap opens the link and marks the message read. */
    @Test
    public void listsAndOpensMessages() throws Exception {
        open("20001", 10);
        // Before any filter is picked, the condition label reads 全部.
        assertEquals("全部", ViewText.of(activity.contentView, R.id.tv_condition));
        View first = row(0);
        assertEquals("消息", ((Toolbar) activity.findViewById(R.id.base_toolbar)).getTitle().toString());
        // A row is as wide as the list itself.
        assertEquals(list.getWidth(), first.getWidth());
        assertEquals("系统通知", ViewText.of(first, R.id.tv_report_title));
        assertEquals("2024-05-12 09:12", ViewText.of(first, R.id.tv_report_time));
        assertEquals("平台服务规则更新，请查看详情", ViewText.of(first, R.id.tv_report_desc));
        // The first message is already read, so its dot is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.dot).getVisibility());

        list.scrollBy(0, 100000);
        // The scroll loads the second page, bringing the list from 10 to 12 rows.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 12);

        View unread = row(6);   // msgId 60006
        // This message is unread, so its dot is visible before the tap.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.dot).getVisibility());
        unread.performClick();
        Intent web = TestApp.next(activity);
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.service.example/notice.html?id=6", web.getStringExtra("url"));
        // The finally block resets isRead to false in the store, so this message starts unread
        // again in later tests.
        try {
            // The tap also marks the message read on the backend, after which the rebound row
            // hides its dot.
            TestApp.waitFor(() -> TestApp.backend().store.find("messages", "msgId", "60006").get("isRead").getAsBoolean());
            assertEquals(View.GONE, row(6).findViewById(R.id.dot).getVisibility());
        } finally {
            TestApp.backend().store.find("messages", "msgId", "60006").addProperty("isRead", false);
        }
    }

    /** The "筛选" menu offers the server's types; picking one shows its name and reloads page 1 with that type. */
    @Test
    public void filtersByType() throws Exception {
        open("20001", 10);
        // Menu item 1 opens the type-filter popup, which is found through the application's latest
        // popup window.
        shadowOf(activity).clickMenuItem(1);
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idles so the popup's list is laid out before its rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView types = (RecyclerView) popup.getContentView().findViewById(R.id.recyclerView);
        // The server offers three types; picking the one at position 2 reloads the first page with
        // that type, which holds 4 messages.
        assertEquals(3, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("系统消息", ViewText.of(activity.contentView, R.id.tv_condition));
        assertEquals("系统通知", ViewText.of(row(3), R.id.tv_report_title));
    }

    /** A purchase order link opens the order with the flag that brings the user back to the messages. */
    @Test
    public void purchaseOrderLinkComesBack() throws Exception {
        // Shop 20002 has a single message, whose link points at a purchase order.
        open("20002", 1);
        row(0).performClick();
        Intent order = TestApp.next(activity);
        assertEquals(PurchaseOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("P20240512001", order.getStringExtra("orderCode"));
        // isBackToMsgList is true, so the order screen can return to the message list.
        assertTrue(order.getBooleanExtra("isBackToMsgList", false));
    }
}
