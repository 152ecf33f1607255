/*
 * Lets the user enter or edit a withdrawal bank account and submit it with an SMS verification
 * code. A BankInfoSaveReq built from the optional BankInfo extra holds the form state. Typed
 * fields are copied into it only when Save is pressed, while the bank, city and account-type
 * pickers write into it at once through onSelected. Every user action is forwarded to
 * BankEditPresenter, which validates the input, calls the service and reports back through the
 * BankEditView methods implemented here. Requesting a code disables its button until the presenter
 * reports an error or a 30-second CodeCountDownTimer finishes.
 */
package com.garvoza.dispensers.ui.bank.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.BankCityBean;
import com.garvoza.dispensers.rest.bean.BankInfo;
import com.garvoza.dispensers.rest.bean.BankNameBean;
import com.garvoza.dispensers.rest.interfaces.OptionShowTextConvert;
import com.garvoza.dispensers.rest.request.BankInfoSaveReq;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.widget.OptionPickerPopupWindow;
import com.garvoza.network.model.RestError;

import app.di.ActivityInjector;
import input.InputMethodUtils;
import app.shop.ShopStore;
import app.util.AppInfoUtils;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 编辑提现账户页面
 */
@NBSInstrumented
public class BankEditActivity extends DispensersBaseBindPresentActivity implements BankEditView, OptionPickerPopupWindow.OnSelectListener<OptionShowTextConvert> {


    /**
     * Tapping this label opens a bank picker rather than accepting typed text, and the chosen
     * value reaches saveRequest through onSelected.
     */
    @BindView(R.id.bank_edit_tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.bank_edit_et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.bank_edit_et_user_name)
    EditText etUserName;
    @BindView(R.id.bank_edit_et_bank_branch)
    EditText etBankBranch;
    /**
     * Filled only from the city picker; one choice stores city name, city code and area code
     * together.
     */
    @BindView(R.id.bank_edit_tv_bank_city)
    TextView tvBankCity;
    @BindView(R.id.bank_edit_tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.bank_edit_et_phone)
    EditText etPhone;
    @BindView(R.id.bank_edit_et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bank_edit_btn_verify_code)
    Button btnVerifyCode;


    /**
     * Supplied through inject(); the button actions call it, and it answers through the
     * BankEditView callbacks below.
     */
    @Inject
    BankEditPresenter presenter;

    /**
     * Non-null only while a countdown runs; startCodeCountDown replaces it, and
     * cancelCodeCountDown (also called from onDestroy) clears it.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * The screen's single form state, created in initActivity and handed as-is to the presenter on
     * save, which also writes the shop id into it.
     */
    private BankInfoSaveReq saveRequest;

    /**
     * bankInfo可为空
     */
    public static void start(Activity activity, BankInfo bankInfo) {
        Intent intent = new Intent(activity, BankEditActivity.class);
        // With no extra, getParcelableExtra in initActivity returns null, and that null is what
        // the BankInfoSaveReq constructor receives.
        if (bankInfo != null) {
            intent.putExtra("bankInfo", bankInfo);
        }
        // The caller gets RESULT_OK for this request code when onSaveSuccess finishes the screen.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public void initActivity(View root) {
        super.initActivity(root);

        // Views must be bound before listeners are attached and before fillForm writes into them.
        ButterKnife.bind(this, root);
        // 显示内容布局
        showContent();

        bindClickListeners();

        saveRequest = new BankInfoSaveReq((BankInfo) getIntent().getParcelableExtra("bankInfo"));

        // The phone always comes from ShopStore and replaces whatever the BankInfo held, while the
        // holder name below is taken from ShopStore only when the BankInfo had none.
        saveRequest.setPhone(ShopStore.getInstance().getBankPhone());

        if (TextUtils.isEmpty(saveRequest.getBankUser())) {
            saveRequest.setBankUser(ShopStore.getInstance().getBankUserName());
        }

        fillForm();

        // Moves the cursor after the preloaded card number so typing appends to it.
        etBankNumber.setSelection(etBankNumber.getText().length());

    }

    @Override
    public void onDestroy() {
        // Cancelled before super so no later tick or finish callback writes to the verify-code
        // button once the screen is being torn down.
        cancelCodeCountDown();
        super.onDestroy();
    }

