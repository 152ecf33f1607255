package com.garvoza.dispensers.ui.members.latestService;

import android.view.View;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import binding.ViewFinder;

public class MemberLatestServiceActivity_ViewBinding<T extends MemberLatestServiceActivity> implements Unbinder {
    protected T target;

    public MemberLatestServiceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The field is assigned directly, so mRecyclerView must not be private.
        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SuperRecyclerView.class);
    }
}
