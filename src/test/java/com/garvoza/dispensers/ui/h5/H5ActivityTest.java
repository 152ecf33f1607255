/*
 * Robolectric tests for the web screen opened through the web/webView route, logged in as shop
 * 20001. Page JavaScript is imitated by calling the WebChromeClient's onJsPrompt with a JSON
 * message naming a method, its argument types and its arguments. The direct prompt result is
 * checked, and so is the javascript: URL the activity loads back with the callback reply.
 * ShadowWebView records the last loaded URL and its extra headers, which show the app's header on
 * its own host, the bridge injection and reloads. `page` keeps the URL loaded by `open` so calls
 * can claim to come from it, and the other-site test passes a different page URL.
 */
package com.garvoza.dispensers.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.event.RefreshHtml5Event;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.mall.search.MallSearchActivity;
import com.garvoza.dispensers.ui.members.list.MembersListActivity;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import preference.PreferenceUtils;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    private H5Activity activity;
    private String page;

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
    }

    /** The web screen as the route web/webView opens it. */
    private void open(String url) throws Exception {
        // The target URL is encoded because it becomes the query value of the route URL, and its
        // own "?" and "=" would otherwise split that query.
        activity = TestApp.open(H5Activity.class, "com.xk.shopkeeper://web/webView?url=" + URLEncoder.encode(url, "UTF-8"));
        // The loaded URL serves as the origin of later bridge calls, so those calls count as
        // coming from the app's own page.
        page = activity.webView.getUrl();
    }

    private ShadowWebView web() {
        // The shadow exposes the clients, the last loaded URL and the extra headers that the real
        // WebView does not expose.
        return shadowOf((WebView) activity.webView);
    }

    /** What the page's WebViewJavascriptBridge.callHandler(name, data, callback) hands to the app through prompt(). */
    private String callHandler(String name, String data) {
        return callHandler(page, name, data);
    }

    private String callHandler(String pageUrl, String name, String data) {
        // A no-op receiver is enough because only the string handed to the result is read.
        JsPromptResult result = new JsPromptResult(r -> { });
        // The three types match the bridge's callHandler(name, data, callback), with the callback
        // sent as id 3. That id comes back in the reply URL, as in callback(3, 0 ,{...}).
        web().getWebChromeClient().onJsPrompt(activity.webView, pageUrl, "{\"method\":\"callHandler\","
                + "\"types\":[\"string\",\"object\",\"function\"],\"args\":[\"" + name + "\"," + data + ",3]}", "", result);
        return result.getStringResult();
    }

    /** The page loads with the app's headers; its JS calls get app info, set the title, call the server, open pages, close. */
    @Test
    public void loadsPageAndServesJsCalls() throws Exception {
        open("http://h5.service.example/coupon.html?id=1");
        assertEquals("http://h5.service.example/coupon.html?id=1", web().getLastLoadedUrl());
        // Pages on the app's host are loaded with a userId header carrying 10001.
        assertEquals("10001", web().getLastAdditionalHttpHeaders().get("userId"));

        // The prompt answers at once with a bare acknowledgment, and the data itself comes back
        // through the callback URL loaded next.
        assertEquals("{\"code\": 200, \"result\": null}", callHandler("getAppInfo", "{}"));
        String reply = web().getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge.callback(3, 0 ,{"));
        assertTrue(reply, reply.contains("\"shopId\":\"20001\"") && reply.contains("\"phone\":\"13800000001\""));

        callHandler("setDocumentTitle", "{\"title\":\"优惠券\"}");
        assertEquals("优惠券", ((TextView) activity.findViewById(R.id.tv_h5_page_title)).getText().toString());

        // The request is sent to the server, and its JSON answer reaches the page later in a
        // callback URL, so the test polls for it.
        callHandler("request", "{\"url\":\"/shop-care/shopkeeper/msg/getMsgTypeList/1.0\",\"type\":\"GET\",\"data\":{}}");
        TestApp.waitFor(() -> web().getLastLoadedUrl().contains("订单消息"));
        // Quotes in the answer are escaped because the answer is embedded as a string inside the
        // javascript: URL.
        assertTrue(web().getLastLoadedUrl().contains("\\\"success\\\":true"));

        callHandler("goToPage", "{\"url\":\"com.xk.shopkeeper://marketing/shopVipList\"}");
        assertEquals(MembersListActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
        callHandler("closeView", "{}");
        assertTrue(activity.isFinishing());
    }

    /** A relative url gets the H5 host the splash stored; the bank account opened from the page may answer without data; a refresh event reloads. */
    @Test
    public void relativeUrlBankAndRefresh() throws Exception {
        // A relative URL is resolved against the host stored under this preference key.
        PreferenceUtils.writeString(RuntimeEnvironment.getApplication(), "H5_HOST", "http://h5.service.example");
        open("/register/index.html");
        assertEquals("http://h5.service.example/register/index.html", web().getLastLoadedUrl());

        callHandler("goToView", "{\"id\":\"bankAccount\"}");
        Intent bank = TestApp.next(activity);
        assertEquals(BankActivity.class.getName(), bank.getComponent().getClassName());
        // The bank page may return RESULT_OK with no data intent, and the web screen stays open.
        shadowOf(activity).receiveResult(bank, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());

        // Navigating away first shows that the refresh event reloads the first URL and not the
        // current one.
        activity.webView.loadUrl("http://h5.service.example/other.html");
        EventBus.getDefault().post(new RefreshHtml5Event());
        assertEquals("http://h5.service.example/register/index.html", web().getLastLoadedUrl());
    }

    /** The bridge script goes in once the page passes 25 %; unknown calls are refused; links go to the dialer, routes or the page. */
    @Test
    public void bridgeAndLinks() throws Exception {
        open("http://h5.service.example/a.html");
        // At 20 % nothing is injected, so the last loaded URL is still the page itself.
        web().getWebChromeClient().onProgressChanged(activity.webView, 20);
        assertEquals("http://h5.service.example/a.html", web().getLastLoadedUrl());
        // Past the threshold the bridge script is loaded as a javascript: URL.
        web().getWebChromeClient().onProgressChanged(activity.webView, 30);
        assertTrue(web().getLastLoadedUrl().startsWith("javascript:(function(b){"));
        activity.webView.loadUrl("http://h5.service.example/b.html");
        // A later page reaching 60 % does not inject the script again.
        web().getWebChromeClient().onProgressChanged(activity.webView, 60);
        assertEquals("http://h5.service.example/b.html", web().getLastLoadedUrl());
        JsPromptResult result = new JsPromptResult(r -> { });
        web().getWebChromeClient().onJsPrompt(activity.webView, page, "{\"method\":\"nothing\",\"types\":[],\"args\":[]}", "", result);
        // An unknown method is answered in the prompt result with code 500.
        assertTrue(result.getStringResult(), result.getStringResult().startsWith("{\"code\": 500"));

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // The dial intent gets an activity to resolve to in Robolectric's package manager.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:4000000000");
        assertEquals(Intent.ACTION_DIAL, TestApp.next(activity).getAction());
        // An app-scheme link goes through the router and not into the WebView.
        web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "com.xk.shopkeeper://marketing/shopVipList");
        assertEquals(MembersListActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
        // A link on the app's host stays in the WebView and is loaded with the userId header
        // again.
        web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://h5.service.example/c.html");
        assertEquals("http://h5.service.example/c.html", web().getLastLoadedUrl());
        assertEquals("10001", web().getLastAdditionalHttpHeaders().get("userId"));
    }

    /** A link to another site loads without the app's headers, and that site gets no bridge. */
    @Test
    public void otherSiteGetsNoHeadersOrBridge() throws Exception {
        open("http://h5.service.example/a.html");
        web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://other.example/x.html");
        assertEquals("http://other.example/x.html", web().getLastLoadedUrl());
        // The app's headers are left off for other hosts.
        assertFalse(web().getLastAdditionalHttpHeaders().containsKey("userId"));
        // Passing the threshold on the other site injects nothing, so the last URL is unchanged.
        web().getWebChromeClient().onProgressChanged(activity.webView, 30);
        assertEquals("http://other.example/x.html", web().getLastLoadedUrl());
        // A call that claims to come from the other site gets no callback URL loaded.
        callHandler("http://other.example/x.html", "getAppInfo", "{}");
        assertEquals("http://other.example/x.html", web().getLastLoadedUrl());
    }

    /** A sign call without data still answers the page. */
    @Test
    public void signWithoutDataAnswers() throws Exception {
        open("http://h5.service.example/a.html");
        // The data carries only a type, and a callback is still loaded for id 3.
        callHandler("sign", "{\"type\":1}");
        assertTrue(web().getLastLoadedUrl().startsWith("javascript:WebViewJavascriptBridge.callback(3, 0 ,"));
    }

    /** A mall page's top bar: its search box opens the mall search, the cart button its cart page. */
    @Test
    public void mallTopNav() throws Exception {
        open("http://h5.service.example/mall/purchase.html");
        // The array holds two items: one sets up the search box with its keyword, the other the
        // cart button.
        callHandler("setMallTopNav", "[{\"showSearch\":true,\"url\":\"http://h5.service.example/s.html\",\"searchKeyWord\":\"机油\"},"
                + "{\"showCart\":true,\"url\":\"http://h5.service.example/mall/cart.html\"}]");
        TextView search = (TextView) activity.findViewById(R.id.et_mall_search);
        assertEquals("机油", search.getText().toString());
        TextView menu = (TextView) activity.findViewById(R.id.tv_menu);
        assertEquals("购物车", menu.getText().toString());
        menu.performClick();
        assertEquals("http://h5.service.example/mall/cart.html", TestApp.next(activity).getStringExtra("url"));
        search.performClick();
        Intent mallSearch = TestApp.next(activity);
        assertEquals(MallSearchActivity.class.getName(), mallSearch.getComponent().getClassName());
        // The search screen gets the search page URL from the first item as its searchUrl extra.
        assertEquals("http://h5.service.example/s.html", mallSearch.getStringExtra("searchUrl"));
    }

    /** A page's right title-bar button shows the item's text and opens its link. */
    @Test
    public void topNavRightButton() throws Exception {
        open("http://h5.service.example/a.html");
        // An app route URL in the item makes its button open through the router.
        callHandler("setTopNavRightBtn", "{\"text\":\"分享\",\"url\":\"com.xk.shopkeeper://marketing/shopVipList\"}");
        TextView menu = (TextView) activity.findViewById(R.id.tv_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("分享", menu.getText().toString());
        menu.performClick();
        assertEquals(MembersListActivity.class.getName(), TestApp.next(activity).getComponent().getClassName());
    }
}
