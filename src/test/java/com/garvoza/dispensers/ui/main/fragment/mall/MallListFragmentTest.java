/*
 * Robolectric tests of the mall tab of MainActivity, opened through the tabName extra with shop
 * 20001. open() waits for the tab fragment and then for an exact adapter count, 11 rows with the
 * stub's data or 10 when only one activity image is served, so each test starts with the list
 * fully built. The shop-change test pauses the ActivityController, logs in with another shop and
 * resumes, relying on the tab to reload on resume. The last test edits the stub's mall data and
 * puts it back in finally.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import static com.garvoza.dispensers.ui.goods.GoodsDetailActivityTest.cartCount;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.mall.search.MallSearchActivity;
import com.garvoza.dispensers.ui.purchase.BuyOrderListActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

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
public class MallListFragmentTest {

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Root view of the mall tab fragment, set by open().
     */
    private View mall;

    /** The mall tab of the main screen, once its rows are all in. */
    private void open(int rows) throws Exception {
        TestApp.loginAs("13800000001", "20001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabName", "mall");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // The fragment is added asynchronously, so its view is read only after it exists.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("mall") != null);
        mall = activity.getSupportFragmentManager().findFragmentByTag("mall").getView();
        // The row count is the readiness check: it reaches the number passed in only once every
        // section is bound.
        TestApp.waitFor(() -> rows() == rows);
    }

    private int rows() {
        // Counts adapter items, not attached views, so rows below the screen count too.
        return ((SuperRecyclerView) mall.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Banner, categories, activity images, header and hot sales; a category opens its goods list. */
    @Test
    public void showsMallAndOpensCategory() throws Exception {
        open(11);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.tv_shopping_cart).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.tv_title).getVisibility());
        // The 轮胎 category must open the goods list with its categoryId, 2 in the stub.
        ViewText.click(mall, "轮胎");
        Intent next = TestApp.next(activity);
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("categoryId", 0));
    }

    /** The title bar opens the search with the mall's search URL, the cart page and the purchase orders. */
    @Test
    public void titleBarOpensSearchCartAndOrders() throws Exception {
        open(11);
        ViewText.tap(mall.findViewById(R.id.et_search));
        Intent search = TestApp.next(activity);
        assertEquals(MallSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search gets the app's own mall/search route as its searchUrl extra.
        assertEquals("com.xk.shopkeeper://mall/search", search.getStringExtra("searchUrl"));
        ViewText.tap(mall.findViewById(R.id.tv_shopping_cart));
        // The cart opens as a web page passed in the url extra.
        assertEquals("http://h5.service.example/mall/cart.html", TestApp.next(activity).getStringExtra("url"));
        ViewText.tap(mall.findViewById(R.id.tv_purchase_note));
        assertEquals(BuyOrderListActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }

    /** Back on the tab after the shop changed, the mall reloads for the new shop: a hot sale goes to its cart and opens its detail. */
    @Test
    public void hotSaleAfterShopChangeGoesToNewShop() throws Exception {
        open(11);
        // The pause before the login change and the resume after it act like leaving the tab while
        // another shop is chosen; the mall must notice the new shop on resume.
        controller.pause();
        TestApp.loginAs("13800000001", "20002");
        controller.resume();
        // Waits for the progress view to hide as well as for 11 rows, because the count is already
        // 11 from the old shop.
        TestApp.waitFor(() -> mall.findViewById(R.id.base_progress_view).getVisibility() == View.GONE && rows() == 11);
        RecyclerView rv = ((SuperRecyclerView) mall.findViewById(R.id.recyclerView)).getRecyclerView();
        // Position 4 holds the first hot sale; the scroll applies when the main looper idles,
        // after which its view holder exists.
        rv.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = rv.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("示例机油滤清器", ((TextView) cell.findViewById(R.id.tv_goods_name)).getText().toString());

        // Cart count before the tap, read from the stub; the tap must add exactly one G3001 to
        // shop 20002's cart.
        int before = cartCount("20002", "G3001");
        ViewText.tap(cell.findViewById(R.id.tv_add));
        TestApp.waitFor(() -> ShadowToast.showedToast("已加入购物车"));
        assertEquals(before + 1, cartCount("20002", "G3001"));
        ViewText.tap(cell);
        Intent detail = TestApp.next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the goods' seller and commodity code from the hot sale row.
        assertEquals(50001, detail.getIntExtra("sellerId", 0));
        assertEquals("G3001", detail.getStringExtra("commodityCode"));
    }

    /** One activity image has no row of its own: the rows still line up, the hot-sale header follows the categories. */
    @Test
    public void singleActivityImageIsLeftOut() throws Exception {
        // The stub's mall home data is edited in place; the full image array is kept and restored
        // in finally, even if open() fails.
        JsonObject home = TestApp.backend().store.data.getAsJsonObject("mall");
        JsonArray images = home.getAsJsonArray("v22ActivityBannerImages");
        JsonArray one = new JsonArray();
        one.add(images.get(0));
        home.add("v22ActivityBannerImages", one);
        try {
            // A single activity image gets no row, so the list holds 10 rows instead of 11.
            open(10);
        } finally {
            home.add("v22ActivityBannerImages", images);
        }
        RecyclerView rv = ((SuperRecyclerView) mall.findViewById(R.id.recyclerView)).getRecyclerView();
        // Position 2 must be the hot-sale header, right after the banner and categories, with the
        // image row gone.
        assertEquals("大家都在买", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
