/*
 * Butter Knife binding for MainActivity: the constructor looks up android.R.id.tabhost in the
 * source view, casts it to XKMainFragmentTabHost and stores it in mTabHost; unbind clears it.
 */
package com.garvoza.dispensers.ui.main;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garvoza.dispensers.ui.main.widget.XKMainFragmentTabHost;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", XKMainFragmentTabHost.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;

    this.target = null;
  }
}
