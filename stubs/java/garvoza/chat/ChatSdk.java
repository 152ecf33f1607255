// Stand-in for the customer-service chat module (garvoza.chat, built on Easemob): no chat server here.
// init keeps the application context, so isInited tells whether the app has set chat up.
package garvoza.chat;

import android.content.Context;

public class ChatSdk {

    private static final ChatSdk INSTANCE = new ChatSdk();

    private Context context;

    public static ChatSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInited() {
        return context != null;
    }
}
