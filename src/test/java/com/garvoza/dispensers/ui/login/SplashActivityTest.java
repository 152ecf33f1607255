/*
 * Robolectric tests that walk the app's start chain against the test backend from
 * `TestApp.backend()`. `launch` starts the splash from the launcher intent the manifest declares.
 * `next` checks which activity a screen started and then builds that activity from the same
 * intent, so each screen is driven with the extras it was really given. SMS codes are read from
 * the backend's store instead of being hard-coded, and the expected pending-order count is derived
 * from the backend's workOrders table. The guide is skipped by saving its preference flag, and the
 * start state is set with `TestApp.loginAs`.
 */
package com.garvoza.dispensers.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.guide.GuideActivity;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.shop.select.SelectShopActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shop.ShopStore;
import preference.PreferenceUtils;
import testsupport.TestApp;
import testsupport.ViewText;
import user.session.UserSession;

/** The start chain from the launcher: handshake, guide, login by SMS code, shop choice, main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The backend is touched before each test so later reads of its store, such as SMS codes
        // and config, work on a ready backend.
        TestApp.backend();
    }

    private SplashActivity launch() {
        // The intent comes from the manifest's launcher entry, so the test also proves that the
        // splash is the launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Asserts which screen this one opens next and shows it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent intent = TestApp.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the next screen starts as the app
        // would start it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void enter(Activity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void firstStartGoesThroughGuideLoginAndShopChoiceToThatShopsHome() throws Exception {
        // No guide flag is saved, so the first start goes from the splash to the guide.
        GuideActivity guide = next(launch(), GuideActivity.class);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        LoginActivity login = next(guide, LoginActivity.class);
        // The phone is filled in and the code left empty, as a code has to be requested first.
        enter(login, "13800000001", "");
        ViewText.tap(login.findViewById(R.id.btn_get_code));
        TestApp.waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(TestApp.backend().store.smsCodes.get("13800000001"));
        ViewText.tap(login.findViewById(R.id.btn_login));

        SelectShopActivity select = next(login, SelectShopActivity.class);
        RecyclerView shops = (RecyclerView) select.findViewById(R.id.recyclerView);
        // This account has two shops, so login leads to the shop choice and not straight to the
        // main screen.
        assertEquals(2, shops.getChildCount());
        // The second row is the shop whose id, 20002, the pending-order count below is computed
        // for.
        shops.getChildAt(1).performClick();

        final MainActivity main = next(select, MainActivity.class);
        int waiting = 0;
        for (JsonElement order : TestApp.table("workOrders")) {
            // Orders of shop 20002 with status 10 are counted to build the expected pending label,
            // e.g. three such orders give "待接单3单".
            waiting += order.getAsJsonObject().get("shopId").getAsString().equals("20002")
                    && order.getAsJsonObject().get("orderStatus").getAsInt() == 10 ? 1 : 0;
        }
        final String pending = "待接单" + waiting + "单";
        final ArrayList<View> found = new ArrayList<>();
        TestApp.waitFor(() -> {
            // The decor view tree is searched for the label text, and matches are collected in
            // found.
            main.getWindow().getDecorView().findViewsWithText(found, pending, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertEquals("示例汽车服务中心(西门店)", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    @Test
    public void wrongCodeKeepsLoginWithServersMessageAndOneShopGoesStraightHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fixed wrong code is entered before any code is requested.
        enter(login, "13800000002", "0000");
        ViewText.tap(login.findViewById(R.id.btn_login));
        TestApp.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // A failed login starts no activity and leaves the session logged out.
        assertNull(shadowOf(login).getNextStartedActivity());

        ViewText.tap(login.findViewById(R.id.btn_get_code));
        TestApp.waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        enter(login, "13800000002", TestApp.backend().store.smsCodes.get("13800000002"));
        ViewText.tap(login.findViewById(R.id.btn_login));
        // This phone's account has a single shop, so login opens the main screen directly with
        // that shop, 20003, as default.
        next(login, MainActivity.class);
        assertEquals("20003", ShopStore.getInstance().getDefaultShopId());
    }

    @Test
    public void phoneWithoutAccountIsOfferedTheRegisterPage() throws Exception {
        // Saving this flag makes the splash skip the guide and open login.
        PreferenceUtils.save(app, "dzg_guide_23", true);
        LoginActivity login = next(launch(), LoginActivity.class);
        enter(login, "13912345678", "");
        ViewText.tap(login.findViewById(R.id.btn_get_code));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent register = TestApp.next(login);
        assertEquals(H5Activity.class.getName(), register.getComponent().getClassName());
        // The register page URL is the registerUrl from the backend's config.
        assertEquals(TestApp.backend().store.data.getAsJsonObject("config").get("registerUrl").getAsString(),
                register.getStringExtra("url"));
    }

    @Test
    public void loggedInUserGoesStraightToMainOrToShopChoiceWhenNoShopWasChosen() throws Exception {
        PreferenceUtils.save(app, "dzg_guide_23", true);
        // A session with shop id "none" leads from the splash to login, and login goes on to the
        // shop choice.
        TestApp.loginAs("13800000001", "none");
        next(next(launch(), LoginActivity.class), SelectShopActivity.class);

        // With a chosen shop, the splash opens the main screen directly.
        TestApp.loginAs("13800000001", "20001");
        next(launch(), MainActivity.class);
    }
}
