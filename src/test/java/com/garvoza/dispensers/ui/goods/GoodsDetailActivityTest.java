/*
 * Robolectric tests for the goods detail screen, each run logged in as shop 20001. The `open`
 * helpers build the activity and poll until the goods name is filled in or the activity is
 * finishing, so every assertion runs after the server's answer has been applied. `cartCount` reads
 * the backend's shopping cart table to prove that an add reached the right shop, and the goods
 * list tests reuse it. `TestApp.next` hands back, in order, the intents that buttons and list rows
 * start, so each tap is checked by the page it opens.
 */
package com.garvoza.dispensers.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import router.RouteNavigator;
import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() {
        // The shop id given here is the one the first test's cart rows are checked under when no
        // other shop is named.
        TestApp.loginAs("13800000001", "20001");
    }

    /** The detail as the goods-list row opens it (seller id and goods code), once its answer is shown. */
    private static GoodsDetailActivity open(int sellerId, String code) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("sellerId", sellerId).putExtra("commodityCode", code));
    }

    private static GoodsDetailActivity open(Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume, so the detail request has
        // already been sent when it returns.
        final GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Waiting on either condition covers unknown goods: they finish without ever showing a
        // name, so waiting on the name alone would only end at the timeout.
        TestApp.waitFor(() -> activity.isFinishing() || !ViewText.of(activity, R.id.tv_goods_name).isEmpty());
        return activity;
    }

    /**
     * Returns the count of the first row matching both shop and stuff code, or 0 when there is
     * none. So goods never added give before 0 and after 1, and the "+1" checks hold whatever the
     * table held before.
     */
    public static int cartCount(String shopId, String stuffCode) {
        for (JsonElement e : TestApp.table("shoppingCarts")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("shopId").getAsString().equals(shopId) && row.get("stuffCode").getAsString().equals(stuffCode)) {
                return row.get("count").getAsInt();
            }
        }
        return 0;
    }

    /** The detail shows the goods; add to cart puts it in the shop's cart; buy, call and service open their pages. */
    @Test
    public void showsGoodsAddsToCartAndOpensButtons() throws Exception {
        GoodsDetailActivity activity = open(50001, "G1001");
        assertEquals("全合成机油 5W-30 4L", ViewText.of(activity, R.id.tv_goods_name));
        assertEquals("¥259.00", ViewText.of(activity, R.id.tv_price));
        assertEquals("¥299.00", ViewText.of(activity, R.id.tv_origin_price));
        assertEquals("发货地：浙江杭州", ViewText.of(activity, R.id.tv_location));
        assertEquals("示例汽配供应商", ViewText.of(activity, R.id.tv_support_company_name));
        assertEquals("1/2", ViewText.of(activity, R.id.tv_indicator));

        // Taking the count first keeps the check valid even if earlier tests already put this
        // goods in the cart.
        int before = cartCount("20001", "G1001");
        ViewText.tap(activity.findViewById(R.id.btn_shop_car));
        // The add goes through the server asynchronously, so the count is read only after the
        // confirming toast has appeared.
        TestApp.waitFor(() -> ShadowToast.showedToast("已加入购物车"));
        assertEquals(before + 1, cartCount("20001", "G1001"));

        ViewText.tap(activity.findViewById(R.id.btn_buy));
        // Buy opens a web page whose query carries the goods code, G1001 here.
        assertEquals("http://h5.service.example/mall/buy.html?stuffCode=G1001", TestApp.next(activity).getStringExtra("url"));
        ViewText.tap(activity.findViewById(R.id.iv_business));
        // Each next call takes the following started intent, so this is the one from the business
        // icon and not from buy.
        Intent dial = TestApp.next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());
        ViewText.tap(activity.findViewById(R.id.ll_service));
        // Service opens a dialog rather than an activity, so it is identified by the title in the
        // latest dialog.
        assertEquals("服务保障", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Sold-out goods can be neither bought nor added; unknown goods show the server's message and close. */
    @Test
    public void soldOutDisablesButtonsAndUnknownGoodsCloses() throws Exception {
        GoodsDetailActivity soldOut = open(50002, "G2003");
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.iv_sold_out_cover).getVisibility());
        assertFalse(soldOut.findViewById(R.id.btn_shop_car).isEnabled());
        assertFalse(soldOut.findViewById(R.id.btn_buy).isEnabled());

        GoodsDetailActivity unknown = open(50001, "G9999");
        // open returned through the isFinishing branch, and the server's message was shown as a
        // toast before the screen closed.
        assertTrue(unknown.isFinishing());
        assertTrue(ShadowToast.showedToast("商品不存在"));
    }

    /** Opened by its route for another shop, the detail adds to that shop's cart; a package item opens its own detail. */
    @Test
    public void routeShopAndPackageItem() throws Exception {
        // A plain activity only serves as the context the route is started from, so its next
        // intent is the detail.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's shopId of 20002 differs from the logged-in shop 20001, and the cart check
        // below uses 20002.
        RouteNavigator.open(from, "com.xk.shopkeeper://mall/commodityDetail?sellerId=50001&commodityCode=G1004&shopId=20002");
        GoodsDetailActivity activity = open(TestApp.next(from));
        int before = cartCount("20002", "G1004");
        ViewText.tap(activity.findViewById(R.id.btn_shop_car));
        // The table is polled directly, and it shows the add landed under 20002 and not under the
        // logged-in shop.
        TestApp.waitFor(() -> cartCount("20002", "G1004") == before + 1);

        // The package row is found by its visible text inside the list.
        ViewText.click(activity.findViewById(R.id.rv_goods_pkg), "机油滤清器");
        Intent item = TestApp.next(activity);
        // The item's detail keeps seller 50001 and takes the item's own goods code, G3001.
        assertEquals(50001, item.getIntExtra("sellerId", 0));
        assertEquals("G3001", item.getStringExtra("commodityCode"));
    }
}
