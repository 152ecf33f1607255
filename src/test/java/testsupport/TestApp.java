package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvoza.dispensers.rest.response.Shop;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import app.network.AppExternalParams;
import app.network.NetworkClient;
import app.network.StartupCallback;
import app.shop.ShopStore;
import router.RouteNavigator;
import stub.backend.Backend;
import user.session.UserInfo;
import user.session.UserSession;

/** Test support: one stub backend for the whole run, a user logged in as the login screen leaves him, and waits on the main looper. */
public final class TestApp {

    private static Backend backend;

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(AppExternalParams.BASE_URL, backend.url());
        }
        return backend;
    }

    /** The user of this phone logged in after the splash's startup handshake, with all his shops stored and the given one as default. */
    public static void loginAs(String phone, String shopId) {
        final JsonObject user = backend().store.find("users", "phone", phone);
        final boolean[] started = new boolean[1];
        NetworkClient.getInstance().requestStartup(new StartupCallback() {
            public void onSuccess() { started[0] = true; }
            public void onFailure(Throwable e) { }
        });
        try {
            waitFor(() -> started[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final String token = "test-" + user.get("userId").getAsString();
        backend.store.tokens.put(token, user.get("userId").getAsString());
        UserSession.getInstance().saveUser(new UserInfo() {
            public String getUserId() { return user.get("userId").getAsString(); }
            public String getTokenStr() { return token; }
            public String getPhoneNumber() { return user.get("phone").getAsString(); }
            public String getXKZone() { return null; }
        });
        List<Shop> shops = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("shopIds")) {
            shops.add(new Gson().fromJson(backend.store.find("shops", "shopId", id.getAsString()), Shop.class));
        }
        ShopStore.getInstance().saveShopList(shops);
        for (Shop shop : shops) {
            if (shop.getShopId().equals(shopId)) {
                ShopStore.getInstance().saveDefaultShop(shop);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers come on background threads), for 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** The screen as the route URL opens it from another activity. */
    public static <T extends Activity> T open(Class<T> screen, String url) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.open(from, url);
        return Robolectric.buildActivity(screen, next(from)).setup().get();
    }

    /** The next activity that this one starts. */
    public static Intent next(final Activity activity) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(() -> intent[0] != null || (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static JsonArray table(String name) {
        return backend().store.table(name);
    }

    /** The shop's account balance as the backend holds it. */
    public static BigDecimal balance(String businessId) {
        return new BigDecimal(backend().store.find("balances", "businessId", businessId).get("balance").getAsString());
    }
}