    /**
     * The bank and city labels fetch their lists through the presenter, which replies with
     * showBankNames or showBankCities; the account-type list is built locally, so its picker opens
     * directly.
     */
    private void bindClickListeners() {
        tvAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountTypePicker();
            }
        });
        tvBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBankNames();
            }
        });
        tvBankCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBankCities();
            }
        });
        btnVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
    }

    private void fillForm() {
        //银行名称
        tvBankName.setText(saveRequest.getBankName());
        //银行卡号
        etBankNumber.setText(saveRequest.getBankNo());
        //开户名字
        etUserName.setText(saveRequest.getBankUser());
        //开户支行
        etBankBranch.setText(saveRequest.getBankBranch());
        //开户城市
        tvBankCity.setText(saveRequest.getBankCity());

        // Type 1 shows the personal-account label and 2 the business-account label; any other
        // value, including 0, leaves the label blank, and the presenter rejects 0 on save.
        if (saveRequest.getBankAccType() == 1) {
            tvAccountType.setText("个人账户");
        } else if (saveRequest.getBankAccType() == 2) {
            tvAccountType.setText("企业账户");
        } else {
            tvAccountType.setText("");
        }

        etUserName.setText(saveRequest.getBankUser());
        etPhone.setText(saveRequest.getPhone());
        // Owners may always edit the holder name; anyone else may edit it only when no name was
        // preloaded. The phone is editable only when ShopStore supplied none.
        if (ShopStore.getInstance().isOwner()){
            etUserName.setEnabled(true);
        }else {
            etUserName.setEnabled(TextUtils.isEmpty(saveRequest.getBankUser()));
        }

        etPhone.setEnabled(TextUtils.isEmpty(saveRequest.getPhone()));
    }

    private void showAccountTypePicker() {
        // 先隐藏键盘
        InputMethodUtils.hideSoftInput(this);

        OptionPickerPopupWindow popup = new OptionPickerPopupWindow(this);
        // The two options are rebuilt on each open, and the choice arrives in onSelected.
        popup.setItems(AccountTypeOption.getAccountTypes());
        popup.setOnSelectListener(this);
        popup.showAtLocation(tvAccountType, Gravity.BOTTOM, 0, 0);
    }

    private void requestBankNames() {
        presenter.loadBankNames();
    }

    private void requestBankCities() {
        presenter.loadBankCities();
    }

    private void requestVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // Disabled at once to stop repeated taps. It comes back through onVerifyCodeError (which
        // also covers a failed local phone check) or through the countdown's onFinish.
        btnVerifyCode.setEnabled(false);
        presenter.requestVerifyCode(phone);
    }

    private void startCodeCountDown() {
        // Any running timer is cancelled first so two countdowns never write to the button at the
        // same time.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // 30 000 ms in total, with one tick every 1000 ms.
        codeTimer = new CodeCountDownTimer(30 * 1000, 1000);
        codeTimer.start();
    }

    private void cancelCodeCountDown() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    public void onSelected(OptionShowTextConvert item) {
        // Null selections are ignored. One listener serves all three pickers, so the item's
        // runtime type decides which request fields change.
        if (item == null) {
            return;
        }
        if (item instanceof AccountTypeOption) {
            AccountTypeOption optionData = (AccountTypeOption) item;
            saveRequest.setBankAccType(optionData.getType());
            tvAccountType.setText(item.getOptionShowText());
        } else if (item instanceof BankCityBean) {
            BankCityBean optionData = (BankCityBean) item;
            saveRequest.setBankCity(optionData.getBankCity());
            // All three values are stored together because the presenter rejects a save if any one
            // of them is empty.
            saveRequest.setBankCityCode(optionData.getCode());
            saveRequest.setBankAreaCode(optionData.getAreaCode());
            tvBankCity.setText(item.getOptionShowText());
        } else if (item instanceof BankNameBean) {
            BankNameBean optionData = (BankNameBean) item;
            saveRequest.setBankName(optionData.getName());
            // The bank id goes into bankType next to the display name; validation checks only the
            // name.
            saveRequest.setBankType(optionData.getId());
            tvBankName.setText(optionData.getOptionShowText());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Item id 2 is the id onOptionsItemSelected matches to trigger the save.
        menu.add(0, 2, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 2:
                // Picker-backed fields are already in saveRequest, so only the typed fields are
                // copied here, trimmed, right before the presenter validates the request.
                saveRequest.setBankNo(etBankNumber.getText().toString().trim());
                saveRequest.setBankBranch(etBankBranch.getText().toString().trim());
                saveRequest.setBankUser(etUserName.getText().toString().trim());
                saveRequest.setPhone(etPhone.getText().toString().trim());
                saveRequest.setCode(etVerifyCode.getText().toString().trim());
                presenter.saveBankInfo(saveRequest);
                break;
        }
        return true;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    public BankEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_edit_layout;
    }

    private static class AccountTypeOption implements OptionShowTextConvert {
        private int type;
        private String text;

        public AccountTypeOption(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public int getType() {
            return type;
        }

        @Override
        public String getOptionShowText() {
            return text;
        }

        /**
         * Codes 1 and 2 are the values fillForm maps to labels; neither is 0, so picking either
         * passes the presenter's account-type check.
         */
        public static ArrayList<AccountTypeOption> getAccountTypes() {
            ArrayList<AccountTypeOption> list = new ArrayList<>();
            list.add(new AccountTypeOption(1, "个人帐号"));
            list.add(new AccountTypeOption(2, "企业帐号"));
            return list;
        }
    }

    @Override
    public void onVerifyCodeSent(MsgCode msgCode) {
        // Release builds only announce that the code was sent; other builds write the returned
        // code into the field and put the cursor at its end.
        if (AppInfoUtils.isRelease()) {
            ToastUtil.showToast("验证码已发送至您的手机");
        } else {
            // 展示验证码内容
            etVerifyCode.setText(msgCode.getCode());
            etVerifyCode.setSelection(etVerifyCode.getText().length());
        }
        // The countdown starts only after the server confirms, so the button stays disabled for
        // the next 30 seconds.
        startCodeCountDown();
    }

    @Override
    public void onVerifyCodeError(RestError error) {
        ToastUtil.showToast(error.getMsg());
        // Re-enables the button that requestVerifyCode disabled, because no countdown will follow.
        btnVerifyCode.setEnabled(true);
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.showToast("银行卡信息更新成功");
        // Sets the result before finishing so the caller of start receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveError(RestError error) {
        ToastUtil.showToast(error.getMsg());
    }

    @Override
    public void showBankNames(List<BankNameBean> bankNameBeans) {
        // 先隐藏键盘
        InputMethodUtils.hideSoftInput(this);

        OptionPickerPopupWindow popup = new OptionPickerPopupWindow(this);
        // The raw cast needs the presenter's list, whether freshly fetched or cached, to be an
        // ArrayList at runtime.
        popup.setItems((ArrayList) bankNameBeans);
        popup.setOnSelectListener(this);
        popup.showAtLocation(tvBankName, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBankNamesError(RestError error) {
        ToastUtil.showToast(error.getMsg());
    }

    @Override
    public void showBankCities(List<BankCityBean> bankCityBeans) {
        // 先隐藏键盘
        InputMethodUtils.hideSoftInput(this);

        OptionPickerPopupWindow popup = new OptionPickerPopupWindow(this);
        popup.setItems((ArrayList) bankCityBeans);
        popup.setOnSelectListener(this);
        popup.showAtLocation(tvBankCity, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBankCitiesError(RestError error) {
        ToastUtil.showToast(error.getMsg());
    }

    /**
     * Drives the verify-code button's label and enabled state during the 30-second wait, using the
     * outer activity's views.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 倒计时结束
         */
        @Override
        public void onFinish() {
            //恢复原始状态
            btnVerifyCode.setText(R.string.login_get_code);
            btnVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled for the whole countdown, even if it was enabled partway
            // through.
            if (btnVerifyCode.isEnabled()) {
                btnVerifyCode.setEnabled(false);
            }

            // Ticks never land on an exact millisecond, so the second is compared.
            if (millisUntilFinished / 1000 == 28) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                etVerifyCode.requestFocus();
                imm.showSoftInput(etVerifyCode, 0);
            }
            // Shows whole seconds left; for example, 15 400 ms remaining is formatted as 15.
            String msg = String.format(BankEditActivity.this.getResources().getString(R.string.how_many_seconds_again),
                    millisUntilFinished / 1000);
            btnVerifyCode.setText(msg);
        }
    }

}
