/*
 * Web page screen that loads a URL given in its intent and answers calls coming from the page's
 * script bridge. handleJsCall dispatches each named call: navigation, dialing, app info, signing,
 * top bar changes, QR scanning and network requests. Network requests go to H5Presenter, which
 * reports back through replyWithBody and replyWithString. Replies go to the JavaCallJs passed with
 * each call, except for scanning, where the callback waits in pendingJsCallback until
 * onActivityResult. The top bar's right-hand action lives in menuAction, which is saved and
 * restored with the instance state, and a RefreshHtml5Event on the event bus reloads the start
 * URL.
 */
package com.garvoza.dispensers.ui.h5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.chediandian.owner.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.garvoza.business.core.base.h5.jsbridge.JavaCallJs;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentH5Activity;
import com.garvoza.dispensers.event.RefreshHtml5Event;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.prepay.PrePayActivity;
import com.garvoza.dispensers.ui.scan.ScanQrCodeActivity;
import com.garvoza.network.rest.SignUtil;

import app.di.ActivityInjector;
import app.menu.CartSearchItem;
import app.menu.JsonMenuItem;
import app.menu.MenuItem2;
import app.network.NetworkClient;
import app.shop.ShopStore;
import app.util.AppInfoUtils;
import app.util.QueryStringUtil;
import preference.PreferenceUtils;
import connectivity.NetworkUtils;
import loading.presenter.CallbackHolder;
import router.RouteNavigator;
import router.Router;
import user.session.UserSession;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * path = "web/webView"
 */
@NBSInstrumented
@XKRouter(path = "web/webView", paramName = "url", paramType = "s", paramAlias = "url", needClickable = true)
public class H5Activity extends DispensersBaseBindPresentH5Activity implements View.OnClickListener, TraceFieldInterface, H5View {

    /**
     * Not assigned within this class; handleJsCall relies on it being set before the page sends a
     * "request" call.
     */
    H5Presenter bridgePresenter;
    /**
     * Current right-hand top bar action; it is a CartSearchItem once the page sets the mall nav,
     * and then it also supplies the search URL.
     */
    protected MenuItem2 menuAction;
    /**
     * URL actually loaded, after any host prefix is added, kept so refreshPage can reload the same
     * address.
     */
    private String startUrl;
    /**
     * Bridge callback of the latest scanQRCode call; a second scan started before the first
     * returns replaces it.
     */
    private JavaCallJs pendingJsCallback;

    @Override
    public CallbackHolder getPresenter() {
        return getBridgePresenter();
    }

    /**
     * With no network the error page is shown, but search binding and the URL load still go ahead.
     * The event bus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initActivity(View v) {
        super.initActivity(v);
        if (!isNetworkAvailable()) {
            showNoNetworkError();
        }
        bindMallSearch();
        loadStartUrl();
        //注册事件
        EventBus.getDefault().register(this);
    }

    private void bindMallSearch() {
        contentView.findViewById(R.id.et_mall_search).setOnClickListener(this);
    }

    /**
     * A URL not starting with "http" gets the stored H5_HOST prefix, so host H and path "/a" load
     * H + "/a"; with no stored host the path loads unchanged. Nothing loads when the extra is
     * missing or empty, and the request carries the network client's headers.
     */
    private void loadStartUrl() {
        Intent i = getIntent();
        startUrl = i.getStringExtra("url");
        if (startUrl != null && !TextUtils.isEmpty(startUrl)) {
            if (!startUrl.startsWith("http")) {
                String host = PreferenceUtils.getString(DispensersApplication.getContext(), "H5_HOST");
                if (!TextUtils.isEmpty(host)) {
                    startUrl = host + startUrl;
                }
            }
            webView.loadUrl(startUrl, NetworkClient.getInstance().buildHeaders());
        }
    }

