/*
 * Robolectric tests that drive MainActivity against the stub backend reached through TestApp,
 * logging in as shop 20001 before each test and building the activity either with start() or
 * through an ActivityController. Expected figures are computed from the backend's own tables with
 * count(), so the assertions follow the stub data instead of fixed numbers. text() and
 * switchShop() find views by their shown text, and text() polls with TestApp.waitFor until the
 * asynchronous loads have rendered. The update test changes the stub's update record and puts the
 * old version back in a finally block.
 */
package com.garvoza.dispensers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment;
import com.garvoza.dispensers.ui.message.MessageListActivity;
import com.garvoza.dispensers.ui.personal.PersonalCenterActivity;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import router.RouteNavigator;
import testsupport.TestApp;
import testsupport.ViewText;
import user.session.UserSession;

/** The main screen: tabs by the tabName extra, update dialog, logout, and the home tab's rows and title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainActivityTest {

    /**
     * Application of the Robolectric runtime, used to build intents and to read the latest popup
     * window from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); text() searches this activity's window, so a test must call start() before
     * it uses text().
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Every test starts logged in with this phone number and shop 20001; a test can log in
        // again to use another shop, as the guide test does with 20002.
        TestApp.loginAs("13800000001", "20001");
    }

    private MainActivity start() {
        // setup() runs create, start and resume; the result is stored in main as well as returned.
        return main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** Waits until a view shows this text (or a text containing it) and returns it. */
    private View text(final String text) throws Exception {
        // Filled by findViewsWithText on each poll; once a poll finds a match the loop stops, and
        // the first entry is returned.
        final ArrayList<View> found = new ArrayList<>();
        TestApp.waitFor(() -> {
            // FIND_VIEWS_WITH_TEXT matches text that contains the given string, ignoring case, so
            // "/ 3单" also matches a longer label.
            main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /**
     * Counts rows of a stub table whose two fields both equal the given strings; values are
     * compared as strings, so a numeric status must be passed as, say, "50". An empty table gives
     * 0.
     */
    private static int count(String table, String field, String value, String field2, String value2) {
        int n = 0;
        for (JsonElement row : TestApp.table(table)) {
            JsonObject o = row.getAsJsonObject();
            n += o.get(field).getAsString().equals(value) && o.get(field2).getAsString().equals(value2) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tabNameOfTheHomeRouteAndTheTappedTabChooseTheTab() {
        // A plain host activity opens the home route, and the intent it would start is then used
        // to build MainActivity, so the tabName query parameter arrives as it would from a link.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://home?tabName=order");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        TabHost tabs = (TabHost) controller.get().findViewById(android.R.id.tabhost);
        assertEquals("order", tabs.getCurrentTabTag());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("order") instanceof OrderListFragment);

        // newIntent hands a second intent to the activity that is already running, which must
        // switch the tab to mall.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("tabName", "mall"));
        assertEquals("mall", tabs.getCurrentTabTag());

        // Index 3 of the tab widget is the tools tab; its title is checked before the tap, so a
        // change in tab order fails here and not at the tag check.
        View tools = tabs.getTabWidget().getChildTabViewAt(3);
        assertEquals("营销工具", ((TextView) tools.findViewById(android.R.id.title)).getText().toString());
        tools.performClick();
        // The click commits the fragment change asynchronously; executePendingTransactions runs it
        // so the tools fragment is attached and visible for the asserts.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals("tools", tabs.getCurrentTabTag());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("tools").isVisible());
    }

    @Test
    public void homeRowsShowTheShopsFiguresAndOpenTheirRoutes() throws Exception {
        start();
        final RecyclerView rows = (RecyclerView) main.findViewById(R.id.recycler_view_content);
        // The home list loads asynchronously; the text lookups below need all 5 home rows bound.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Finished-order figure from the stub: if shop 20001 had 3 work orders with status 50, the
        // row would have to show "/ 3单".
        text("/ " + count("workOrders", "shopId", "20001", "orderStatus", "50") + "单");
        text("服务排行");
        ((View) text("服务上下架").getParent()).performClick();
        // The tapped label's parent is the clickable row; TestApp.next returns the intent
        // MainActivity started.
        assertEquals(ServiceManagerActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
        ((View) text("待处理订单").getParent()).performClick();
        // The pending-orders row goes back to the main screen with tabName order instead of
        // opening a separate screen.
        assertEquals("order", TestApp.next(main).getStringExtra("tabName"));
    }

    @Test
    public void titleBarShowsUnreadCountOpensItsScreensAndSwitchesTheShop() throws Exception {
        start();
        // Expected badge value is the number of unread messages of shop 20001, compared as text
        // because the badge is a TextView.
        final String unread = String.valueOf(count("messages", "shopId", "20001", "isRead", "false"));
        TestApp.waitFor(() -> unread.equals(((TextView) main.findViewById(R.id.tv_message_count)).getText().toString()));
        assertEquals("示例汽车服务中心(东门店)", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());
        main.findViewById(R.id.iv_user_avatar).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
        main.findViewById(R.id.iv_message_entry).performClick();
        assertEquals(MessageListActivity.class.getName(), TestApp.next(main).getComponent().getClassName());

        // After the switch to shop 20002 the home rows reload; with two status-10 orders in that
        // shop, for example, the label must read "待接单2单".
        switchShop(main.findViewById(R.id.ll_shop_name_layout), "西门店");
        text("待接单" + count("workOrders", "shopId", "20002", "orderStatus", "10") + "单");
        assertEquals("示例汽车服务中心(西门店)", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    /** Picks the shop from the shop list of this title bar. */
    private void switchShop(View titleBarShopName, String shop) {
        // Clicking the shop name in the title bar opens a popup window that lists the shops.
        titleBarShopName.performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup is measured and laid out by hand to a 1000 by 2000 box, because a list inside
        // it only creates its row views during layout.
        popup.measure(0, 0);
        popup.layout(0, 0, 1000, 2000);
        ArrayList<View> other = new ArrayList<>();
        popup.findViewsWithText(other, shop, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; any row whose text contains the shop name counts.
        other.get(0).performClick();
    }

    @Test
    public void shopSwitchesReloadTheHomeRowsOnceWithTheToolsTabAlive() throws Exception {
        start();
        final RecyclerView rows = (RecyclerView) main.findViewById(R.id.recycler_view_content);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        // Tapping tab 3 creates the tools fragment and tab 0 goes back home, so the tools fragment
        // stays in the manager while the shop changes.
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tools") != null);
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        // Four alternating switches; each one waits for the new shop's waiting-orders label, so
        // one reload finishes before the next switch.
        for (final String shop : new String[]{"西门店", "东门店", "西门店", "东门店"}) {
            switchShop(main.findViewById(R.id.ll_shop_name_layout), shop);
            // Shop names map to ids by hand here: 西门店 is 20002 and any other name is 20001.
            text("待接单" + count("workOrders", "shopId", shop.equals("西门店") ? "20002" : "20001", "orderStatus", "10") + "单");
        }
        // The counter sits in an array so the lambda can change it; the predicate first holds on
        // the 51st poll, which gives late or repeated reloads time to run before the count is
        // read.
        final int[] idles = {0};
        TestApp.waitFor(() -> ++idles[0] > 50);
        // Still 5 rows, so the repeated shop switches did not add a second set of home rows.
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void newAccountGuideLeadsToPuttingServicesOnline() throws Exception {
        // This test logs in with shop 20002, and for that shop the main screen shows a guide
        // popup.
        TestApp.loginAs("13800000001", "20002");
        start();
        // The latest popup can belong to an activity from an earlier test, so only a popup whose
        // content context is this main screen counts.
        TestApp.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().getContext() == main);
        ViewText.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_main_guide_right_btn));
        assertEquals(ServiceManagerActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The stub's update record is edited in place; the old newest version is saved first, so
        // finally can put it back even when start or the wait fails.
        JsonObject update = TestApp.backend().store.data.getAsJsonObject("update");
        String newest = update.get("newestVersion").getAsString();
        update.addProperty("newestVersion", "9.9.9");
        final AlertDialog[] dialog = new AlertDialog[1];
        try {
            start();
            // earlier tests' main screens may still be asking: take this one's dialog
            TestApp.waitFor(() -> {
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    Context owner = shown.getContext();
                    // Unwraps ContextWrapper layers, such as the theme wrapper a dialog uses,
                    // until it reaches main or a context that is not a wrapper.
                    while (owner instanceof ContextWrapper && owner != main) {
                        owner = ((ContextWrapper) owner).getBaseContext();
                    }
                    // The previous match is kept when this dialog belongs to another activity, so
                    // the last dialog owned by this screen wins.
                    dialog[0] = owner == main ? (AlertDialog) shown : dialog[0];
                }
                return dialog[0] != null;
            });
        } finally {
            update.addProperty("newestVersion", newest);
        }
        // The dialog message must equal the stub's updateTip.
        assertEquals(update.get("updateTip").getAsString(), ((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString());
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button must open the stub's downloadUrl with ACTION_VIEW.
        Intent download = TestApp.next(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(update.get("downloadUrl").getAsString(), download.getDataString());
    }

    @Test
    public void sessionEndedAtTheBackendOpensTheLoginScreenInANewTask() throws Exception {
        // With the stub's tokens cleared, the backend no longer knows the session's token, so the
        // main screen's first request fails as an ended session.
        TestApp.backend().store.tokens.clear();
        start();
        Intent login = TestApp.next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the login screen replace the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The local session must be cleared as well as the backend token.
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The login screen built from that intent must stay open and not finish itself straight
        // away.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, login).setup().get().isFinishing());
    }
}
