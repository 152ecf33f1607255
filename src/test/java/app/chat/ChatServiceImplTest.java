/*
 * Robolectric test of the chatService route. After a TestApp login it opens links through
 * RouteNavigator and reads the intent that TestApp.next captured from the source activity, without
 * starting the chat screen.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import garvoza.chat.ChatSdk;
import garvoza.chat.ui.ChatLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.RouteNavigator;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceImplTest {

    /** A chatService link opens the chat for the logged-in user with the queue it names, else the default group. */
    @Test
    public void chatLinkOpensQueue() throws Exception {
        TestApp.loginAs("13800000001", "20001");
        // Checks that logging in left the chat SDK initialised before the route is tried.
        assertTrue(ChatSdk.getInstance().isInited());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, "com.xk.shopkeeper://chatService?queueName=peijian");
        Intent chat = TestApp.next(from);
        assertEquals(ChatLoginActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("uid"));
        assertEquals("peijian", chat.getStringExtra("groupName"));
        // The queue name is copied into both groupName and attachValue.
        assertEquals("peijian", chat.getStringExtra("attachValue"));

        // The same link without queueName checks the fallback.
        RouteNavigator.open(from, "com.xk.shopkeeper://chatService");
        // When no queue is named, groupName falls back to a fixed default group.
        assertEquals("dd_kefu", TestApp.next(from).getStringExtra("groupName"));
    }
}
