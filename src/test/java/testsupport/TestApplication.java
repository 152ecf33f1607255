package testsupport;

import android.app.Activity;
import android.os.Bundle;

import com.garvoza.dispensers.app.DispensersApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.NetworkClient;

/**
 * The Application of the tests (robolectric.properties). Robolectric makes one for every test, all in one process, but
 * the app sets up NetworkClient and its EventBus subscription once per process: the last test's are let go first.
 * The last test's activities are finished too, so that answers still on their way to them (a session error, say)
 * don't act on this test's user.
 */
public class TestApplication extends DispensersApplication {

    private static final List<Activity> created = new ArrayList<>();

    @Override
    public void onCreate() {
        for (Activity activity : created) {
            activity.finish();
        }
        created.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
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
