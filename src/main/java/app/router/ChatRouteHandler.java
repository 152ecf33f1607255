/*
 * Handles chat deep links. An empty url, or one starting with the chatService prefix, is claimed
 * by returning true; any other url returns false. For a chat link, the queueName query parameter
 * is read and passed to ChatServiceProvider to start the chat.
 */
package app.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.chat.ChatServiceProvider;
import util.ToastUtil;

import router.RouteInfo;
import router.RouteInterceptor;

/**
 * chat路由处理
 */

public class ChatRouteHandler implements RouteInterceptor {

    @Override
    public boolean intercept(Context context, String url, RouteInfo info) {
        if (TextUtils.isEmpty(url)) {
            if ("debug".equals("release")) {
                ToastUtil.showToast("scheme内容为空");
            }
        } else {
            if (url.startsWith("com.xk.shopkeeper://chatService")) {
                // getQueryParameter yields null when queueName is absent, and that null is passed
                // on as is.
                String queueName = Uri.parse(url).getQueryParameter("queueName");
                ChatServiceProvider.getInstance().startChat(context, queueName);
            } else {
                return false;
            }
        }
        return true;
    }
}
