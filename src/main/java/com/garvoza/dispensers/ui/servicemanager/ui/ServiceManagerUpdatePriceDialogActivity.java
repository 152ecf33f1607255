/*
 * Small edit screen opened for a result from a Fragment. The start overloads put the current
 * price, commodity code and display name, plus the alias and an editAlias flag for the alias
 * variant, into the Intent. onCreate binds the views with ButterKnife, fills them from those
 * extras and shows or hides the alias row by the flag. The OK and cancel buttons go through the
 * two listener classes into the static onClickOk and onClickCancel. onConfirm checks the price and
 * copies the commodity code from the starting Intent into the result.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chediandian.owner.R;

import util.ToastUtil;

/**
 * 修改服务价格的对话框页面. The 4-argument start edits the price only (request code 1), the
 * 5-argument one the price and the alias (request code 2). OK returns RESULT_OK with the extras
 * priceValue, CommodityCodeValue and, for code 2, aliasValue.
 */
public class ServiceManagerUpdatePriceDialogActivity extends AppCompatActivity {

    /**
     * Keys used only between the start methods and onCreate; the result Intent does not carry
     * them.
     */
    private static final String KEY_NAME = "nameValue";
    private static final String KEY_EDIT_ALIAS = "editAlias";

    TextView tv_cancel;
    TextView tv_ok;
    TextView tv_title;
    EditText et_service_price;
    EditText et_service_alias;
    LinearLayout ll_service_alias;

    /**
     * Read once in onCreate from the editAlias extra, default false; it decides both whether the
     * alias row shows and whether onConfirm returns an alias.
     */
    private boolean editAlias;

    /**
     * Uses the Fragment's startActivityForResult, so the result goes to that fragment's
     * onActivityResult; no editAlias extra is set, so onCreate reads the flag as false.
     */
    public static void start(Fragment fragment, String price, String code, String name) {
        Intent intent = new Intent(fragment.getActivity(), ServiceManagerUpdatePriceDialogActivity.class);
        intent.putExtra("priceValue", price);
        intent.putExtra("CommodityCodeValue", code);
        intent.putExtra(KEY_NAME, name);
        fragment.startActivityForResult(intent, 1);
    }

    public static void start(Fragment fragment, String price, String alias, String code, String name) {
        Intent intent = new Intent(fragment.getActivity(), ServiceManagerUpdatePriceDialogActivity.class);
        intent.putExtra("priceValue", price);
        intent.putExtra("aliasValue", alias);
        intent.putExtra("CommodityCodeValue", code);
        intent.putExtra(KEY_NAME, name);
        // Only this overload sets the flag that shows the alias field.
        intent.putExtra(KEY_EDIT_ALIAS, true);
        fragment.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_manager_update_price);
        ButterKnife.bind(this);
        editAlias = getIntent().getBooleanExtra(KEY_EDIT_ALIAS, false);
        tv_title.setText(getIntent().getStringExtra(KEY_NAME));
        et_service_price.setText(getIntent().getStringExtra("priceValue"));
        // Puts the cursor after the prefilled price; a missing extra still leaves text of length
        // 0, because TextView treats setText(null) as empty text.
        et_service_price.setSelection(et_service_price.getText().length());
        if (editAlias) {
            ll_service_alias.setVisibility(View.VISIBLE);
            et_service_alias.setText(getIntent().getStringExtra("aliasValue"));
        } else {
            // GONE rather than INVISIBLE, so the hidden alias row takes no space in the layout.
            ll_service_alias.setVisibility(View.GONE);
        }
        // Both clicks pass through the instrumented listener classes, which call back into the
        // static handlers below.
        tv_cancel.setOnClickListener(PriceDialogCancelClickListener.create(this));
        tv_ok.setOnClickListener(PriceDialogOkClickListener.create(this));
    }

    /**
     * 取消: closes without a result Intent, which the callers ignore.
     */
    static void onClickCancel(ServiceManagerUpdatePriceDialogActivity activity, View view) {
        // No setResult is called, so the caller receives RESULT_CANCELED.
        activity.finish();
    }

    /**
     * 确定: hands the entered price (and alias) back together with the commodity code.
     */
    static void onClickOk(ServiceManagerUpdatePriceDialogActivity activity, View view) {
        // Delegates to the private onConfirm; being static and package-visible lets the listener
        // classes in the same package reach it.
        activity.onConfirm();
    }

    private void onConfirm() {
        // The price is trimmed before the check, so spaces alone count as empty: the toast shows
        // and the screen stays open.
        String price = et_service_price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入服务价格");
            return;
        }
        Intent data = new Intent();
        data.putExtra("priceValue", price);
        // The code is copied from the starting Intent rather than edited here; if that extra is
        // missing, the value is null.
        data.putExtra("CommodityCodeValue", getIntent().getStringExtra("CommodityCodeValue"));
        if (editAlias) {
            // The alias is trimmed but not checked, so a blank alias comes back as an empty
            // string.
            data.putExtra("aliasValue", et_service_alias.getText().toString().trim());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
