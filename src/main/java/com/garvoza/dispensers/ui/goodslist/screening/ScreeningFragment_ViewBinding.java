/*
 * Binds ScreeningFragment's views. The constructor finds the required recycler_view and stores it
 * in mRecyclerView, then finds the commit and reset buttons and routes their clicks to
 * onClickCommit and onClickReset. Each click goes through a DebouncingOnClickListener, which drops
 * rapid repeat clicks. The button views are kept only so unbind can detach their listeners; unbind
 * also clears mRecyclerView and the target, and a second unbind throws.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ScreeningFragment_ViewBinding<T extends ScreeningFragment>
  implements Unbinder
{
  private View commitView;
  private View resetView;
  protected T target;

  public ScreeningFragment_ViewBinding(final T target, View source)
  {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A missing view makes findRequiredView throw, with this description naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
    this.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickCommit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickReset'");
    this.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickReset(clicked);
      }
    });
  }

  public void unbind()
  {
    ScreeningFragment fragment = this.target;
    if (fragment == null)
      throw new IllegalStateException("Bindings already cleared.");

    fragment.mRecyclerView = null;
    // Clearing the listeners means the buttons no longer hold a reference to the fragment.
    this.commitView.setOnClickListener(null);
    this.commitView = null;
    this.resetView.setOnClickListener(null);
    this.resetView = null;
    this.target = null;
  }
}
