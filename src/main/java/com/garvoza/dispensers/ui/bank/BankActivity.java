/*
 * Shows the shop's bank account details: bank name, masked number, branch, holder, city and
 * account type. Data comes from the launching intent when present; otherwise the presenter loads
 * it and calls back onBankLoaded, and both paths end in bindBankInfo. An owner gets an edit menu
 * item that opens the edit screen. When a result with code 10001 and RESULT_OK comes back, the
 * info is reloaded and a flag is set so finish reports RESULT_OK to this screen's own caller. The
 * remaining overrides forward lifecycle events to the monitoring agents.
 */
package com.garvoza.dispensers.ui.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.BankInfo;
import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;
import com.garvoza.network.model.RestError;

import app.di.ActivityInjector;
import loading.presenter.CallbackHolder;
import app.shop.ShopStore;
import util.ToastUtil;

@NBSInstrumented
public class BankActivity extends DispensersBaseBindPresentActivity<BankPresenter> implements BankView, TraceFieldInterface {

    /**
     * Set by BankActivityMembersInjector after the parent injector runs; initFromIntent and
     * onActivityResult depend on it.
     */
    BankPresenter presenter;

    @BindView(R.id.tv_bank_name)
    TextView mBankName;
    @BindView(R.id.tv_area)
    TextView mArea;
    @BindView(R.id.et_bank_number)
    TextView mBankNumber;
    @BindView(R.id.tv_user_name)
    TextView mUserNameView;
    @BindView(R.id.et_bank_branch)
    TextView mBankBranch;
    @BindView(R.id.tv_account_type)
    TextView mAccountType;


    /**
     * Holds the info last bound; null while loading or when the server returned none, and passed
     * as is to the edit screen.
     */
    BankInfo bankInfo;
    /**
     * Set when an edit round trip succeeds and consumed in finish.
     */
    private boolean resultUpdated;

    public static void start(Activity activity, BankInfo bankInfo) {
        Intent intent = new Intent(activity, BankActivity.class);
        if (bankInfo != null) {
            intent.putExtra("bankInfo", bankInfo);
        }
        // The caller receives RESULT_OK for this request only if an edit succeeded here; see
        // finish.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public void initActivity(View rootView) {
        super.initActivity(rootView);
        ButterKnife.bind(this, rootView);

        initFromIntent();
    }

    private void initFromIntent() {
        bankInfo = getIntent().getParcelableExtra("bankInfo");
        if (bankInfo == null) {
            // With no extra there is nothing to show yet, so content waits for onBankLoaded.
            presenter.loadBankInfo();
        } else {
            showContent();
            bindBankInfo();
        }
    }

    private void bindBankInfo() {
        // With null info the views keep whatever text they had, though showContent has already
        // run.
        if (bankInfo != null) {
            mBankName.setText(bankInfo.getBankName());
            mBankNumber.setText(bankInfo.getHideBankNo());
            mBankBranch.setText(bankInfo.getBankBranch());
            mUserNameView.setText(bankInfo.getBankUser());
            mArea.setText(bankInfo.getBankCity());
            // Type 2 is a company account, 1 a personal one (the edit screen's values).
            mAccountType.setText(bankInfo.getBankAccType() == 2 ? "企业账户" : "个人账户");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Removing id 2 before adding it keeps the menu from holding two edit items when it is
        // built again.
        menu.removeItem(2);
        if (ShopStore.getInstance().isOwner()) {
            menu.add(Menu.NONE, 2, Menu.NONE, "编辑").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        super.onOptionsItemSelected(item);
        if (item.getItemId() == 2) {
            BankEditActivity.start(this, bankInfo);
        }
        // True is reported and returned for every item, not just the edit one.
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // After a successful result the info is fetched again rather than read from data.
            resultUpdated = true;
            presenter.loadBankInfo();
        }
    }

    @Override
    public void finish() {
        if (resultUpdated) {
            // The flag is cleared before setResult, so it applies only once.
            resultUpdated = false;
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    public BankPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_layout;
    }

    @Override
    public void onBankLoaded(BankBean bean) {
        // A null bean clears bankInfo, so the edit item then opens the editor with null.
        bankInfo = bean == null ? null : bean.getBankInfo();
        showContent();
        bindBankInfo();
    }

    @Override
    public void onLoadError(RestError error) {
        ToastUtil.show(error.getMsg());
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    public void onPostCreate(Bundle NBSSavedInstanceState) {
        // Each lifecycle override reports to the monitoring engine before calling super.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(NBSSavedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
