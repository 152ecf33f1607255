package com.garvoza.dispensers.ui.goodslist;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Binds the activity's views and click handlers. Each clickable view is also kept in a field of
 * this binding.
 */
public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
    protected T target;
    private View sortByDefaultView;
    private View sortBySalesView;
    private View screeningView;
    private View selectCarView;
    private View carCloseView;
    private View sortArrowView;

    public GoodsListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each quoted string names the field (and handler) being bound, so keep it in step with
        // the activity member names.
        target.mRecyclerView = u.b_2.a(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
        View view;

        // Both tv_sort_by_default and img_sort_arrow open the sort popup through
        // onClickShowSortPopup.
        view = u.b_2.a(source, R.id.tv_sort_by_default, "field 'mTextSortByDefault' and method 'onClickShowSortPopup'");
        target.mTextSortByDefault = u.b_2.b(view, R.id.tv_sort_by_default, "field 'mTextSortByDefault'", TextView.class);
        sortByDefaultView = view;
        sortByDefaultView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickShowSortPopup(p0);
            }
        });

        view = u.b_2.a(source, R.id.tv_sort_by_sales, "field 'mTextSortBySales' and method 'onClickSortBySales'");
        target.mTextSortBySales = u.b_2.b(view, R.id.tv_sort_by_sales, "field 'mTextSortBySales'", TextView.class);
        sortBySalesView = view;
        sortBySalesView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickSortBySales(p0);
            }
        });

        view = u.b_2.a(source, R.id.tv_screening, "field 'mTextScreening' and method 'onClickScreening'");
        target.mTextScreening = u.b_2.b(view, R.id.tv_screening, "field 'mTextScreening'", TextView.class);
        screeningView = view;
        screeningView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickScreening(p0);
            }
        });

        // Views without a click handler are only assigned to fields.
        target.mDrawerLayout = u.b_2.a(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mLineScreening = u.b_2.a(source, R.id.line_screening, "field 'mLineScreening'");

        // The whole layout_select_car group is clickable, not only the car text.
        view = u.b_2.a(source, R.id.layout_select_car, "field 'mLayoutSelectCar' and method 'onClickCarMode'");
        target.mLayoutSelectCar = u.b_2.b(view, R.id.layout_select_car, "field 'mLayoutSelectCar'", ViewGroup.class);
        selectCarView = view;
        selectCarView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickCarMode(p0);
            }
        });

        target.mTextCarMode = u.b_2.a(source, R.id.text_car_mode, "field 'mTextCarMode'", TextView.class);
        target.mImgCarArrow = u.b_2.a(source, R.id.img_car_arrow, "field 'mImgCarArrow'", ImageView.class);

        // The close icon clears the car selection and reloads through onClickCarClose.
        view = u.b_2.a(source, R.id.img_car_close, "field 'mImgCarClose' and method 'onClickCarClose'");
        target.mImgCarClose = u.b_2.b(view, R.id.img_car_close, "field 'mImgCarClose'", ImageView.class);
        carCloseView = view;
        carCloseView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickCarClose(p0);
            }
        });

        view = u.b_2.a(source, R.id.img_sort_arrow, "field 'mImgSortArrow' and method 'onClickShowSortPopup'");
        target.mImgSortArrow = u.b_2.b(view, R.id.img_sort_arrow, "field 'mImgSortArrow'", ImageView.class);
        sortArrowView = view;
        sortArrowView.setOnClickListener(new u.a_2() {
            @Override
            public void a(View p0) {
                target.onClickShowSortPopup(p0);
            }
        });

        target.mLayoutSortScreening = u.b_2.a(source, R.id.layout_sort_screening, "field 'mLayoutSortScreening'", ViewGroup.class);
    }
}
