/*
 * RxJava function used in flatMap after a discount deletion: it casts the upstream value to String
 * and returns the presenter's reloadList observable, so the subscriber receives the refreshed list
 * instead of the delete response.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import rx.functions.Func1;

final class RechargeDiscountsReloadFunc implements Func1 {
    private final RechargeDiscountsPresenter presenter;

    private RechargeDiscountsReloadFunc(RechargeDiscountsPresenter rechargeDiscountsPresenter) {
        this.presenter = rechargeDiscountsPresenter;
    }

    public static Func1 create(RechargeDiscountsPresenter rechargeDiscountsPresenter) {
        return new RechargeDiscountsReloadFunc(rechargeDiscountsPresenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.reloadList((String) object);
    }
}
