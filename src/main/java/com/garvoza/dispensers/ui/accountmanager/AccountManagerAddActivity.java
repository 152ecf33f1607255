package com.garvoza.dispensers.ui.accountmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.response.AccountUserBean;
import com.garvoza.network.model.RestError;

import app.account.presenter.AccountEditPresenter;
import app.account.view.AccountEditView;
import app.di.ActivityInjector;
import util.ToastUtil;

/**
 * 新增(无"account"参数)或编辑子账号
 */
public class AccountManagerAddActivity extends DispensersBaseBindPresentActivity<AccountEditPresenter> implements AccountEditView {

    public static final int REQUEST_CODE = 10002;

    AccountEditPresenter presenter;

    private AccountUserBean account;
    private EditText etName;
    private EditText etPhone;

    public static void start(Activity activity, AccountUserBean account) {
        Intent intent = new Intent(activity, AccountManagerAddActivity.class);
        if (account != null) {
            intent.putExtra("account", account);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        account = getIntent().getParcelableExtra("account");
        setTitleText(account == null ? "添加账号" : "编辑账号");
        etName = (EditText) view.findViewById(R.id.et_account_name);
        etPhone = (EditText) view.findViewById(R.id.et_account_phone);
        if (account != null) {
            etName.setText(account.getName());
            etPhone.setText(account.getPhone());
        }
        view.findViewById(R.id.btn_account_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.save(account == null ? null : account.getXkEmpId(),
                        etName.getText().toString().trim(), etPhone.getText().toString().trim());
            }
        });
        showContent();
    }

    @Override
    public void onSaveSuccess(Boolean isAdd) {
        ToastUtil.show(isAdd ? "添加成功" : "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(RestError error) {
        ToastUtil.show(error.getMsg());
    }

    @Override
    public AccountEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manager_add;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }
}
