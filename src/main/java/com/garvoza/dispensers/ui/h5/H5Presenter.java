/*
 * Sends network requests for the web page and hands each response back to the view through the
 * JavaCallJs that asked for it. handleRequest checks the call, resolves the URL and picks sendGet
 * or sendPost by the "type" field. Both run on an IO thread, deliver on the main thread through
 * LoadingSubscriber, and report either the body or a business error message to the H5View
 * callback.
 */
package com.garvoza.dispensers.ui.h5;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.business.core.base.h5.jsbridge.JavaCallJs;
import com.garvoza.dispensers.rest.service.H5Service;
import com.garvoza.network.model.RestError;

import app.network.NetworkClient;
import app.util.AppInfoUtils;
import app.util.QueryStringUtil;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class H5Presenter extends CallbackHolder<H5View> {

    /**
     * Set by the constructor and set again by the members injector.
     */
    H5Service service;
    final Gson gson = new Gson();

    public H5Presenter(H5Service service) {
        this.service = service;
    }

    /**
     * Requires a non-empty "url" and a "data" object; otherwise no request is sent and no reply is
     * given. A "type" of "GET" in any letter case sends a GET, and anything else, including a
     * missing type, sends a POST.
     */
    public void handleRequest(JSONObject obj, JavaCallJs js) {
        if (obj != null) {
            String url = obj.optString("url");
            if (!TextUtils.isEmpty(url)) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    String systemType = "";
                    try {
                        if (data.has("systemType")){
                            systemType = data.getString("systemType");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // In a test environment, a systemType of "1" puts a separate host in front of
                    // the path; the result then starts with http and skips the base URL step
                    // below.
                    if (AppInfoUtils.isTestEnvironment() && systemType != null && "1".equals(systemType)) {
                        url = "https://stmt.service.example" +  url;
                    }
                    if (!url.startsWith("http")) {
                        // Drops one trailing slash from the base URL before joining, so base "B/"
                        // and url "/x" give "B/x".
                        url = NetworkClient.getInstance().getParams().getBaseUrl().replaceFirst("/$", "") +  url;
                    }
                    String method = obj.optString("type");
                    if ("GET".equalsIgnoreCase(method)) {
                        sendGet(js, data, url);
                    } else {
                        sendPost(js, data, url);
                    }
                }
            }
        }
    }

    /**
     * The data object is flattened into a string map and appended as a query string; an empty
     * query leaves the URL unchanged.
     */
    private void sendGet(final JavaCallJs js, JSONObject data, String url) {
        String dataString = "";
        if (data instanceof JSONObject) {
            dataString = NBSJSONObjectInstrumentation.toString(data);
        } else {
            dataString = data.toString();
        }
        Type mType = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> params = (Map<String, String>) NBSGsonInstrumentation.fromJson(gson, dataString, mType);
        String query = QueryStringUtil.toQueryString(params);
        if (!TextUtils.isEmpty(query)) {
            url = url + "?" + query;
        }
        // The body is passed on only while a view is attached to the presenter.
        service.get(url).compose(RxSchedulers.ioToMain()).subscribe(new LoadingSubscriber<ResponseBody>(this, false) {

            @Override
            public void onNext(ResponseBody body) {
                handleBody(body);
            }

            public void handleBody(ResponseBody body) {
                if (H5Presenter.this.hasCallback()) {
                    H5Presenter.this.getCallback().replyWithBody(js, body);
                }
            }

            // Sends the error message back to the page. This GET handler returns true while the
            // POST one returns false, and LoadingSubscriber decides what follows from that.
            @Override
            public boolean handleBusinessError(RestError error) {
                H5Presenter.this.getCallback().replyWithString(js, error.getMsg());
                return true;
            }
        });
    }

    /**
     * The data object is sent as the JSON body with a UTF-8 JSON content type, and no query string
     * is added.
     */
    private void sendPost(final JavaCallJs js, JSONObject data, String url) {
        service.post(url, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                data instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(data) : data.toString())).compose(RxSchedulers.ioToMain()).subscribe(new LoadingSubscriber<ResponseBody>(this, false) {
            @Override
            public boolean handleBusinessError(RestError error) {
                H5Presenter.this.getCallback().replyWithString(js, error.getMsg());
                return false;
            }

            @Override
            public void onNext(ResponseBody body) {
                handleBody(body);
            }

            public void handleBody(ResponseBody body) {
                if (H5Presenter.this.hasCallback()) {
                    H5Presenter.this.getCallback().replyWithBody(js, body);
                }
            }
        });
    }
}