    /**
     * Unknown function names are ignored. Only setMallTopNav reads jsonArray; the rest use obj.
     * Only request, getAppInfo, sign and scanQRCode reply through js.
     */
    @Override
    public void handleJsCall(String func, JSONObject obj, JSONArray jsonArray, JavaCallJs js) {
        switch (func) {
            case "request":
                bridgePresenter.handleRequest(obj, js);
                break;
            case "goToPage":
                goToPage(obj);
                break;
            case "goToView":
                goToView(obj);
                break;
            case "call":
                AppInfoUtils.callPhone(this, obj.optString("phone"));
                break;
            case "getAppInfo":
                sendAppInfo(js);
                break;
            case "setTopNavRightBtn":
                setTopNavRightButton(obj);
                break;
            case "setDocumentTitle":
                setDocumentTitle(obj);
                break;
            case "sign":
                handleSign(obj, js);
                break;
            case "setMallTopNav":
                setMallTopNav(jsonArray);
                break;
            case "closeView":
                finish();
                break;
            case "scanQRCode":
                // Request code 10001 is what onActivityResult matches to deliver the scan result
                // to this callback.
                pendingJsCallback = js;
                ScanQrCodeActivity.start(this, 10001);
                break;
            case "goToViewByScheme":
                openScheme(obj);
                break;
        }
    }

    private void openScheme(JSONObject obj) {
        if (obj != null) {
            String url = obj.optString("url");
            RouteNavigator.open(this, url);
        }
    }

    /**
     * Replaces any previous menuAction; the search text and the cart icon are set only when the
     * array enables them.
     */
    private void setMallTopNav(JSONArray jsonArray) {
        menuAction = new CartSearchItem(jsonArray);
        refreshTopNav();
        refreshNavButtons();
        if (((CartSearchItem) menuAction).isShowSearch()) {
            setTitleBarTitle(((CartSearchItem) menuAction).getSearchContent());
        }
        if (((CartSearchItem) menuAction).isShowCart()) {
            setTopNavRightIcon(R.drawable.ic_cart);
        }
    }

