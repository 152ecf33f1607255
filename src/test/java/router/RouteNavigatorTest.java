package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.router.ChatRouteHandler;
import app.router.FallbackRouteHandler;
import app.router.WebRouteHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * RouteNavigator.open with routes built like XKRouterMapHome's and the interceptors of RouteRegistry
 * (XKRouterMapHome, RouteRegistry and LoginRouteHandler don't compile yet: their target activities are missing).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    private Activity activity;

    private static void route(String path, boolean clearTop, boolean decode, String[] query, String[] extra, String[] types) {
        RouteInfo info = new RouteInfo();
        info.setPath(path);
        info.setTargetClass(Activity.class);
        info.setClearTop(clearTop);
        info.setDecodeParams(decode);
        info.setQueryKeys(query);
        info.setExtraKeys(extra);
        info.setParamTypes(types);
        RouteNavigator.register(info);
    }

    @Before
    public void setUp() {
        RouteNavigator.routes.clear();
        RouteNavigator.interceptors.clear();
        RouteNavigator.schemes = new String[]{"com.xk.shopkeeper://", "com.xk.ddowner://"};
        RouteNavigator.addInterceptor(new ChatRouteHandler());
        RouteNavigator.addInterceptor(new WebRouteHandler());
        RouteNavigator.addInterceptor(new FallbackRouteHandler());
        route("web/webView", false, true, new String[]{"url"}, new String[]{"url"}, new String[]{"s"});
        route("home", true, false, new String[]{"tabName"}, new String[]{"tabName"}, new String[]{"s"});
        route("mall/list", false, false,
                new String[]{"categoryId", "listType", "searchKeyWord", "isBack", "sellerId", "price", "shopId"},
                new String[]{"categoryId", "type", "searchKeyWord", "isBack", "sellerId", "price", "shopId"},
                new String[]{"d", "d", "s", "b", "l", "f", "d"});
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent open(String url) {
        RouteNavigator.open(activity, url);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void schemeUrlGivesTypedExtrasUnderExtraKeys() {
        Intent intent = open("com.xk.shopkeeper://mall/list?categoryId=3&listType=2&searchKeyWord=a%2520b"
                + "&isBack=true&sellerId=12345678901&price=9.5");
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mall/list", intent.getStringExtra("xkrouterpath"));
        assertEquals(3, intent.getIntExtra("categoryId", -1));
        assertEquals(2, intent.getIntExtra("type", -1));
        assertFalse(intent.hasExtra("listType"));
        assertEquals("a%20b", intent.getStringExtra("searchKeyWord"));   // decoded once only
        assertTrue(intent.getBooleanExtra("isBack", false));
        assertEquals(12345678901L, intent.getLongExtra("sellerId", -1));
        assertEquals(9.5f, intent.getFloatExtra("price", -1), 0);
        assertFalse(intent.hasExtra("shopId"));
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void clearTopAndDecodeFlags() {
        Intent home = open("com.xk.ddowner://home?tabName=mall");
        assertEquals("mall", home.getStringExtra("tabName"));
        int both = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(both, home.getFlags() & both);
        Intent web = open("com.xk.shopkeeper://web/webView?url=http%253A%252F%252Fm.xk.cn%252Fp%253Fid%253D1");
        assertEquals("http://m.xk.cn/p?id=1", web.getStringExtra("url"));
    }

    @Test
    public void unknownRoutesAndHttpUrlsOpenTheWebView() {
        for (String url : new String[]{"com.xk.shopkeeper://mall/none?id=1", "ddyc://mall/list",
                "https://m.xk.cn/act?id=7&from=app"}) {
            Intent intent = open(url);
            assertEquals("web/webView", intent.getStringExtra("xkrouterpath"));
            assertEquals(url, intent.getStringExtra("url"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
