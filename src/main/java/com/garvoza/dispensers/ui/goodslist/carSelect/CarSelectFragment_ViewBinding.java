/*
 * Wires CarSelectFragment to its layout. It fills the three tab TextViews and two arrow
 * ImageViews, and sends clicks on each tab to the fragment's matching click method. unbind
 * reverses all of it.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class CarSelectFragment_ViewBinding<T extends CarSelectFragment> implements Unbinder {
  protected T target;

  /**
   * The tab views are kept so unbind can remove their click listeners after the fragment's fields
   * are nulled.
   */
  private View brandView;

  private View groupView;

  private View modelView;

  public CarSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method, so the failure shows what depends on that id.
    view = Utils.findRequiredView(source, R.id.text_brand, "field 'mTextBrand' and method 'onClickTextBrand'");
    target.mTextBrand = Utils.castView(view, R.id.text_brand, "field 'mTextBrand'", TextView.class);
    brandView = view;
    // DebouncingOnClickListener drops a second click that comes before the first one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextBrand(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group, "field 'mTextGroup' and method 'onClickTextGroup'");
    target.mTextGroup = Utils.castView(view, R.id.text_group, "field 'mTextGroup'", TextView.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_model, "field 'mTextModel' and method 'onClickTextModel'");
    target.mTextModel = Utils.castView(view, R.id.text_model, "field 'mTextModel'", TextView.class);
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextModel(p0);
      }
    });
    target.mArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'mArrow1'", ImageView.class);
    target.mArrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'mArrow2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextBrand = null;
    target.mTextGroup = null;
    target.mTextModel = null;
    target.mArrow1 = null;
    target.mArrow2 = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    brandView.setOnClickListener(null);
    brandView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    modelView.setOnClickListener(null);
    modelView = null;

    this.target = null;
  }
}
