/*
 * Carries no count, so a listener must fetch the new value itself.
 */
package app.chat;

/**
 * 客服消息未读数变化
 */
public interface UnreadListener {
    void onUnreadChanged();
}
