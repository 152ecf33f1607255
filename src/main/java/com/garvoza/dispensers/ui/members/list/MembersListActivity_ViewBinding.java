/*
 * Binds the activity's recycler view field to its required view by id and clears it on unbind;
 * unbinding twice throws an IllegalStateException.
 */
package com.garvoza.dispensers.ui.members.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MembersListActivity_ViewBinding<T extends MembersListActivity> implements Unbinder {
    protected T target;

    public MembersListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing recycler_view, or one that is not a SuperRecyclerView, fails here while the
        // activity binds.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
