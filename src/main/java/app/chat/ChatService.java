/*
 * Contract for setting up the chat layer and opening a chat screen for a user.
 */
package app.chat;

import android.content.Context;

public interface ChatService {

    void init(Context context);

    void startChat(Context context, String userName);
}
