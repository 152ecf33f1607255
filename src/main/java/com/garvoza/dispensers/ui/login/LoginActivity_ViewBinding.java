/*
 * Binds LoginActivity's views by id and wires their clicks. The constructor looks up each required
 * view, stores it in the target's field, and gives the login, get-code and register views
 * debouncing listeners that all call processClick. The clickable views are also kept here so that
 * unbind can remove their listeners. unbind clears every field and can succeed only once.
 */
package com.garvoza.dispensers.ui.login;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View getCodeView;

  private View registerView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required: a missing view or a wrongly typed one throws, and the quoted text
    // names the field or method involved.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'processClick'");
    target.mLogin = Utils.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a fast double tap reaches
    // processClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.processClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCode' and method 'processClick'");
    target.mGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.processClick(clicked);
      }
    });
    target.mPhoneNumberFocusState = Utils.findRequiredViewAsType(source, R.id.cb_phone_number, "field 'mPhoneNumberFocusState'", CheckBox.class);
    target.mCodeFocusState = Utils.findRequiredViewAsType(source, R.id.cb_code, "field 'mCodeFocusState'", CheckBox.class);
    target.mXKZone = Utils.findRequiredViewAsType(source, R.id.et_xkzone, "field 'mXKZone'", EditText.class);
    // The register text has no field in the activity. Only its listener is bound, and registerView
    // keeps the view so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'processClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.processClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mCode = null;
    target.mLogin = null;
    target.mGetCode = null;
    target.mPhoneNumberFocusState = null;
    target.mCodeFocusState = null;
    target.mXKZone = null;

    loginView.setOnClickListener(null);
    loginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
