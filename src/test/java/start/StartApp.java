package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garvoza.dispensers.app.DispensersApplication;

import preference.PreferenceUtils;
import testsupport.TestApp;

/**
 * The start command (README): starts the stub backend, then launches the app as Android would, under Robolectric:
 * the Application and the launcher activity from the manifest, then each activity the app itself opens, until none
 * follows. Prints the activity that shows and saves it as target/start.png. With -Dstart.phone the device is one
 * where that user has logged in before (and seen the guide).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DispensersApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stub backend at " + TestApp.backend().url());
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            TestApp.loginAs(phone, TestApp.backend().store.find("users", "phone", phone).getAsJsonArray("shopIds").get(0).getAsString());
            PreferenceUtils.save(RuntimeEnvironment.getApplication(), "dzg_guide_23", true);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = null;
        while (intent != null) {
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
            System.out.println("shows " + shown.getClass().getName());
            intent = null;
            for (int i = 0; i < 300 && intent == null; i++) {
                Thread.sleep(10);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                intent = shadowOf(shown).getNextStartedActivity();
            }
        }
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("activity shown: " + shown.getClass().getName() + ", picture: target/start.png");
    }
}
