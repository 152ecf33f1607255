/*
 * Binds the text_name TextView into a CarModelHolder's textName field and clears it again. The
 * constructor looks the view up in source and throws if it is missing or of the wrong type.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.chediandian.owner.R;

public class CarModelAdapter$CarModelHolder_ViewBinding<T extends CarModelAdapter.CarModelHolder>
		implements Unbinder {
	protected T target;

	public CarModelAdapter$CarModelHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Because target is nulled at the end of the first unbind, a second call throws instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textName = null;

		this.target = null;
	}
}
