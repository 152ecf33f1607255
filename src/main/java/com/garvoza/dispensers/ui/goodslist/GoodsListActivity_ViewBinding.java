/*
 * Binds GoodsListActivity's view fields from a source view by id and routes six click targets to
 * its click handlers. Each required lookup throws when the id is missing or the view has another
 * type, and the message names the field. Clickable views are also kept in this object's fields so
 * unbind can remove their listeners, and unbind nulls every bound field on the activity. Both the
 * default-sort label and the sort arrow call onClickShowSortPopup.
 */
package com.garvoza.dispensers.ui.goodslist;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
    protected T target;
    /**
     * This field and the five below it are held only so unbind can remove the listeners set here.
     * The activity's own fields are cleared separately.
     */
    private View sortByDefaultView;
    private View sortBySalesView;
    private View screeningView;
    private View selectCarView;
    private View carCloseView;
    private View sortArrowView;

    public GoodsListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Views without a click handler are found and cast in one step. Views with a handler are
        // found once with findRequiredView, cast into the activity field and then given a
        // listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
        View view;

        // The description names both the field and the method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_sort_by_default, "field 'mTextSortByDefault' and method 'onClickShowSortPopup'");
        target.mTextSortByDefault = Utils.castView(view, R.id.tv_sort_by_default, "field 'mTextSortByDefault'", TextView.class);
        sortByDefaultView = view;
        // DebouncingOnClickListener drops a repeat click that follows another before its reset
        // runs on the main thread, then calls doClick.
        sortByDefaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowSortPopup(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sort_by_sales, "field 'mTextSortBySales' and method 'onClickSortBySales'");
        target.mTextSortBySales = Utils.castView(view, R.id.tv_sort_by_sales, "field 'mTextSortBySales'", TextView.class);
        sortBySalesView = view;
        sortBySalesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSortBySales(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_screening, "field 'mTextScreening' and method 'onClickScreening'");
        target.mTextScreening = Utils.castView(view, R.id.tv_screening, "field 'mTextScreening'", TextView.class);
        screeningView = view;
        screeningView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScreening(p0);
            }
        });

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // Stored as a plain View, so no cast is needed.
        target.mLineScreening = Utils.findRequiredView(source, R.id.line_screening, "field 'mLineScreening'");

        view = Utils.findRequiredView(source, R.id.layout_select_car, "field 'mLayoutSelectCar' and method 'onClickCarMode'");
        target.mLayoutSelectCar = Utils.castView(view, R.id.layout_select_car, "field 'mLayoutSelectCar'", ViewGroup.class);
        selectCarView = view;
        selectCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCarMode(p0);
            }
        });

        target.mTextCarMode = Utils.findRequiredViewAsType(source, R.id.text_car_mode, "field 'mTextCarMode'", TextView.class);
        target.mImgCarArrow = Utils.findRequiredViewAsType(source, R.id.img_car_arrow, "field 'mImgCarArrow'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.img_car_close, "field 'mImgCarClose' and method 'onClickCarClose'");
        target.mImgCarClose = Utils.castView(view, R.id.img_car_close, "field 'mImgCarClose'", ImageView.class);
        carCloseView = view;
        carCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCarClose(p0);
            }
        });

        // Uses the same handler as tv_sort_by_default, so tapping either one opens the sort popup.
        view = Utils.findRequiredView(source, R.id.img_sort_arrow, "field 'mImgSortArrow' and method 'onClickShowSortPopup'");
        target.mImgSortArrow = Utils.castView(view, R.id.img_sort_arrow, "field 'mImgSortArrow'", ImageView.class);
        sortArrowView = view;
        sortArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowSortPopup(p0);
            }
        });

        target.mLayoutSortScreening = Utils.findRequiredViewAsType(source, R.id.layout_sort_screening, "field 'mLayoutSortScreening'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the end of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTextSortByDefault = null;
        target.mTextSortBySales = null;
        target.mTextScreening = null;
        target.mDrawerLayout = null;
        target.mLineScreening = null;
        target.mLayoutSelectCar = null;
        target.mTextCarMode = null;
        target.mImgCarArrow = null;
        target.mImgCarClose = null;
        target.mImgSortArrow = null;
        target.mLayoutSortScreening = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        sortByDefaultView.setOnClickListener(null);
        sortByDefaultView = null;
        sortBySalesView.setOnClickListener(null);
        sortBySalesView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;
        selectCarView.setOnClickListener(null);
        selectCarView = null;
        carCloseView.setOnClickListener(null);
        carCloseView = null;
        sortArrowView.setOnClickListener(null);
        sortArrowView = null;

        this.target = null;
    }
}
