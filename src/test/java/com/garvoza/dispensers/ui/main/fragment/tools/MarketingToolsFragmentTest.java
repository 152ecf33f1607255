/*
 * Drives the main screen's tools tab in Robolectric against the stub backend. open logs in, starts
 * MainActivity on the tools tab and waits for the four recycler rows: shop header at 0, wash
 * prices at 1, service cards at 2 and recharge offers at 3. The row and count helpers read those
 * rows. Tests click views, read the intents TestApp.next reports and feed results back through
 * shadowOf(...).receiveResult. They then check both the tab's text and the backend store rows
 * found through the wash, avatar and table lookups. The tests that change prices, avatars or
 * offers log in to shop 20009, while the read-only ones use 20001.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.h5.H5Activity;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.marketingtools.createcards.CardListActivity;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardActivity;
import com.garvoza.dispensers.ui.marketingtools.rechargediscounts.RechargeDiscountsActivity;
import com.garvoza.dispensers.ui.marketingtools.wxshareimg.WxShareImgActivity;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerUpdatePriceDialogActivity;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** The marketing-tools tab of the main screen against the stub backend (shop 20009 is this area's own). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MarketingToolsFragmentTest {

    /**
     * Set by open, and every helper below reads the tab through root, so open must run first in
     * each test.
     */
    private MainActivity activity;
    private View root;

    /**
     * root is taken from the fragment tagged tools only after setup, because its view exists only
     * once the activity has been created. The wait needs row 3 to be bound and row 0's address to
     * be non-empty, so that no assert runs against a list that is still loading.
     */
    private void open(String phone, String shopId) throws Exception {
        TestApp.loginAs(phone, shopId);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabName", "tools")).setup().get();
        root = activity.getSupportFragmentManager().findFragmentByTag("tools").getView();
        TestApp.waitFor(() -> row(3) != null && ViewText.of(row(0), R.id.text_address).length() > 0);
    }

    /**
     * Returns null while no view holder is bound at that adapter position; open's wait and the
     * later waits poll on this.
     */
    private View row(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Item count of the nested list inside a card or offer row, not of the outer list.
     */
    private static int count(View row) {
        return ((SuperRecyclerView) row.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /**
     * Store row of the wash service with labor code L9001, read again after each change so that
     * the asserted price is the stored one.
     */
    private static JsonObject wash() {
        return TestApp.backend().store.find("shopServices", "laborCode", "L9001");
    }

    @Test
    public void showsShopWashPricesCardsAndRechargeOffers() throws Exception {
        open("13800000001", "20001");
        assertEquals("示例汽车服务中心(东门店)", ViewText.of(root, R.id.tv_shop_name));
        assertEquals("新的合作活动已上线，点击查看", ViewText.of(root, R.id.text_prompt));
        assertEquals("示例市东门路1号", ViewText.of(row(0), R.id.text_address));
        assertEquals("普通洗车(5座)", ViewText.of(row(1), R.id.text_name1));
        assertEquals("40.0", ViewText.of(row(1), R.id.text_price2));
        // Shop 20001's wash row shows no third price, and that slot is INVISIBLE, so it keeps its
        // space, rather than GONE.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.layout_price3).getVisibility());
        assertEquals("服务卡", ViewText.of(row(2), R.id.text_title));
        assertEquals(2, count(row(2)));
        assertEquals("充值优惠", ViewText.of(row(3), R.id.text_title));
        assertEquals(2, count(row(3)));
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        open("13800000001", "20001");
        // Each entry holds a view, the activity its click must start and, optionally, the url
        // extra that activity must receive. The loop checks the entries in order, expecting one
        // started intent per click.
        Object[][] clicks = {
                {root.findViewById(R.id.btn_wx_share), WxShareImgActivity.class},
                {root.findViewById(R.id.btn_video), H5Activity.class, "http://h5.service.example/marketing/video.html"},
                {root.findViewById(R.id.layout_prompt), H5Activity.class, "http://h5.service.example/marketing/notice.html"},
                {row(2).findViewById(R.id.btn_manager), CardListActivity.class},
                {row(2).findViewById(R.id.btn_add), EditCardActivity.class},
                {row(3).findViewById(R.id.btn_manager), RechargeDiscountsActivity.class}};
        for (Object[] click : clicks) {
            ((View) click[0]).performClick();
            Intent next = TestApp.next(activity);
            assertEquals(((Class) click[1]).getName(), next.getComponent().getClassName());
            if (click.length > 2) {
                assertEquals(click[2], next.getStringExtra("url"));
            }
        }
        // The phone icon dials rather than calls, giving ACTION_DIAL with the shop's number as a
        // tel: URI.
        row(0).findViewById(R.id.icon_phone).performClick();
        Intent dial = TestApp.next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057100000001", dial.getDataString());
    }

    @Test
    public void washPriceEditGoesThroughThePriceDialog() throws Exception {
        open("13800000009", "20009");
        // The edit button does not change the price in place. It starts the price dialog with the
        // current workfee as the priceValue string, so 40.0 gives "40.0".
        row(1).findViewById(R.id.btn_edit_price1).performClick();
        Intent request = TestApp.next(activity);
        assertEquals(String.valueOf(wash().get("workfee").getAsDouble()), request.getStringExtra("priceValue"));
        // The dialog activity is built from the very request intent so that it sees the same
        // extras. Its result is handed back to the main activity by hand through receiveResult.
        Activity dialog = Robolectric.buildActivity(ServiceManagerUpdatePriceDialogActivity.class, request).setup().get();
        // The new price is the stored one plus 3, so 40.0 becomes 43.0 and surely differs from
        // what the row shows.
        double price = wash().get("workfee").getAsDouble() + 3;
        ((EditText) dialog.findViewById(R.id.et_service_price)).setText(String.valueOf(price));
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(activity).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The row must show String.valueOf(price) exactly, and the stored workfee must then equal
        // it with zero tolerance.
        TestApp.waitFor(() -> ViewText.of(row(1), R.id.text_price1).equals(String.valueOf(price)));
        assertEquals(price, wash().get("workfee").getAsDouble(), 0);
    }

    private static String avatar() {
        return TestApp.backend().store.find("marketingShops", "shopId", "20009").get("shopAvatar").getAsString();
    }

    /** Taps the avatar and the action sheet's item; then the upload ends in the toast and the new avatar. */
    private void avatarFrom(String item, Runnable picked) throws Exception {
        // The avatar and the toast count are captured first. This lets the wait end on a new toast
        // rather than an earlier one, and lets the new avatar be compared with the old.
        String before = avatar();
        int toasts = ShadowToast.shownToastCount();
        row(0).findViewById(R.id.img_top).performClick();
        // Tapping the avatar opens an action sheet dialog, and the source item in it is chosen by
        // its visible text.
        ViewText.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // picked supplies whatever the chosen source needs before the upload can start; for the
        // gallery it does nothing.
        picked.run();
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, avatar());
        // The uploaded avatar must be a file: URI of a .jpg, and the avatar string doubles as the
        // assert message.
        assertTrue(avatar(), avatar().startsWith("file:") && avatar().endsWith(".jpg"));
    }

    @Test
    public void avatarFromGalleryOrCameraIsUploaded() throws Exception {
        open("13800000009", "20009");
        // a camera answer reaching a tab made anew while the camera ran, which has no photo file, is ignored
        activity.getSupportFragmentManager().findFragmentByTag("tools").onActivityResult(MarketingToolsFragment.CODE_CAMERA, Activity.RESULT_OK, null);
        // the user has granted what the app asks for
        shadowOf(activity.getApplication()).grantPermissions(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The gallery pick returns this temporary .jpg path. The finally block clears it so that
        // later tests don't receive it.
        GalleryFinal.setPickedPhotoPath(File.createTempFile("avatar", ".jpg").getPath());
        try {
            avatarFrom("从相册中选取", () -> { });
            avatarFrom("拍照", () -> {
                try {
                    // The camera intent carries its output URI in EXTRA_OUTPUT. A one-byte file is
                    // written under external storage using that URI's last path segment, and
                    // RESULT_OK then comes back with no data, so the photo can only come from that
                    // file.
                    Intent camera = TestApp.next(activity);
                    Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    Files.write(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath(), new byte[]{1});
                    shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
                } catch (Exception e) {
                    // Runnable cannot throw checked exceptions, so I/O or lookup failures are
                    // rethrown as an AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            });
        } finally {
            GalleryFinal.setPickedPhotoPath(null);
        }
    }

    @Test
    public void rechargeOfferAddedFromTheTab() throws Exception {
        open("13800000009", "20009");
        // The offer count before the add, so that the wait checks for exactly one more row in the
        // nested list.
        int offers = count(row(3));
        row(3).findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_recharge)).setText("800");
        ((EditText) dialog.findViewById(R.id.edit_discount)).setText("80");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestApp.waitFor(() -> count(row(3)) == offers + 1);
        // The stored offer is looked up by topup "800" as a string, and it must belong to the
        // logged-in shop 20009 with a discount of 80.
        JsonObject offer = TestApp.backend().store.find("rechargeDiscounts", "topup", "800");
        assertEquals("20009", offer.get("shopId").getAsString());
        assertEquals(80, offer.get("discount").getAsInt());
    }

    @Test
    public void shopSwitchReloadsTheTabForTheNewShop() throws Exception {
        open("13800000001", "20001");
        // The visible arrow shows that this login can switch shops; clicking the shop name opens
        // the shop list in a popup window.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_service_arrow).getVisibility());
        root.findViewById(R.id.ll_shop_name_layout).performClick();
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured and laid out by hand at 1000 by 2000 so that its views
        // can be searched by text. The first view showing the west-gate store name is then tapped.
        popup.measure(0, 0);
        popup.layout(0, 0, 1000, 2000);
        ArrayList<View> shops = new ArrayList<>();
        popup.findViewsWithText(shops, "西门店", View.FIND_VIEWS_WITH_TEXT);
        shops.get(0).performClick();
        // The tab counts as reloaded once row 0 shows the new shop's address. For that shop, row 1
        // hides its first price and the cards row holds zero cards.
        TestApp.waitFor(() -> row(0) != null && ViewText.of(row(0), R.id.text_address).equals("示例市西门路2号"));
        assertEquals("示例汽车服务中心(西门店)", ViewText.of(root, R.id.tv_shop_name));
        assertEquals(View.GONE, row(1).findViewById(R.id.layout_price1).getVisibility());
        assertEquals(0, count(row(2)));
    }
}
