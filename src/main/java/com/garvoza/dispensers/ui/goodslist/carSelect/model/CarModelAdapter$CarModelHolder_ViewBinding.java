package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import android.view.View;
import android.widget.TextView;

import binding.ViewFinder;
import butterknife.Unbinder;

import com.chediandian.owner.R;

public class CarModelAdapter$CarModelHolder_ViewBinding<T extends CarModelAdapter.CarModelHolder>
		implements Unbinder {
	protected T target;

	public CarModelAdapter$CarModelHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The item layout must contain text_name as a TextView. The string names the field so a
		// missing view can be reported.
		target.textName = ViewFinder.findRequiredView(source, R.id.text_name, "field 'textName'", TextView.class);
	}
}
