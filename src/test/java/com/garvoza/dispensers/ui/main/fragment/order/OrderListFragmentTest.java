/*
 * Robolectric tests of the order tab of MainActivity, which holds three pages in a TabLayout:
 * waiting orders, unfinished orders and all orders. open() logs in with a shop, builds the
 * activity visible and waits for the three tabs; pages are then found by fragment class and their
 * SuperRecyclerView read from the page view. Row buttons go through press(), which clicks a button
 * by its label and accepts the latest dialog, and the stub's workOrders table is read to check the
 * status the server stored. The last test changes the selected shop through ShopStore and an
 * EventBus event, as the home tab does.
 */
package com.garvoza.dispensers.ui.main.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.event.ShopSelectEvent;
import com.garvoza.dispensers.rest.response.Shop;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowUnOrdersFragment;
import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.time.Duration;

import app.shop.ShopStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    private MainActivity activity;

    private TabLayout open(String shopId) throws Exception {
        TestApp.loginAs("13800000001", shopId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabName", "order");
        // visible() makes the window visible, so the lists lay out their rows and getChildAt can
        // find them.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Waits until all three tabs have been added.
        TestApp.waitFor(() -> tabs.getTabCount() == 3);
        return tabs;
    }

    /** The page of exactly this class. */
    private View pageView(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Exact class match, so a subclass of the requested page type is not returned.
            if (f.getClass() == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private SuperRecyclerView page(Class<? extends Fragment> type) {
        return (SuperRecyclerView) pageView(type).findViewById(R.id.recycler_view);
    }

    /** Scrolls to the end of the list, where the list asks for more. */
    private static void scrollToEnd(SuperRecyclerView list) {
        // Scrolling to the last item is what makes the list ask for more; idling the main looper
        // for 100 ms lets the scroll and its posted callbacks run.
        list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void tabShowsCountsAndPagedLists() throws Exception {
        TabLayout tabs = open("20001");
        // Shop 20001 has 2 waiting and 4 unfinished orders; the all tab carries no count.
        assertEquals("待接单 2", tabs.getTabAt(0).getText().toString());
        assertEquals("未完成 4", tabs.getTabAt(1).getText().toString());
        assertEquals("全部", tabs.getTabAt(2).getText().toString());

        final SuperRecyclerView waiting = page(ShowUnOrdersFragment.class);
        // Two attached rows on the waiting page match its count of 2.
        TestApp.waitFor(() -> waiting.getRecyclerView().getChildCount() == 2);
        View row = waiting.getRecyclerView().getChildAt(0);
        // The row's fields are joined with spaces, so one compare checks time, status, plate,
        // price and content of the first waiting order.
        assertEquals("2024-05-12 09:30 待接单 浙A12345 ￥268.00 更换机油机滤", ViewText.of(row, R.id.tv_order_create_time) + " "
                + ViewText.of(row, R.id.tv_order_status) + " " + ViewText.of(row, R.id.tv_plate_number) + " " + ViewText.of(row, R.id.tv_price)
                + " " + ViewText.of(row, R.id.tv_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_dd).getVisibility());

        final SuperRecyclerView all = page(ShowAllOrderFragment.class);
        // The first page of all orders holds 10 items; one scroll to the end loads the other 2 for
        // 12, and a further scroll finds no more data and shows the toast.
        TestApp.waitFor(() -> all.getAdapter().getItemCount() == 10);
        scrollToEnd(all);
        TestApp.waitFor(() -> all.getAdapter().getItemCount() == 12);
        scrollToEnd(all);
        TestApp.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowOpensItsDetailAndButtonCallsOwner() throws Exception {
        open("20001");
        final SuperRecyclerView all = page(ShowAllOrderFragment.class);
        TestApp.waitFor(() -> all.getRecyclerView().getChildCount() > 0);
        View row = all.getRecyclerView().getChildAt(0);
        row.performClick();
        // The first row of the all page is order 30012, which opens its detail web page with the
        // id in the query.
        assertEquals("http://h5.service.example/order/detail.html?orderId=30012", TestApp.next(activity).getStringExtra("url"));
        ((ViewGroup) row.findViewById(R.id.layout_bottom_buttons)).getChildAt(0).performClick();
        Intent dial = TestApp.next(activity);
        // The first bottom button dials the owner's number with ACTION_DIAL; action and data are
        // compared as one string.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000012", dial.getAction() + " " + dial.getData());

        // rows without a url open nothing, also when they reuse the row of one that has a url
        RecyclerView rows = all.getRecyclerView();
        // Twelve scrolls of 100 px, each clicking every attached row past position 0, which was
        // the row with a url; any activity started by these clicks would fail the null check
        // below.
        for (int step = 0; step < 12; step++) {
            rows.scrollBy(0, 100);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAdapterPosition(rows.getChildAt(i)) > 0) {
                    rows.getChildAt(i).performClick();
                }
            }
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void materialArrivedThenWorkFinished() throws Exception {
        // Shop 20002 has a single order, 40101, waiting for its material.
        final TabLayout tabs = open("20002");
        final SuperRecyclerView all = page(ShowAllOrderFragment.class);
        TestApp.waitFor(() -> all.getRecyclerView().getChildCount() == 1);
        assertEquals("待接单 1", tabs.getTabAt(0).getText().toString());

        // Material arrival moves the order to status 20, shown as 待施工, and out of the waiting
        // count.
        press(all, "材料已到店");
        TestApp.waitFor(() -> "待施工".equals(ViewText.of(all.getRecyclerView().getChildAt(0), R.id.tv_order_status)));
        assertEquals(20, TestApp.backend().store.find("workOrders", "workOrderId", "40101").get("orderStatus").getAsInt());
        TestApp.waitFor(() -> "待接单 0".equals(tabs.getTabAt(0).getText().toString()));
        assertEquals("未完成 1", tabs.getTabAt(1).getText().toString());
        // the 待接单 page still shows the order as it was: the server refuses the step again
        final SuperRecyclerView waiting = page(ShowUnOrdersFragment.class);
        TestApp.waitFor(() -> waiting.getRecyclerView().getChildCount() == 1);
        press(waiting, "材料已到店");
        // The server answers the stale step with this toast.
        TestApp.waitFor(() -> "工单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));

        // Finishing moves the order to status 50, shown as 已完成 in green, and empties the
        // unfinished count.
        press(all, "确认完工");
        TestApp.waitFor(() -> "已完成".equals(ViewText.of(all.getRecyclerView().getChildAt(0), R.id.tv_order_status)));
        assertEquals(ContextCompat.getColor(activity, R.color.green_1),
                ((TextView) all.getRecyclerView().getChildAt(0).findViewById(R.id.tv_order_status)).getCurrentTextColor());
        assertEquals(50, TestApp.backend().store.find("workOrders", "workOrderId", "40101").get("orderStatus").getAsInt());
        TestApp.waitFor(() -> "未完成 0".equals(tabs.getTabAt(1).getText().toString()));
    }

    @Test
    public void shopSwitchReloadsListsAndAForeignShopShowsTheServerMessage() throws Exception {
        open("20001");
        final SuperRecyclerView all = page(ShowAllOrderFragment.class);
        // Ten items means the first page for shop 20001 has loaded, so an error view that shows
        // later comes from the reload.
        TestApp.waitFor(() -> all.getAdapter().getItemCount() == 10);
        // the home tab's shop choice, with a shop the server no longer gives this user
        ShopStore.getInstance().saveDefaultShop(new Gson().fromJson(TestApp.backend().store.find("shops", "shopId", "20003"), Shop.class));
        // Posting the shop event makes the order pages reload; the reload is checked by the
        // server's refusal for shop 20003.
        EventBus.getDefault().post(new ShopSelectEvent(200003));
        final View page = pageView(ShowAllOrderFragment.class);
        // The error text view appears only once the failed reload has shown its error, so its
        // presence is waited for.
        TestApp.waitFor(() -> page.findViewById(R.id.base_error_text) != null);
        assertEquals("您没有查看该门店订单的权限", ViewText.of(page, R.id.base_error_text));
    }

    /** Presses the row button with this label and confirms the dialog. */
    private static void press(SuperRecyclerView list, String label) {
        // Only the first row's buttons are searched.
        ViewGroup buttons = (ViewGroup) list.getRecyclerView().getChildAt(0).findViewById(R.id.layout_bottom_buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Each button whose label matches is clicked, and the latest dialog is then confirmed,
            // so the step must show a confirmation dialog.
            if (label.equals(ViewText.of(buttons.getChildAt(i), R.id.tV_button))) {
                buttons.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
