/*
 * Looks up the five text views of a service list row in the given item view, stores them in the
 * holder's fields, and releases them again on unbind. Each lookup must find a view of the given id
 * and type or fail. The target reference doubles as a flag showing that unbind has not yet run.
 */
package com.garvoza.dispensers.ui.servicemanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ServiceManagerListAdapter$ServiceListItemHolder_ViewBinding<T extends ServiceManagerListAdapter.ServiceListItemHolder> implements Unbinder {
  protected T target;

  public ServiceManagerListAdapter$ServiceListItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_update_state = Utils.findRequiredViewAsType(source, R.id.tv_update_state, "field 'tv_update_state'", TextView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.tv_promote_price = Utils.findRequiredViewAsType(source, R.id.tv_promote_price, "field 'tv_promote_price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_price = null;
    target.tv_update_state = null;
    target.tv_modify = null;
    target.tv_promote_price = null;

    this.target = null;
  }
}
