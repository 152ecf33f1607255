/*
 * Wires PrePayActivity's four views from its layout and routes confirm clicks to its onClick, and
 * unbind undoes all of it. The confirm view is also kept in confirmView so unbind can detach the
 * listener. unbind may run once; a second call throws IllegalStateException.
 */
package com.garvoza.dispensers.ui.prepay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class PrePayActivity_ViewBinding<T extends PrePayActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public PrePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);
    target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvAccountBalance = null;
    target.mEtInputMoney = null;
    target.mBtnConfirm = null;

      // Removing the listener drops the reference to target that the anonymous listener holds.
      confirmView.setOnClickListener(null);
      confirmView = null;
  }
}
