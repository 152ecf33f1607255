/*
 * Passes each category that the header reports to ScreeningAdapter.selectCategory, which drops the
 * property rows and requests that category's properties; the static create method is the only way
 * to build one.
 */
package com.garvoza.dispensers.ui.goodslist.screening;

import com.garvoza.dispensers.rest.response.MallCategoryOutput;

import app.filter.CategoryFilterHolder;

final class CategoryOutputListener implements CategoryFilterHolder.CategorySelectionListener {
    private final ScreeningAdapter adapter;

    private CategoryOutputListener(ScreeningAdapter adapter) {
        this.adapter = adapter;
    }

    public static CategoryFilterHolder.CategorySelectionListener create(ScreeningAdapter adapter) {
        return new CategoryOutputListener(adapter);
    }

    @Override
    public void onCategorySelected(MallCategoryOutput categoryOutput) {
        adapter.selectCategory(categoryOutput);
    }
}
