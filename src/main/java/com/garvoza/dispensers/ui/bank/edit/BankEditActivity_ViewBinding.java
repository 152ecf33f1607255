/*
 * Connects a BankEditActivity's nine view fields to the views in its layout and later releases
 * them. The constructor looks up each view by id under source and assigns it to the matching
 * field. unbind() nulls every field and drops the reference to the activity.
 */
package com.garvoza.dispensers.ui.bank.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class BankEditActivity_ViewBinding<T extends BankEditActivity> implements Unbinder {
  protected T target;

  public BankEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a mismatched layout fails at bind time.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.bank_edit_tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.bank_edit_et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.bank_edit_et_user_name, "field 'etUserName'", EditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.bank_edit_et_bank_branch, "field 'etBankBranch'", EditText.class);
    target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.bank_edit_tv_bank_city, "field 'tvBankCity'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.bank_edit_tv_account_type, "field 'tvAccountType'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.bank_edit_et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.bank_edit_et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.bank_edit_btn_verify_code, "field 'btnVerifyCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.etBankNumber = null;
    target.etUserName = null;
    target.etBankBranch = null;
    target.tvBankCity = null;
    target.tvAccountType = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnVerifyCode = null;

    this.target = null;
  }
}
