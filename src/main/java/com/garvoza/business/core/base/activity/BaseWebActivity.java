/*
 * Base screen for in-app web pages: initActivity binds the presenter, finds the SignUrlWebView and
 * progress bar, installs the web clients and title bar, then shows content. Page events drive the
 * progress bar and title, and the chrome client's JS bridge sends page calls into handleJsCall.
 * Replies go back through replyJs, which sends objects as they are or escapes a network response
 * body first. Page file uploads open the system image picker under request code 10000, and
 * onActivityResult answers whichever upload callback the WebView left pending, then clears it.
 */
package com.garvoza.business.core.base.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvoza.business.core.base.h5.DialogWebChromeClient;
import com.garvoza.business.core.base.h5.SignUrlWebView;
import com.garvoza.business.core.base.h5.UrlWebViewClient;
import com.garvoza.business.core.base.h5.jsbridge.CallJavaResultInterface;
import com.garvoza.business.core.base.h5.jsbridge.JavaCallJs;
import com.garvoza.business.core.base.h5.widget.H5TitleBarView;
import com.garvoza.network.model.RestError;
import com.garvoza.network.rest.ResponseChecker;

import com.chediandian.owner.R;

import app.util.QueryStringUtil;

import user.session.UserSession;

import errorparse.ErrorParser;

import connectivity.NetworkUtils;

import loading.presenter.CallbackHolder;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面基类
 */
public abstract class BaseWebActivity<P extends CallbackHolder> extends BaseBindPresenterActivity<P> {

    public SignUrlWebView webView;
    public ProgressBar progressBar;
    protected H5TitleBarView titleBar;
    /**
     * Pending callback from the single-Uri openFileChooser hooks, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending callback from onShowFileChooser, answered with a Uri array by handleFileResult and
     * then cleared.
     */
    private ValueCallback<Uri[]> fileCallbackArray;

