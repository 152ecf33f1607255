package testsupport;

import com.garvoza.dispensers.app.DispensersApplication;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import app.network.NetworkClient;

/**
 * The Application of the tests (robolectric.properties). Robolectric makes one for every test, all in one process, but
 * the app sets up NetworkClient and its EventBus subscription once per process: the last test's are let go first.
 */
public class TestApplication extends DispensersApplication {

    @Override
    public void onCreate() {
        if (getInstance() != null) {
            EventBus.getDefault().unregister(getInstance());
        }
        try {
            Field client = NetworkClient.class.getDeclaredField("instance");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
