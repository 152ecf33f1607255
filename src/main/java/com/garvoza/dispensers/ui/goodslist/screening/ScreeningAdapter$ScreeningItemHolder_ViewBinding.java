/*
 * Binds ScreeningItemHolder's views: the constructor finds the required text_name view in the
 * source view and stores it in the holder's textName field, and unbind clears that field and the
 * target.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class ScreeningAdapter$ScreeningItemHolder_ViewBinding<T extends ScreeningAdapter.ScreeningItemHolder>
  implements Unbinder
{
  protected T target;

  public ScreeningAdapter$ScreeningItemHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  public void unbind()
  {
    ScreeningAdapter.ScreeningItemHolder holder = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");

    holder.textName = null;
    this.target = null;
  }
}
