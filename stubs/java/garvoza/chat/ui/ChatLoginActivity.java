// Stand-in for the customer-service chat module (garvoza.chat): the screen that logs the user in to
// chat and opens the conversation with a service group. start() opens it with what it is given as
// extras; the screen itself is empty, as there is no chat server here.
package garvoza.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ChatLoginActivity extends Activity {

    public static void start(Context context, String uid, String userName, String groupName,
                             String subject, String attachValue) {
        Intent intent = new Intent(context, ChatLoginActivity.class)
                .putExtra("uid", uid)
                .putExtra("userName", userName)
                .putExtra("groupName", groupName)
                .putExtra("subject", subject)
                .putExtra("attachValue", attachValue);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
