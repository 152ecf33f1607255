/*
 * Screen for creating a discount card: the user enters a name, an optional original price and a
 * remark, picks a validity period from fixed day options, and adds service items through the
 * embedded service layout. Pressing the sale button runs validateInput, which stops at the first
 * failing rule with a toast and otherwise fills the shared SaveCardBody. A confirmation dialog
 * then hands that body to the presenter's saveCard. The presenter reports back through
 * EditCardView: addServiceContent forwards a saved item into the layout, and onSaveResult closes
 * the screen with RESULT_OK on success. The lifecycle overrides notify a monitoring engine before
 * calling super.
 */
package com.garvoza.dispensers.ui.marketingtools.editcard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.business.core.base.fragment.BaseFragment;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.param.SaveCardBody;
import com.garvoza.dispensers.ui.marketingtools.widgets.EditServiceContentLayout;
import com.garvoza.dispensers.widget.DatePickerDialog;

import app.di.ActivityInjector;

import loading.presenter.CallbackHolder;

import app.shop.ShopStore;

import util.ToastUtil;

@NBSInstrumented
@XKRouter(path = "marketing/addCard")
public class EditCardActivity extends DispensersBaseBindPresentActivity<EditCardPresenter> implements TraceFieldInterface,
        EditCardView, EditServiceContentLayout.ServiceCountListener {
    /**
     * Set by EditCardActivity_MembersInjector during inject. getPresenter returns null
     * until then.
     */
    EditCardPresenter presenter;

    @BindView(R.id.et_card_name)
    EditText mCardNameEt;
    @BindView(R.id.et_origin_price)
    EditText mOriginPrice;

    @BindView(R.id.content_service)
    EditServiceContentLayout mServiceLayout;

    @BindView(R.id.btn_sale)
    Button mSaleBtn;

    @BindView(R.id.btn_card_date)
    Button mCardDateBtn;

    @BindView(R.id.et_remark)
    EditText mRemarkEt;

    /**
     * One body is kept for the activity's lifetime. validateInput sets or clears every field on
     * each pass.
     */
    private SaveCardBody saveCardBody = new SaveCardBody();
    /**
     * Day count parsed from the chosen option; it stays 0 until a selection is made, which is why
     * dateSelected is tracked separately.
     */
    private int validDay = 0; //有效期时限
    private boolean dateSelected = false;

    /**
     * Each label must be a number followed by 天, because onDateSelected drops everything from the
     * last 天 and parses what is left.
     */
    static final String[] DAY_OPTIONS = new String[]{"30天", "60天", "90天", "120天", "180天", "360天", "720天"};


    /**
     * Started for a result so the calling fragment receives RESULT_OK in onActivityResult when a
     * save succeeds; requestCode lets it tell this result apart.
     */
    public static void start(BaseFragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), EditCardActivity.class), requestCode);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        // Binding must come before initListeners, which reads the bound fields.
        ButterKnife.bind(this, contentView);
        initListeners();
        showContent();
    }

    private void initListeners() {
        // The presenter is read only once here, so the layout keeps whatever getPresenter returns
        // at this moment.
        mServiceLayout.setPresenter(getPresenter());
        mServiceLayout.setListener(this);

        mCardNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public EditCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_card;
    }


    @OnClick({R.id.btn_card_date, R.id.btn_sale})
    void click(View view) {
        // The date button is matched by reference and the sale button by id; a click comes from
        // only one of the two views, so at most one branch runs.
        if (view == mCardDateBtn) {
            new DatePickerDialog.DatePickerBuilder()
                    .setContext(this)
                    .setItems(DAY_OPTIONS)
                    .setListener(new DatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(CharSequence date) {
                            dateSelected = true;
                            mCardDateBtn.setText(date);
                            // Example: for "90天", lastIndexOf gives 2, so the substring "90"
                            // parses to a validDay of 90.
                            String dayStr = date.subSequence(0, date.toString().lastIndexOf("天")).toString();
                            // A prefix that is not an integer falls back to 30 days.
                            validDay = parseIntOrDefault(dayStr, 30);
                        }
                    })
                    .build()
                    .show();
        }
        // The confirmation dialog opens only after validateInput has filled saveCardBody.
        if (view.getId() == R.id.btn_sale && validateInput()) {
            showConfirmDialog();
        }
    }

    /**
     * Any parse failure, including a non-integer such as "99.5", yields defInt.
     */
    private int parseIntOrDefault(CharSequence intStr, int defInt) {
        int day;
        try {
            day = Integer.parseInt(intStr.toString());
        } catch (Exception e) {
            day = defInt;
        }
        return day;
    }

    /**
     * Checks the rules in order and stops at the first failure with a toast, leaving saveCardBody
     * as the last successful pass left it; the body's fields are written only once every rule has
     * passed.
     */
    private boolean validateInput() {

        String cardName = mCardNameEt.getText().toString().trim();
        String prime = mOriginPrice.getText().toString();

        if (TextUtils.isEmpty(cardName)) {
            ToastUtil.show("请输入卡片的名称!");
            return false;
        }

        if (!dateSelected) {
            ToastUtil.show("请设置卡片有效期!");
            return false;
        }

        if (mServiceLayout.getItemsData().size() == 0) {
            ToastUtil.show("至少增加一种服务!");
            return false;
        }

        if (mServiceLayout.hasEmptyPrice()) {
            ToastUtil.show("套餐的价格不能为空!");
            return false;
        }

        if (mServiceLayout.hasInvalidCount()) {
            ToastUtil.show("套餐的次数不能为0!");
            return false;
        }

        // The original price is optional, but when present it must exceed the package price
        // compared as integers: "100" against 99.9 compares 100 with 99 and passes, while "99.5"
        // parses to 0 and fails.
        if (!TextUtils.isEmpty(prime) &&
                parseIntOrDefault(mOriginPrice.getText().toString().trim(), 0) <= mServiceLayout.getPrice().intValue()) {
            ToastUtil.show("原价必须大于套餐价格!");
            return false;
        }

        if (!TextUtils.isEmpty(prime)) {
            saveCardBody.setOrigPrice(parseIntOrDefault(mOriginPrice.getText().toString().trim(), 0));
        } else {
            // Setting null clears an original price left by an earlier successful pass.
            saveCardBody.setOrigPrice(null);
        }

        saveCardBody.setShopId(ShopStore.getInstance().getDefaultShopId());
        saveCardBody.setCreateUser(ShopStore.getInstance().getBankUserName());
        saveCardBody.setCommodityName(cardName);
        saveCardBody.setValidDay(validDay);

        String remark = mRemarkEt.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            saveCardBody.setRuleDesc(remark);
        } else {
            // Setting null likewise clears a remark left by an earlier pass.
            saveCardBody.setRuleDesc(null);
        }

        if (mServiceLayout.getPrice() != null) {
            saveCardBody.setPrice(mServiceLayout.getPrice());
        }

        saveCardBody.setSubContentList(mServiceLayout.getItemsData());
        return true;
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认开始售卖该优惠卡套餐?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Sends the body that the validateInput call leading to this dialog has
                        // just filled.
                        getPresenter().saveCard(saveCardBody);
                    }
                });
        // the builder is always an AlertDialog.Builder, so the dialog is shown through VdsAgent
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        }
    }


    /**
     * Called by the presenter after saveSku succeeds, with the item's price and count already set.
     */
    @Override
    public void addServiceContent(ContentServiceModel contentServiceModel) {
        mServiceLayout.addService(contentServiceModel);
    }

    @Override
    public void onHasItemsChanged(boolean hasData) {

    }

    @Override
    public void onSaveResult(Boolean result) {
        // A false or null result leaves the screen open; server error messages are shown by the
        // presenter's error handler instead.
        if (result != null && result) {
            ToastUtil.show("添加成功!");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Like the three overrides below, this notifies the monitoring engine with the class name
     * before running the base behaviour.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
