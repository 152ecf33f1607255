/*
 * RxJava function used in flatMap after a discount save: it casts the upstream value to String and
 * returns the presenter's fetchList observable, so the chain continues with a fresh discount list.
 */
package com.garvoza.dispensers.ui.marketingtools.rechargediscounts;

import rx.functions.Func1;

final class RechargeDiscountsFetchFunc implements Func1 {
    private final RechargeDiscountsPresenter presenter;

    private RechargeDiscountsFetchFunc(RechargeDiscountsPresenter rechargeDiscountsPresenter) {
        this.presenter = rechargeDiscountsPresenter;
    }

    public static Func1 create(RechargeDiscountsPresenter rechargeDiscountsPresenter) {
        return new RechargeDiscountsFetchFunc(rechargeDiscountsPresenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.fetchList((String) object);
    }
}
