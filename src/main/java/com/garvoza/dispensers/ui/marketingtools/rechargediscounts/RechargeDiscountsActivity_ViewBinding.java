/*
 * ButterKnife binding for RechargeDiscountsActivity: the constructor finds the required
 * recyclerView by id and stores it in the activity, failing if it is absent or of another type.
 * unbind clears that field and drops the target, so a second call does nothing.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class RechargeDiscountsActivity_ViewBinding<T extends RechargeDiscountsActivity> implements Unbinder {
    protected T target;

    public RechargeDiscountsActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    public void unbind() {
        T t = this.target;
        if (t != null) {
            t.mRecyclerView = null;
            this.target = null;
        }
    }
}
