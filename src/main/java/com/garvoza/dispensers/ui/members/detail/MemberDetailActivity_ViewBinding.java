/*
 * Connects MemberDetailActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id, stores it in the activity field, and puts debouncing
 * click listeners on the balance and last-service layouts that call onClickBalance and
 * onClickLastService. unbind clears those fields and listeners and can run only once.
 */
package com.garvoza.dispensers.ui.members.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

public class MemberDetailActivity_ViewBinding<T extends MemberDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener set on this layout.
     */
    private View balanceLayout;

    private View lastServiceLayout;

    public MemberDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
        target.mTextCarNum = Utils.findRequiredViewAsType(source, R.id.text_car_num, "field 'mTextCarNum'", TextView.class);
        target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
        target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLineLastService = Utils.findRequiredView(source, R.id.line_last_service, "field 'mLineLastService'");
        target.mTextEmptyService = Utils.findRequiredViewAsType(source, R.id.text_empty_service, "field 'mTextEmptyService'", TextView.class);
        balanceLayout = Utils.findRequiredView(source, R.id.layout_balance, "method 'onClickBalance'");
        // The debouncing listener passes on only one of several quick repeated clicks, so a double
        // tap opens one screen.
        balanceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBalance(clickedView);
            }
        });
        lastServiceLayout = Utils.findRequiredView(source, R.id.layout_last_service, "method 'onClickLastService'");
        lastServiceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLastService(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextPhone = null;
        target.mTextCarNum = null;
        target.mTextCreateTime = null;
        target.mTextBalance = null;
        target.mRecyclerView = null;
        target.mLineLastService = null;
        target.mTextEmptyService = null;

        // Removing the listener drops its reference to the activity, since the listener captures
        // target.
        balanceLayout.setOnClickListener(null);
        balanceLayout = null;
        lastServiceLayout.setOnClickListener(null);
        lastServiceLayout = null;

        this.target = null;
    }
}