    @Override
    public void initActivity(View view) {
        // super runs first so the presenter is bound before the web clients exist; initWebView
        // needs webView already found, and later page callbacks write to titleBar.
        super.initActivity(view);
        webView = (SignUrlWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        initWebView();
        initTitleBar();
        showContent();
    }

    @Override
    protected void initData() {
        //子web类可重写
    }

    protected void initTitleBar() {
        // Looked up on the window's decor view rather than the content view; setTitleText and the
        // menu methods below assume it was found.
        titleBar = (H5TitleBarView) getWindow().getDecorView().findViewById(R.id.h5_title_bar);
    }

    @Override
    protected int getContainerLayoutId() {
        return R.layout.core_webview_container_layout;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, stopping any load in progress and showing the
        // close button; only with no history left does it leave the activity.
        if (webView.canGoBack()) {
            webView.stopLoading();
            titleBar.showCloseButton();
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    protected void initWebView() {

        webView.setWebViewClient(new UrlWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onWebPageStarted(view, url, favicon);
                // Null-checked because findViewById may not find a progress bar in the layout.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // The title is set both here on finish and in onReceivedTitle, each time passed
                // through filterTitle.
                setTitleText(filterTitle(view.getTitle()));
            }
        });
        // Every bridge call from the chrome client goes to handleJsCall, so subclasses add JS
        // methods by overriding it.
        WebChromeClient webChroMeClient = new DialogWebChromeClient(new CallJavaResultInterface() {
            @Override
            public void callHandler(String methodName, JSONObject jsonObject, JSONArray jsonArray, JavaCallJs javaCallJs) {
                handleJsCall(methodName, jsonObject, jsonArray, javaCallJs);
            }
        }) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleText(filterTitle(title));
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API; each
            // stores the single-Uri callback and opens the same image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                BaseWebActivity.this.fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                BaseWebActivity.this.fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                BaseWebActivity.this.fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                BaseWebActivity.this.fileCallbackArray = filePathCallback;
                openImageChooser();
                return true;
            }
        };
        if (webView instanceof WebView) {/*关联WebChromeClient*/
            VdsAgent.setWebChromeClient((WebView) webView, webChroMeClient);/*启用VDS WebView 埋点*/
        } else {
            webView.setWebChromeClient(webChroMeClient);
        }
    }

    /**
     * 调用本地相册选择
     */
    private void openImageChooser() {
        // Request code 10000 links the result to onActivityResult and handleFileResult, which
        // ignore other codes; only image types are offered, whatever the page asked for.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000);
    }

    private String filterTitle(String title) {
        // Null, empty and "http"-prefixed titles become "", so a raw URL is not shown as the page
        // title.
        if (TextUtils.isEmpty(title)) {
            title = "";
        } else if (title.startsWith("http")) {
            title = "";
        }
        return title;
    }

    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        //子web类可重写这个回调
    }

    @Override
    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    public void handleJsCall(String jsMethodName, JSONObject data, JSONArray responseCallback, JavaCallJs javaCallJs) {
        // Calls arriving while the activity finishes are dropped; only "getAppInfo" is answered
        // here, other names get no reply unless a subclass handles them.
        if (isFinishing()) {
            return;
        }
        if ("getAppInfo".equals(jsMethodName)) {
            sendAppInfo(javaCallJs);
        }
    }

    private void sendAppInfo(JavaCallJs javaCallJs) {
        if (isFinishing()) {
            return;
        }
        try {
            // version, os, lat, lng and token come from the common request parameters, userId and
            // phone from the user session, network from NetworkUtils; a JSONException leaves the
            // page without a reply.
            JSONObject d = new JSONObject();
            Map<String, String> params = QueryStringUtil.getCommonParams();
            d.put("version", params.get("version"));
            d.put("os", params.get("os"));
            d.put("lat", params.get("lat"));
            d.put("lng", params.get("lng"));
            d.put("userId", UserSession.getInstance().getUserId());
            d.put("token", params.get("token"));
            d.put("phone", UserSession.getInstance().getPhoneNumber());
            d.put("network", NetworkUtils.getNetworkType(this));
            this.replyJs(javaCallJs, d);
        } catch (JSONException e) {
        }
    }

    /**
     * 调用js传递信息
     *
     * @param response .网络数据
     */
    protected void replyJs(JavaCallJs javaCallJs, Object... response) {
        // With no javaCallJs nothing is sent; a JsCallbackException from apply is printed, not
        // rethrown.
        if (javaCallJs != null) {
            try {
                javaCallJs.apply(webView, response);
            } catch (JavaCallJs.JsCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把网络数据回调js
     *
     * @param responseBody .
     */
    protected void replyJs(JavaCallJs javaCallJs, ResponseBody responseBody) {
        if (responseBody != null) {
            String string = null;
            try {
                // string stays null only when reading the body fails, which is how the catch tells
                // a read failure from a parse or check failure.
                string = responseBody.string();
                JsonObject jsonObject = new JsonParser().parse(string).getAsJsonObject();
                ResponseChecker.checkResult(jsonObject);
            } catch (Exception e) {
                RestError restError = ErrorParser.parse(e);
                // Errors of type 500 or 501 go to the activity's common handling and the page gets
                // no reply; any other failure after the body was read falls through, so the page
                // still receives the body text.
                if (isServerError(restError)) {
                    onExceptionDispose(restError);
                    return;
                }
                if (string == null) {
                    callJsError(javaCallJs, e.getMessage());
                    return;
                }
            }
            // Backslashes are doubled before the other escapes so backslashes added by later steps
            // are not doubled again; e.g. a"b\c becomes a\"b\\c.
            if (string != null) {
                //1、先将"\\"转成"\\\\"
                //2、再将"\""转成"\\\""
                //3、再将"\'"转成"\\\'"
            /*4、再将换行符"\n"转成"\\\n" */
            /*5、再将回车"\r"转成"\\\r" */
            /*6、再将"\f"转成"\\\f"*/
                string = string.replaceAll("\\\\", "\\\\\\\\");
                string = string.replaceAll("\"", "\\\\\"");
                string = string.replaceAll("'", "\\\\'");
                string = string.replaceAll("\n", "\\\\\n");
                string = string.replaceAll("\r", "\\\\\r");
                string = string.replaceAll("\f", "\\\\\f");
                // A String matches the Object... overload, not the ResponseBody one, so the
                // escaped text goes straight to javaCallJs.apply.
                replyJs(javaCallJs, string);
            }
        }
    }

    /**
     * 是否是服务器错误
     *
     * @return .true是
     */
    private boolean isServerError(RestError restError) {
        return restError.getErrorType() == 501 || restError.getErrorType() == 500;
    }

    /**
     * 调用js错误提示
     *
     * @param js      .
     * @param tipText .提示信息
     */
    protected void callJsError(JavaCallJs js, String tipText) {
        // The same tip text is sent under both "message" and "msg", with success false.
        JSONObject d = new JSONObject();
        try {
            d.put("success", false);
            d.put("message", tipText);
            d.put("msg", tipText);
            replyJs(js, d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置公用的bar右边按钮,通过外面的设置显示
     */
    public void setTopNavRightIcon(int iconId) {
        TextView textViewMenuContent = titleBar.getTextViewMenuContent();
        textViewMenuContent.setTextSize(11.0F);
        textViewMenuContent.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, iconId), null, null);
    }

    /**
     * 设置顶部文字,有搜索框的页面
     */
    public void setTitleBarTitle(String title) {
        titleBar.showSearch(title);
    }

    /**
     * 搜索框后,重新恢复成title显示
     */
    public void refreshNavButtons() {
        titleBar.showTitle();
    }

    /**
     * title bar显示menu出来
     */
    public void showMenuContent(String menuContent) {
        titleBar.setMenuContent(menuContent);
        titleBar.setVisibility(View.VISIBLE);
    }

    public void showDefaultTopNav() {
        titleBar.hideMenu();
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_activity_web_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes leave the pending upload callbacks untouched.
        if (requestCode != 10000) {
            return;
        }
        if (this.fileCallback != null || this.fileCallbackArray != null) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback wins when both are pending; each is cleared after answering so a
            // later result cannot reach it again.
            if (this.fileCallbackArray != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (fileCallback != null) {
                this.fileCallback.onReceiveValue(result);
                this.fileCallback = null;
            }
        }
    }

    /**
     * Collects every clip-data URI, then replaces that list with the data string if one is set;
     * e.g. two clip items plus a data string yield just one URI. Cancelled or empty results send
     * null.
     */
    @TargetApi(21)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000) {
            return;
        }
        if (this.fileCallbackArray != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            this.fileCallbackArray.onReceiveValue(results);
            this.fileCallbackArray = null;
        }
    }
}
