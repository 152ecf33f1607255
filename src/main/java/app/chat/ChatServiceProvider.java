/*
 * Lazily builds one shared ChatServiceImpl; synchronized so racing first callers get the same
 * instance.
 */
package app.chat;

public class ChatServiceProvider {

    private static ChatService instance;

    public synchronized static ChatService getInstance() {
        if (instance == null) {
            instance = new ChatServiceImpl();
        }
        return instance;
    }
}
