/*
 * Shows the signed-in user's personal center: the phone number, the app version and, for shop
 * owners only, a bank card row. Requests go out through PersonalCenterPresenter (bank info, update
 * check, logout). Results come back later through the PersonalCenterView callbacks showBankInfo
 * and showUpdateInfo, which update the labels and the cached bankInfo. Clicks on the three bound
 * views all arrive at dealOnclick, which picks the action by view id. Views must be bound in
 * initActivity before refreshInfo writes to them.
 */
package com.garvoza.dispensers.ui.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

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
import com.garvoza.business.core.event.LoginOrOutEvent;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.BankInfo;
import com.garvoza.dispensers.rest.bean.UpdateInfo;
import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.dispensers.ui.bank.BankActivity;
import com.garvoza.dispensers.ui.bank.edit.BankEditActivity;

import app.di.ActivityInjector;
import preference.PreferenceUtils;
import loading.presenter.CallbackHolder;
import user.session.UserSession;
import app.shop.ShopStore;
import util.ToastUtil;
import app.update.UpdateManager;
import app.util.AppInfoUtils;

import javax.inject.Inject;

/**
 * 个人中心
 */
@NBSInstrumented
public class PersonalCenterActivity extends DispensersBaseBindPresentActivity<PersonalCenterPresenter>
        implements TraceFieldInterface, PersonalCenterView {

    /**
     * Set by PersonalCenterActivity_MembersInjector when inject() runs; getPresenter returns this
     * same field.
     */
    @Inject
    PersonalCenterPresenter presenter;

    @BindView(R.id.tv_tel)
    TextView mPhone;

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @BindView(R.id.rl_bank_info)
    View mBankInfoContainer;

    @BindView(R.id.tv_bank_info)
    TextView mTvBankInfo;

    /**
     * Holds the last value passed to showBankInfo. It stays null until a load returns a bank, and
     * while it is null a click on the bank row opens the edit screen instead of the card screen.
     */
    private BankInfo bankInfo;

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        // Binding fills mPhone and the other view fields, so it must come before refreshInfo;
        // until then those fields are null.
        ButterKnife.bind(this, view);
        refreshInfo();
        showContent();
    }

    private void refreshInfo() {
        mPhone.setText(UserSession.getInstance().getPhoneNumber());
        mTvVersionName.setText("当前版本V" + AppInfoUtils.getVersionName(this));
        // Non-owners only get the row hidden. For owners the label is blanked first so no stale
        // text shows while the asynchronous load runs; the result lands in showBankInfo.
        if (ShopStore.getInstance().isOwner()) {
            mTvBankInfo.setText("");
            mBankInfoContainer.setVisibility(View.VISIBLE);
            presenter.loadBankInfo();
        } else {
            mBankInfoContainer.setVisibility(View.GONE);
        }
    }

    public PersonalCenterPresenter getPresenter() {
        return presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_layout;
    }

    @OnClick({R.id.rl_bank_info, R.id.rl_check_update, R.id.btn_logout})
    public void dealOnclick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_info: {
                // 进入银行卡
                if (bankInfo == null) {
                    // A null bankInfo also covers a load that has not returned yet or that failed.
                    BankEditActivity.start(this, null);
                } else {
                    BankActivity.start(this, bankInfo);
                }
                break;
            }
            case R.id.rl_check_update:
                // 请求更新信息
                mPresenter.checkUpdate("14", "android", AppInfoUtils.getVersionName(this), UserSession.getInstance().getUserId());
                break;
            case R.id.btn_logout: {
                AlertDialog.Builder builder = new AlertDialog.Builder(PersonalCenterActivity.this);
                builder.setTitle("温馨提示").setMessage("您确定要退出登录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Local push data is cleared at once; the logout event follows the server's
                        // answer, so the request still carries the user.
                        clearLoginInfo();
                        presenter.logout();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            }
        }

    }

    private void clearLoginInfo() {
        // Both keys are overwritten, not removed: the client id becomes an empty string and the
        // user flag becomes false.
        PreferenceUtils.put(getApplication(), "android_client_id", "");
        PreferenceUtils.put(getApplication(), "android_client_user", false);
    }

    @Override
    public void showUpdateInfo(UpdateInfo updateInfo) {
        // Statuses 1 and 2 both open the dialog and pass their status on unchanged. Any other
        // value, for example 0, only shows the already-latest toast.
        switch (updateInfo.getUpdateStatus()) {
            case 1:
                showUpdateDialog(updateInfo);
                break;
            case 2:
                showUpdateDialog(updateInfo);
                break;
            default:
                ToastUtil.show("当前已是最新版本");
                break;
        }
    }

    @Override
    public void showBankInfo(BankBean bankBean) {
        // A null bean and a bean without bank info both leave bankInfo null, and the row then
        // shows the not-bound text.
        bankInfo = (bankBean == null ? null : bankBean.getBankInfo());
        if (bankInfo != null) {
            mTvBankInfo.setText(bankInfo.getHideBankNo());
        } else {
            mTvBankInfo.setText("未绑定");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK reloads the bank info; cancelled results and
        // other codes leave the row as it is.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // 需要刷新银行卡
            presenter.loadBankInfo();
        }
    }

    private void showUpdateDialog(UpdateInfo updateInfo) {
        UpdateManager.getInstance().showUpdateDialog(PersonalCenterActivity.this, updateInfo.getUpdateTip(),
                updateInfo.getDownloadUrl(), updateInfo.getNewestVersion(), updateInfo.getUpdateStatus());
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook below reports to the monitoring agent before calling super.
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
