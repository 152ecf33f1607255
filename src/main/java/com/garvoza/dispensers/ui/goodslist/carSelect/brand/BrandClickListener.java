package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.view.View;

import com.garvoza.dispensers.rest.bean.CarBrandBean;

/**
 * A click listener for one brand row. It holds the adapter and the bean the row was bound with, so
 * a click reports that bean and doesn't look up a position when tapped. A new one is made on every
 * bind.
 */
final class BrandClickListener implements View.OnClickListener {

    private final CarBrandAdapter adapter;
    private final CarBrandBean bean;

    private BrandClickListener(CarBrandAdapter adapter, CarBrandBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(CarBrandAdapter adapter, CarBrandBean bean) {
        return new BrandClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        adapter.onBrandClick(bean, v);
    }
}
