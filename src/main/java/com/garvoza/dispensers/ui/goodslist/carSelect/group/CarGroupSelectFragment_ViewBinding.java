/*
 * Binds the recycler_view SuperRecyclerView into a CarGroupSelectFragment's mRecyclerView field
 * and clears it on unbind. The lookup throws if the view is missing or of another type.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import android.view.View;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CarGroupSelectFragment_ViewBinding<T extends CarGroupSelectFragment> implements Unbinder {
	protected T target;

	public CarGroupSelectFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(
						source, R.id.recycler_view, "field 'mRecyclerView'",
						SuperRecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// After the first unbind, target is null, so a repeated unbind throws rather than clearing
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerView = null;

		this.target = null;
	}
}
