/*
 * Robolectric tests of the card list screen, which has one tab per status, each with its own
 * recycler list. open logs in, starts CardListActivity and waits until both tabs have laid-out
 * rows. list finds a tab by its fragment's status argument, and row finds a card by title among
 * that list's attached children. A card has therefore moved tabs when row turns null in one tab
 * and non-null in the other. Cards added straight to the serviceCards table stand for cards saved
 * elsewhere.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** The card list (route marketing/cardList): cards on sale and sold before, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardListActivityTest {

    private CardListActivity activity;

    private void open(String phone, String shopId) throws Exception {
        TestApp.loginAs(phone, shopId);
        activity = Robolectric.buildActivity(CardListActivity.class).setup().get();
        TestApp.waitFor(() -> list(1).getChildCount() > 0 && list(0).getChildCount() > 0);
    }

    /** The list of the tab with this status (1 on sale, 0 sold before). */
    private RecyclerView list(int status) {
        // Fragments are matched by their status argument rather than by tab position, and a
        // missing tab fails the test with the status in the message.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("status") == status) {
                return ((SuperRecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /**
     * Only children currently attached to the RecyclerView are searched, so a card scrolled out of
     * view reads as absent; null means not found.
     */
    private View row(int status, String title) {
        for (int i = 0; i < list(status).getChildCount(); i++) {
            if (ViewText.of(list(status).getChildAt(i), R.id.text_title).equals(title)) {
                return list(status).getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Scrolls the on-sale list to its last item and always returns true. This lets it lead an &&
     * inside waitFor, so the list scrolls again on every poll.
     */
    private boolean scrolledToEnd() {
        list(1).scrollToPosition(list(1).getAdapter().getItemCount() - 1);
        return true;
    }

    /**
     * Presses the positive button of the confirmation dialog that the stop-selling and
     * resume-selling buttons open.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsCardsOnSaleAndSoldBefore() throws Exception {
        open("13800000001", "20001");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("以前卖过的卡", tabs.getTabAt(1).getText().toString());
        // Shop 20001 has two cards on sale and one sold before.
        assertEquals(2, list(1).getAdapter().getItemCount());
        assertEquals(1, list(0).getAdapter().getItemCount());
        View first = list(1).getChildAt(0);
        assertEquals("保养套餐卡", ViewText.of(first, R.id.text_title));
        assertEquals("小保养2次、精致洗车1次", ViewText.of(first, R.id.text_content));
        assertEquals("￥200", ViewText.of(first, R.id.text_sub_title));
        assertEquals("有效期180天", ViewText.of(first, R.id.text_time));
        // The second card's subtitle carries two amounts where the first card's carries one.
        assertEquals("￥300 ￥360", ViewText.of(list(1).getChildAt(1), R.id.text_sub_title));
        assertEquals("空调清洗卡", ViewText.of(list(0).getChildAt(0), R.id.text_title));
        ViewText.tap(activity.findViewById(R.id.btn_create_card));
        assertEquals(EditCardActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }

    @Test
    public void stopAndResumeSellingMoveTheCardBetweenTabs() throws Exception {
        open("13800000009", "20009");
        // The store object is kept across the clicks. Its status is read after each wait and must
        // be 0 once selling stops and 1 once it resumes.
        JsonObject card = TestApp.backend().store.find("serviceCards", "itemId", "91");
        row(1, "测试洗车卡").findViewById(R.id.btn_cancel).performClick();
        confirm();
        TestApp.waitFor(() -> row(0, "测试洗车卡") != null && row(1, "测试洗车卡") == null);
        assertEquals(0, card.get("status").getAsInt());
        row(0, "测试洗车卡").findViewById(R.id.btn_reset).performClick();
        confirm();
        TestApp.waitFor(() -> row(1, "测试洗车卡") != null && row(0, "测试洗车卡") == null);
        assertEquals(1, card.get("status").getAsInt());
    }

    /** A card on sale at shop 20009, put straight into the backend's store. */
    private static JsonElement addCard(int itemId, String name) {
        // The JSON is built by concatenation, so the name must not contain quotes. The card is on
        // sale (status 1) and has no sub-services.
        JsonElement card = new JsonParser().parse("{\"itemId\": " + itemId + ", \"shopId\": \"20009\", \"commodityName\": \""
                + name + "\", \"price\": 10, \"origPrice\": 0, \"validDay\": 30, \"status\": 1, \"subContentList\": []}");
        TestApp.table("serviceCards").add(card);
        return card;
    }

    @Test
    public void pagesOfTenAreAppendedUntilTheLastOne() throws Exception {
        List<JsonElement> added = new ArrayList<>();
        // Ten extra cards give shop 20009 more than one page of ten on sale.
        for (int i = 0; i < 10; i++) {
            added.add(addCard(900 + i, "批量卡" + i));
        }
        // all counts every on-sale card of shop 20009 after the additions, meaning the ten plus
        // those already in the store. It is copied to a final local so the lambdas can use it.
        int onSale = 0;
        for (JsonElement row : TestApp.table("serviceCards")) {
            JsonObject card = row.getAsJsonObject();
            onSale += card.get("shopId").getAsString().equals("20009") && card.get("status").getAsInt() == 1 ? 1 : 0;
        }
        int all = onSale;
        try {
            open("13800000009", "20009");
            // The first load shows exactly one page of 10.
            assertEquals(10, list(1).getAdapter().getItemCount());
            // the user scrolls to the end: the next page, then the end of the list
            TestApp.waitFor(() -> scrolledToEnd() && list(1).getAdapter().getItemCount() == all);
            // Scrolling past the last page brings the no-more-data toast instead of another load.
            TestApp.waitFor(() -> scrolledToEnd() && "没有更多数据啦".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The added cards are removed even if the test fails, so later tests see the original
            // table.
            for (JsonElement card : added) {
                TestApp.table("serviceCards").remove(card);
            }
        }
    }

    @Test
    public void savedNewCardReloadsTheOnSaleTab() throws Exception {
        open("13800000009", "20009");
        ViewText.tap(activity.findViewById(R.id.btn_create_card));
        Intent request = TestApp.next(activity);
        // The card is added while the editor is notionally open. RESULT_OK then makes the list
        // reload its on-sale tab, where the new card must appear.
        addCard(990, "刚建的卡");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> row(1, "刚建的卡") != null);
    }
}
