/*
 * Turns a request to open a support chat into a launch of ChatLoginActivity. It fills in the
 * logged-in user's id from UserSession and picks the chat group from the client name, falling back
 * to a default group. init only hands the context to the ChatSdk singleton. The message listener
 * moves each event onto the handler's thread before telling the unread listener, if one is set.
 */
package app.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import user.session.UserSession;
import garvoza.chat.ChatSdk;
import garvoza.chat.ui.ChatLoginActivity;

public class ChatServiceImpl implements ChatService {

    private String kefuGroupName = getDefaultGroupName();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * instance must be created on a thread with a Looper, or construction throws.
     */
    private Handler handler = new Handler();
    private UnreadListener unreadListener;
    private EMEventListener messageListener = new EMEventListener() {
        @Override
        public void onEvent(EMNotifierEvent event) {
            // 消息列表改变，需要回调到UI
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (unreadListener != null) {
                        unreadListener.onUnreadChanged();
                    }
                }
            });
        }
    };

    @Override
    public void init(Context context) {
        ChatSdk.getInstance().init(context);
    }

    @Override
    public void startChat(Context context, String clientName) {
        String userId = UserSession.getInstance().getUserId();
        startChat(context, userId, "", clientName);
    }

    public void startChat(Context context, String username, String position, String clientName) {
        // position is passed on as userName. clientName (the route's queueName) also picks the
        // group; an empty one selects the default group.
        startChatLogin(context, username, position, null, clientName, clientName);
    }

    public void startChatLogin(Context context, String uid, String userName, String subject, String sourceId, String attchValue) {
        // An empty or null sourceId falls back to the stored default group. For example,
        // startChat(ctx, "") routes to "dd_kefu", while startChat(ctx, "vip") routes to "vip". The
        // same value also goes on as attchValue.
        String gName = TextUtils.isEmpty(sourceId) ? this.kefuGroupName : sourceId;

        prepareChat();
        ChatLoginActivity.start(context, uid, userName, gName, subject, attchValue);
    }

    private void prepareChat(){

    }

    public String getDefaultGroupName() {
        return "dd_kefu";
    }

}
