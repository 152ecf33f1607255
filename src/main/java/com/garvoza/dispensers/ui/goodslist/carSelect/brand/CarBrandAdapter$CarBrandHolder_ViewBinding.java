/*
 * Fills CarBrandHolder's letter header, brand name, divider line and logo fields from one row
 * view. It fails at once if any id is missing or has the wrong type. unbind sets all four fields
 * to null.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class CarBrandAdapter$CarBrandHolder_ViewBinding<T extends CarBrandAdapter.CarBrandHolder> implements Unbinder {
  protected T target;

  public CarBrandAdapter$CarBrandHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alpha = null;
    target.name = null;
    target.line = null;
    target.imgBrand = null;

    this.target = null;
  }
}
