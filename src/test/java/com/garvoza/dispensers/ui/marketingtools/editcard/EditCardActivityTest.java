/*
 * Robolectric tests of the card editor for shop 20009, each of which starts a fresh
 * EditCardActivity after login. The helpers fill the form the way a user does: sale taps the sale
 * button and returns the latest toast, and pickDate accepts the date dialog. chooser and pick open
 * the service dialog, wait for its categories and services to load, and tap them by text. Tests
 * then check the validation toasts, the confirm dialog, the activity's result and the rows written
 * to the stub store.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;
import testsupport.ViewText;

/** Creating a service card (route marketing/addCard) for the area's own shop 20009. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EditCardActivityTest {

    private EditCardActivity activity;

    @Before
    public void open() {
        TestApp.loginAs("13800000009", "20009");
        activity = Robolectric.buildActivity(EditCardActivity.class).setup().get();
    }

    /**
     * Returns the latest toast, which can be left over from an earlier step if this tap shows
     * none. Each call in the tests expects a different message, so a leftover toast fails the
     * assert.
     */
    private String sale() {
        ViewText.tap(activity.findViewById(R.id.btn_sale));
        return ShadowToast.getTextOfLatestToast();
    }

    private void pickDate() {
        ViewText.tap(activity.findViewById(R.id.btn_card_date));
        // Accepting the picker unchanged gives a 30-day validity, as the saved card's validDay
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_date_picker).performClick();
    }

    /** Opens the service chooser and taps the category; the chooser's content. */
    private View chooser(String category) throws Exception {
        activity.findViewById(R.id.btn_add_service).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The category list loads only after the dialog opens, so it is waited for before the tap.
        // The returned view is the dialog's decor view, which callers use for further lookups.
        TestApp.waitFor(() -> ViewText.find(content, category) != null);
        ViewText.click(content, category);
        return content;
    }

    private void pick(String category, String service) throws Exception {
        View content = chooser(category);
        TestApp.waitFor(() -> ViewText.find(content, service) != null);
        ViewText.click(content, service);
    }

    @Test
    public void cardIsSavedAndTheScreenClosesWithOk() throws Exception {
        ViewText.type(activity, R.id.et_card_name, "周末洗车卡");
        ViewText.type(activity, R.id.et_remark, "限周末");
        pickDate();
        pick("洗车", "精致洗车");
        ViewText.type(activity, R.id.et_times, "4");
        ViewText.type(activity, R.id.et_service_price, "120");
        // The total shown is the package price typed in, here ¥ 120 for 4 uses.
        assertEquals("¥ 120", ViewText.of(activity.findViewById(R.id.content_service), R.id.tv_total_price));
        ViewText.tap(activity.findViewById(R.id.btn_sale));
        // Selling asks for confirmation first, and only the positive button saves the card and
        // closes the screen with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> activity.isFinishing());
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject card = TestApp.backend().store.find("serviceCards", "commodityName", "周末洗车卡");
        assertEquals("20009", card.get("shopId").getAsString());
        assertEquals(120, card.get("price").getAsInt());
        assertEquals(30, card.get("validDay").getAsInt());
        assertEquals("限周末", card.get("ruleDesc").getAsString());
        JsonObject service = card.getAsJsonArray("subContentList").get(0).getAsJsonObject();
        assertEquals("精致洗车", service.get("commodityName").getAsString());
        assertEquals(4, service.get("commodityNum").getAsInt());
        // The unit price stored for the service is the price divided by the uses, 120 / 4 = 30.
        assertEquals(30, service.get("unitPrice").getAsInt());
    }

    @Test
    public void incompleteFormsAreRefusedInOrder() throws Exception {
        assertEquals("请输入卡片的名称!", sale());
        ViewText.type(activity, R.id.et_card_name, "次卡");
        assertEquals("请设置卡片有效期!", sale());
        pickDate();
        assertEquals("至少增加一种服务!", sale());
        pick("洗车", "精致洗车");
        assertEquals("套餐的价格不能为空!", sale());
        ViewText.type(activity, R.id.et_service_price, "45");
        ViewText.type(activity, R.id.et_times, "0");
        assertEquals("套餐的次数不能为0!", sale());
        ViewText.type(activity, R.id.et_times, "2");
        ViewText.type(activity, R.id.et_origin_price, "45");
        // An original price equal to the package price of 45 is refused. With 60 the form passes,
        // and the confirm dialog opens instead of a toast.
        assertEquals("原价必须大于套餐价格!", sale());
        ViewText.type(activity, R.id.et_origin_price, "60");
        ViewText.tap(activity.findViewById(R.id.btn_sale));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确认开始售卖该优惠卡套餐?", shadowOf(confirm).getMessage().toString());
    }

    @Test
    public void newServiceOnlyWhereTheCategoryAllowsIt() throws Exception {
        // In the first category a hint shows and the create-service row stays GONE. In the second
        // category the create row becomes visible.
        View content = chooser("钣喷");
        TestApp.waitFor(() -> content.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        assertEquals("如需开启钣喷服务请联系市场人员", ViewText.of(content, R.id.tv_hint));
        assertEquals(View.GONE, content.findViewById(R.id.ll_create_service).getVisibility());
        ViewText.click(content, "保养");
        TestApp.waitFor(() -> content.findViewById(R.id.ll_create_service).getVisibility() == View.VISIBLE);
        ViewText.tap(content.findViewById(R.id.btn_create_service));
        Dialog create = ShadowDialog.getLatestDialog();
        assertEquals("新增保养下的服务", ViewText.of(create.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) create.findViewById(R.id.et_name)).setText("空调滤芯");
        ((EditText) create.findViewById(R.id.et_price)).setText("0");
        create.findViewById(R.id.btn_confirm).performClick();
        assertEquals("价格必须大于0！", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_price)).setText("66");
        create.findViewById(R.id.btn_confirm).performClick();
        View services = activity.findViewById(R.id.content_service);
        TestApp.waitFor(() -> ViewText.find(services, "空调滤芯") != null);
        // The new service is written to shopCommodities for shop 20009, stored under the code of
        // the category picked in the chooser, and it shows up in the card's service list.
        JsonObject commodity = TestApp.backend().store.find("shopCommodities", "commodityName", "空调滤芯");
        assertEquals("20009", commodity.get("shopId").getAsString());
        assertEquals("C02", commodity.get("lv1CategoryCode").getAsString());
        assertEquals(66, commodity.get("price").getAsInt());
    }
}
