package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import android.view.View;

/**
 * One shared, stateless click listener for the letter header of every brand row. It passes each
 * click to CarBrandAdapter.onAlphaClick.
 */
final class AlphaClickListener implements View.OnClickListener {

    private static final AlphaClickListener INSTANCE = new AlphaClickListener();

    private AlphaClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        CarBrandAdapter.onAlphaClick(v);
    }
}
