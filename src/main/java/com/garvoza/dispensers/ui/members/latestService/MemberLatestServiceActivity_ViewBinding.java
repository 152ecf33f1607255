/*
 * ButterKnife binding that looks up the recycler view in the inflated layout and stores it on the
 * activity. unbind nulls that field again and can be called only once.
 */
package com.garvoza.dispensers.ui.members.latestService;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MemberLatestServiceActivity_ViewBinding<T extends MemberLatestServiceActivity> implements Unbinder {
    protected T target;

    public MemberLatestServiceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a SuperRecyclerView,
        // naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is reported as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
