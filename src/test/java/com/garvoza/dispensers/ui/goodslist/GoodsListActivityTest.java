/*
 * Robolectric tests for the goods list screen, logged in as shop 20001, covering sorting, the
 * screening drawer, the car picker shown for category 2, the discount list and paging. Each test
 * opens the activity through `open`, which keeps the activity controller so `tearDown` can run the
 * activity down to destroy. The helpers read the inner RecyclerView: `rows` counts adapter items,
 * while `firstRow` reads the name in the first laid-out child. `screen` and `pickCar` drive the
 * drawer and the car popup by tapping visible texts. Results arrive asynchronously, so checks poll
 * with `TestApp.waitFor`.
 */
package com.garvoza.dispensers.ui.goodslist;

import static com.garvoza.dispensers.ui.goods.GoodsDetailActivityTest.cartCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    /**
     * Set by open; every test here calls open first, so tearDown always has a controller to
     * destroy.
     */
    private ActivityController<GoodsListActivity> controller;

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    private GoodsListActivity open(Intent intent) {
        // setup() runs the activity up to resume, so the first page request is already under way.
        controller = Robolectric.buildActivity(GoodsListActivity.class, intent).setup();
        return controller.get();
    }

    private GoodsListActivity open(int categoryId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("categoryId", categoryId));
    }

    /** Its car picker leaves the event bus. */
    @After
    public void tearDown() {
        // The calls follow the lifecycle order; skipping them would leave the activity running
        // after the test ends.
        controller.pause().stop().destroy();
    }

    private static RecyclerView list(GoodsListActivity activity) {
        // SuperRecyclerView wraps a plain RecyclerView, and the rows live in that inner view.
        return ((SuperRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static int rows(GoodsListActivity activity) {
        // Counts every loaded item, laid out or not, so it rises from 10 to 13 after a second
        // page.
        return list(activity).getAdapter().getItemCount();
    }

    private static String firstRow(GoodsListActivity activity) {
        // Only laid-out children exist, so this reads the top row as drawn and needs at least one
        // row on screen.
        return ((TextView) list(activity).getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /** Opens the drawer, picks the level-2 category (and a property value) and confirms. */
    private static void screen(GoodsListActivity activity, String category, String property, String value) throws Exception {
        // The screening button opens the drawer that holds the category and property lists.
        ViewText.tap(activity.findViewById(R.id.tv_screening));
        View drawer = activity.findViewById(R.id.layout_screening);
        ViewText.click(drawer, category);
        // A category's property list appears only after the category is chosen, so the property
        // label is awaited before a value is clicked.
        TestApp.waitFor(() -> ViewText.findAny(drawer, property) != null);
        // A null value confirms with the category alone, as the tyre tests do with the size
        // property.
        if (value != null) {
            ViewText.click(drawer, value);
        }
        // Confirming applies the choice and closes the drawer, which the screening test asserts.
        ViewText.tap(drawer.findViewById(R.id.btn_commit));
    }

    private static View pickCar(GoodsListActivity activity) throws Exception {
        ViewText.tap(activity.findViewById(R.id.layout_select_car));
        // The car picker is a popup window, so it is found as the application's latest popup and
        // not in the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Brand, series and model are picked in that order, and each click reveals the next
        // level's list.
        ViewText.click(popup, "大众");
        ViewText.click(popup, "朗逸");
        ViewText.click(popup, "2019款 1.5L");
        return popup;
    }

    /** A category's goods, sorted by price (sort popup) and by sales, one added to the cart from its row. */
    @Test
    public void listsSortsAndAddsToCart() throws Exception {
        final GoodsListActivity activity = open(1);
        // Category 1 has four goods, and the default order puts the 5W-30 oil first.
        TestApp.waitFor(() -> rows(activity) == 4 && firstRow(activity).equals("示例全合成机油 5W-30 4L"));

        ViewText.tap(activity.findViewById(R.id.tv_sort_by_default));
        // The sort options are in a popup, so the latest popup's content is searched for the price
        // option.
        ViewText.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格从低到高");
        // The sort button takes the chosen option's text as its label.
        assertEquals("价格从低到高", ((TextView) activity.findViewById(R.id.tv_sort_by_default)).getText().toString());
        TestApp.waitFor(() -> firstRow(activity).equals("示例半合成机油 10W-40 4L"));
        // After the price sort the top row is the goods counted here as G1003.
        int before = cartCount("20001", "G1003");
        // Adding straight from a list row uses the row's own add view and not the detail screen.
        ViewText.tap(list(activity).getChildAt(0).findViewById(R.id.tv_add));
        TestApp.waitFor(() -> ShadowToast.showedToast("已加入购物车"));
        assertEquals(before + 1, cartCount("20001", "G1003"));

        // Sorting by sales brings the 5W-30 oil back to the top.
        ViewText.tap(activity.findViewById(R.id.tv_sort_by_sales));
        TestApp.waitFor(() -> firstRow(activity).equals("示例全合成机油 5W-30 4L"));
    }

    /** The screening drawer narrows the list to a level-2 category and a property value. */
    @Test
    public void screeningFiltersByCategoryAndProperty() throws Exception {
        final GoodsListActivity activity = open(1);
        TestApp.waitFor(() -> rows(activity) == 4);
        // This narrows category 1 from four goods to one by level-2 category and by a property
        // value.
        screen(activity, "全合成", "粘度", "5W-40");
        TestApp.waitFor(() -> rows(activity) == 1 && firstRow(activity).equals("示例全合成机油 5W-40 4L"));
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        // The car bar stays hidden here; for category 2 it turns visible after screening.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_select_car).getVisibility());
    }

    /** Searched goods have no category to screen by: confirming the empty drawer resets and closes it. */
    @Test
    public void screeningWithoutCategoryConfirms() throws Exception {
        // A keyword search opens the list without a categoryId, so the drawer has no categories to
        // choose.
        final GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("searchKeyWord", "机油"));
        ViewText.tap(activity.findViewById(R.id.tv_screening));
        // Confirming right after opening the drawer exercises the case with nothing selected.
        ViewText.tap(activity.findViewById(R.id.btn_commit));
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        // The screening button's selected state marks an active screening, so it must be off after
        // an empty confirm.
        assertFalse(activity.findViewById(R.id.tv_screening).isSelected());
    }

    /** Reset in the drawer drops the screening and the car filters, closes the drawer and reloads everything. */
    @Test
    public void screeningResetClearsFilters() throws Exception {
        // The counts trace each filter: category 2 has three goods, screening leaves two, the car
        // leaves one, and the reset must bring back all three.
        final GoodsListActivity activity = open(2);
        TestApp.waitFor(() -> rows(activity) == 3);
        screen(activity, "夏季胎", "尺寸", null);
        TestApp.waitFor(() -> rows(activity) == 2);
        pickCar(activity);
        TestApp.waitFor(() -> rows(activity) == 1);

        // The drawer is reopened because confirming the screening closed it.
        ViewText.tap(activity.findViewById(R.id.tv_screening));
        ViewText.tap(activity.findViewById(R.id.btn_reset));
        TestApp.waitFor(() -> rows(activity) == 3);
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        assertFalse(activity.findViewById(R.id.tv_screening).isSelected());
        // Reset also hides the car bar that screening had shown.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_select_car).getVisibility());
    }

    /** For tyres the car bar shows; picking brand, series and model filters the list, the close icon clears it. */
    @Test
    public void carSelectionFiltersByModel() throws Exception {
        final GoodsListActivity activity = open(2);
        TestApp.waitFor(() -> rows(activity) == 3);
        screen(activity, "夏季胎", "尺寸", null);
        TestApp.waitFor(() -> rows(activity) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_select_car).getVisibility());

        pickCar(activity);
        // Choosing the model level closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        TextView carMode = activity.findViewById(R.id.text_car_mode);
        // The bar joins brand, series and model without separators.
        assertEquals("大众朗逸2019款 1.5L", carMode.getText().toString());
        TestApp.waitFor(() -> rows(activity) == 1 && firstRow(activity).equals("示例舒适型轮胎 205/55R16"));

        ViewText.tap(activity.findViewById(R.id.img_car_close));
        // The close icon brings back the placeholder text, and the list returns to the two
        // screened goods, so the category filter survives.
        assertEquals("点击选择车型车系", carMode.getText().toString());
        TestApp.waitFor(() -> rows(activity) == 2);
    }

    /** Reopened after the brand tab was left open, the popup shows the model picker alone with the last choice. */
    @Test
    public void carPopupReopensOnChosenModel() throws Exception {
        final GoodsListActivity activity = open(2);
        screen(activity, "夏季胎", "尺寸", null);
        // The popup view is kept so its tabs can be checked after reopening.
        View popup = pickCar(activity);
        ViewText.tap(activity.findViewById(R.id.layout_select_car));
        // Switching to the brand tab before leaving is what the reopen must undo.
        ViewText.tap(popup.findViewById(R.id.text_brand));
        ViewText.tap(popup.findViewById(R.id.img_back));

        ViewText.tap(activity.findViewById(R.id.layout_select_car));
        assertEquals("大众", ((TextView) popup.findViewById(R.id.text_brand)).getText().toString());
        assertTrue(popup.findViewById(R.id.text_model).isSelected());
        // A brand from the brand list is not shown, and the chosen model's entry is.
        assertFalse(ViewText.findAny(popup, "奥迪").isShown());
        assertTrue(ViewText.findAny(popup, "2019款 1.5L").isShown());
    }

    /** Discount goods (listType 1): only goods with a promotion price, each with both prices. */
    @Test
    public void discountListShowsPromotionGoods() throws Exception {
        // listType 1 is opened without category or keyword and lists only promotion goods.
        final GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("listType", 1));
        TestApp.waitFor(() -> rows(activity) == 4);
        // The price view joins the promotion price and the normal price, separated by two spaces.
        assertEquals("优惠价259.00  平日价299.00", ((TextView) list(activity).getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_title).getVisibility());
        // The discount list shows a title and hides the sort and screening bar.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_sort_screening).getVisibility());
    }

    /** Scrolling to the end loads the next page of 10; at the end of all pages a toast says there is no more. */
    @Test
    public void scrollingPagesThenSaysNoMore() throws Exception {
        // Category 3 holds 13 goods: a first page of 10, then a page of 3.
        final GoodsListActivity activity = open(3);
        TestApp.waitFor(() -> rows(activity) == 10);
        scrollToEnd(activity);
        TestApp.waitFor(() -> rows(activity) == 13);
        scrollToEnd(activity);
        // The third page is empty, so the toast appears and no rows are added.
        TestApp.waitFor(() -> ShadowToast.showedToast("没有更多数据啦"));
        assertEquals(13, rows(activity));
    }

    private static void scrollToEnd(GoodsListActivity activity) {
        // Scrolling to the last loaded row is what triggers the next page request.
        list(activity).scrollToPosition(rows(activity) - 1);
        // Idling the main looper lets the scroll listener and posted layout run, since Robolectric
        // does not advance time on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
