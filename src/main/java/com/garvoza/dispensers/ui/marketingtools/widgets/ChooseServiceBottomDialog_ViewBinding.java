/*
 * Connects ChooseServiceBottomDialog's view fields to the views under a given root and wires its
 * two create controls to target.create. unbind later detaches those listeners. Each lookup is a
 * required one, and a missing or wrongly typed view fails with a message naming the field.
 */
package com.garvoza.dispensers.ui.marketingtools.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

public class ChooseServiceBottomDialog_ViewBinding<T extends ChooseServiceBottomDialog>
        implements Unbinder {
    protected T target;
    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View createServiceButtonView;
    private View addSubButtonView;

    public ChooseServiceBottomDialog_ViewBinding(T target, View view) {
        this.target = target;
        target.mServiceFl = Utils.findRequiredViewAsType(view, R.id.fl_service, "field 'mServiceFl'",
                XKFlowLayout.class);
        target.mSubServiceFl = Utils
                .findRequiredViewAsType(view, R.id.fl_sub_service, "field 'mSubServiceFl'",
                        XKFlowLayout.class);
        target.mCreateServiceLl = Utils.findRequiredViewAsType(view, R.id.ll_create_service, "field "
                + "'mCreateServiceLl'", LinearLayout.class);
        target.mCreateServiceNameTv = Utils.findRequiredViewAsType(view, R.id.tv_create_service_name,
                "field 'mCreateServiceNameTv'", TextView.class);

        // Looked up once as a plain view because it serves both the field and the click binding.
        // It is then cast to Button.
        View view1 = Utils
                .findRequiredView(view, R.id.btn_create_service, "field 'mCreateServiceBtn' and method " + "'create'");
        target.mCreateServiceBtn = Utils
                .castView(view1, R.id.btn_create_service, "field 'mCreateServiceBtn'", Button.class);
        createServiceButtonView = view1;
        // ButterKnife's debouncing listener drops a click that follows another too closely.
        createServiceButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.create(view);
            }
        });

        target.mAddSubLl = Utils.findRequiredViewAsType(view, R.id.ll_add_sub, "field 'mAddSubLl'",
                LinearLayout.class);
        target.mBottomHintTv = Utils.findRequiredViewAsType(view, R.id.tv_bottom_hint,
                "field 'mBottomHintTv'", TextView.class);

        View view2 = Utils.findRequiredView(view, R.id.tv_add, "field 'mAddSubBtn' and method " + "'create'");
        target.mAddSubBtn = Utils
                .castView(view2, R.id.tv_add, "field 'mAddSubBtn'", CheckedTextView.class);
        addSubButtonView = view2;
        // Same wiring as the create button: the add control also ends in target.create.
        addSubButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.create(view);
            }
        });

        target.mSubTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'mSubTitleTv'",
                TextView.class);
        target.mHintTv = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'mHintTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind returns here because the first one cleared target. The view fields set
        // on the dialog itself are left in place.
        if (target == null) {
            return;
        }
        createServiceButtonView.setOnClickListener(null);
        createServiceButtonView = null;
        addSubButtonView.setOnClickListener(null);
        addSubButtonView = null;
        target = null;
    }
}
