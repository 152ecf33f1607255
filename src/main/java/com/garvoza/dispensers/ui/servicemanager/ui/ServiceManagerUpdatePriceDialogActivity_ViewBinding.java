/*
 * Binds the price dialog's six views to the dialog activity's fields and clears them on unbind:
 * the cancel and OK texts, the price and alias inputs, the alias row and the title. Each lookup is
 * required, so a missing id or a view of another type throws at bind time with the field name in
 * the message.
 */
package com.garvoza.dispensers.ui.servicemanager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ServiceManagerUpdatePriceDialogActivity_ViewBinding<T extends ServiceManagerUpdatePriceDialogActivity> implements Unbinder {
  protected T target;

  public ServiceManagerUpdatePriceDialogActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.et_service_price = Utils.findRequiredViewAsType(view, R.id.et_service_price, "field 'et_service_price'", EditText.class);
    target.ll_service_alias = Utils.findRequiredViewAsType(view, R.id.ll_service_alias, "field 'll_service_alias'", LinearLayout.class);
    target.et_service_alias = Utils.findRequiredViewAsType(view, R.id.et_service_alias, "field 'et_service_alias'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field leaves the activity holding no references to the dialog's views.
    target.tv_cancel = null;
    target.tv_ok = null;
    target.et_service_price = null;
    target.ll_service_alias = null;
    target.et_service_alias = null;
    target.tv_title = null;

    this.target = null;
  }
}