    /**
     * Returns early when the activity is finishing, which leaves the page without a reply. Fields
     * come from the common request params, the user session and the shop store; a JSONException
     * drops the whole reply.
     */
    private void sendAppInfo(JavaCallJs js) {
        if (isFinishing()) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            Map<String, String> params = QueryStringUtil.getCommonParams();
            obj.put("version", params.get("version"));
            obj.put("os", params.get("os"));
            obj.put("lat", params.get("lat"));
            obj.put("lng", params.get("lng"));
            obj.put("userId", UserSession.getInstance().getUserId());
            obj.put("token", params.get("token"));
            obj.put("phone", UserSession.getInstance().getPhoneNumber());
            obj.put("network", NetworkUtils.getNetworkType(this));
            obj.put("shopId", ShopStore.getInstance().getDefaultShopId());
            obj.put("careShopId", ShopStore.getInstance().getDefaultShopId());
            replyJs(js, obj);
        } catch (JSONException ex) {
            // ignore;
        }
    }

    /**
     * The page's object becomes the right-hand action, and onOptionsItemSelected later runs its
     * jump.
     */
    private void setTopNavRightButton(JSONObject obj) {
        menuAction = new JsonMenuItem(obj);
        refreshTopNav();
    }

    /**
     * Without a menuAction the default top bar is shown.
     */
    public void refreshTopNav() {
        if (menuAction != null) {
            showMenuContent(menuAction.getMenuText());
        } else {
            showDefaultTopNav();
        }
    }


    /**
     * Any menu item runs menuAction's jump, and the item is always reported as handled.
     */
    @Instrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (menuAction != null) {
            menuAction.jump(this);
        }
        boolean result = true;
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    private void setDocumentTitle(JSONObject obj) {
        setTitleText(obj.optString("title"));
    }

    /**
     * Only the ids "bankAccount" and "prePay" open screens; other ids do nothing.
     */
    private void goToView(JSONObject obj) {
        if (obj != null) {
            String id = obj.optString("id");
            if ("bankAccount".equals(id)) {
                BankActivity.start(this, null);
            } else if ("prePay".equals(id)) {
                PrePayActivity.start(this);
            }
        }
    }

    private void goToPage(JSONObject obj) {
        if (obj != null) {
            String url = obj.optString("url");
            RouteNavigator.open(this, url);
        }
    }

    /**
     * For dataType 2, the string in "data" is taken out and removed, so respondWithData signs that
     * text instead of a map; other types keep "data" and pass an empty string. For example,
     * {"type":1,"dataType":2,"data":"abc"} leads to signText("abc").
     */
    private void handleSign(JSONObject obj, JavaCallJs js) {
        if (obj != null) {
            String data = "";
            int dataType = obj.optInt("dataType");
            if (dataType == 2) {//签名数据为字符串类型
                data = obj.optString("data");
                obj.remove("data");
            }
            respondWithData(obj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(obj) : obj.toString(), data, js);
        }
    }

    /**
     * Re-parses the serialised request, and only type 1 gets an answer. With no text to combine,
     * the "data" object is read as a string-to-string map and signed; a missing object becomes
     * "{}", an empty map. The signature goes back as a one-element array.
     */
    private void respondWithData(String content, String combineStr, JavaCallJs callback) {
        Gson gson = new Gson();
        JSONObject reqEnvelope = null;
        try {
            reqEnvelope = NBSJSONObjectInstrumentation.init(content);
        } catch (JSONException e) {
            return;
        }
        String sourcePath = reqEnvelope.optString("path");
        int type = reqEnvelope.optInt("type");
        if (type == 1) {
            String dataString = "";
            if (TextUtils.isEmpty(combineStr)) {
                JSONObject obj = reqEnvelope.optJSONObject("data");
                if (obj instanceof JSONObject) {
                    dataString = NBSJSONObjectInstrumentation.toString(obj);
                } else {
                    dataString = obj != null ? obj.toString() : "{}";
                }
                Type mType = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> data = (Map<String, String>) NBSGsonInstrumentation.fromJson(gson, dataString, mType);
                String respData = SignUtil.sign(data);
                replyJs(callback, new Object[]{respData});
            } else {
                String respData = SignUtil.signText(combineStr);
                replyJs(callback, new Object[]{respData});
            }
        }
    }

    public H5Presenter getBridgePresenter() {
        return bridgePresenter;
    }

    @Override
    public void replyWithBody(JavaCallJs js, ResponseBody body) {
        replyJs(js, body);
    }

    @Override
    public void replyWithString(JavaCallJs js, String body) {
        replyJs(js, body);
    }

    /**
     * Network type 0 is taken to mean no connection.
     */
    private boolean isNetworkAvailable() {
        return NetworkUtils.getNetworkType(this) != 0;
    }

    private void showNoNetworkError() {
        showErrorView(R.layout.common_network_error_page_write_background, getResources().getString(R.string.net_none), R.drawable.icon_no_network);
    }


    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }


    /**
     * The action is stored under the same key that restoreMenuAction reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (menuAction != null) {
            outState.putSerializable("KEY_SAVE_MENU_ACTION", menuAction);
        }
    }

    /**
     * Puts back the saved action; the top bar is not refreshed here.
     */
    @Override
    protected void restoreMenuAction(Bundle savedInstanceState) {
        super.restoreMenuAction(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("KEY_SAVE_MENU_ACTION")) {
                menuAction = (MenuItem2) savedInstanceState.get("KEY_SAVE_MENU_ACTION");
            }
        }
    }

    /**
     * Unregisters before the superclass teardown, matching the register in initActivity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads only when a start URL was set, with the same headers as the first load.
     */
    @Subscribe
    public void refreshPage(RefreshHtml5Event event) {
        if (startUrl != null) {
            webView.loadUrl(startUrl, NetworkClient.getInstance().buildHeaders());
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The search screen receives the CartSearchItem's search URL, or an empty string when the
        // action is of another kind or absent.
        if (v.getId() == R.id.et_mall_search) {
            Router.create().from(this, "mall/search").withParam("searchUrl", getSearchUrl()).navigate();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private String getSearchUrl() {
        return (menuAction instanceof CartSearchItem) ? ((CartSearchItem) menuAction).getSearchUrl() : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BankActivity shares request code 10001 and answers without data.
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            // The reply has the shape {"code": result}; result is null if the scanner put no value
            // under RESULT_KEY.
            String result = data.getStringExtra(ScanQrCodeActivity.RESULT_KEY);
            try {
                JSONObject obj = new JSONObject();
                obj.put("code", result);
                replyJs(pendingJsCallback, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These lifecycle overrides report each stage to the monitoring agent before handing over to
     * the superclass.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
