/*
 * Checks RouteNavigator.open against the routes and interceptors that RouteRegistry registers.
 * Each test starts from a cleared table, registers the routes, opens a URL from a bare activity
 * and reads the intent that activity started. Assertions cover the target class, typed extras,
 * flags, the fallback to the web view and a login interceptor.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.router.RouteRegistry;

import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.login.LoginActivity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.purchase.PurchaseOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

/**
 * RouteNavigator.open with the routes and interceptors that RouteRegistry registers (XKRouterMapHome).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    /**
     * A plain activity to launch from; its shadow records each activity it starts.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Clearing first leaves exactly what RouteRegistry.register adds.
        RouteNavigator.routes.clear();
        RouteNavigator.interceptors.clear();
        RouteRegistry.register();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Later tests get the app's own routes again (their Application registers them into an empty table). */
    @After
    public void tearDown() {
        RouteNavigator.routes.clear();
        RouteNavigator.interceptors.clear();
    }

    private Intent open(String url) {
        RouteNavigator.open(activity, url);
        // Null when open started nothing; the fallback test relies on this to prove a single start
        // per URL.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void schemeUrlGivesTypedExtrasUnderExtraKeys() {
        // categoryId and listType come back as ints and searchKeyWord as a string, so the extras
        // are typed and not all strings.
        Intent intent = open("com.xk.shopkeeper://mall/list?categoryId=3&listType=2&searchKeyWord=a%2520b");
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mall/list", intent.getStringExtra("xkrouterpath"));
        assertEquals(3, intent.getIntExtra("categoryId", -1));
        assertEquals(2, intent.getIntExtra("listType", -1));
        assertEquals("a%20b", intent.getStringExtra("searchKeyWord"));   // decoded once only
        // This route adds no clear-top flag, unlike home below.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent detail = open("com.xk.shopkeeper://purchaseOrder/detail?isBackToMsgList=true");
        assertEquals(PurchaseOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isBackToMsgList", false));
        // Parameters absent from the URL are not added as extras.
        assertFalse(detail.hasExtra("orderCode"));
    }

    @Test
    public void clearTopAndDecodeFlags() {
        // A URL with the other scheme still resolves to the home route.
        Intent home = open("com.xk.ddowner://home?tabName=mall");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("mall", home.getStringExtra("tabName"));
        int both = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Home opens with both CLEAR_TOP and SINGLE_TOP set.
        assertEquals(both, home.getFlags() & both);
        // The url parameter is encoded twice and comes out fully decoded, unlike searchKeyWord
        // above: http%253A becomes http%3A, then http:.
        Intent web = open("com.xk.shopkeeper://web/webView?url=http%253A%252F%252Fm.xk.cn%252Fp%253Fid%253D1");
        assertEquals("http://m.xk.cn/p?id=1", web.getStringExtra("url"));
    }

    @Test
    public void unknownRoutesAndHttpUrlsOpenTheWebView() {
        // An unknown path, an unregistered scheme and a plain https link all fall back to the web
        // view with the URL passed unchanged.
        for (String url : new String[]{"com.xk.shopkeeper://mall/none?id=1", "ddyc://mall/list",
                "https://m.xk.cn/act?id=7&from=app"}) {
            Intent intent = open(url);
            assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals("web/webView", intent.getStringExtra("xkrouterpath"));
            assertEquals(url, intent.getStringExtra("url"));
            // No second activity follows, so exactly one start happens per URL.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void loginOnlyRouteOpensTheLoginScreenUntilLoggedIn() {
        String url = "com.xk.shopkeeper://mall/commodityDetail?sellerId=7&commodityCode=C1";
        // Before login, the interceptor sends this route to the login screen.
        assertEquals(LoginActivity.class.getName(), open(url).getComponent().getClassName());
        TestApp.loginAs("13800000001", "20001");
        Intent detail = open(url);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // After login the same URL reaches the detail, with sellerId as an int.
        assertEquals(7, detail.getIntExtra("sellerId", -1));
    }
}
