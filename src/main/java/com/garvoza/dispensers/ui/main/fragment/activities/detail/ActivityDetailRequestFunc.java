/*
 * Adapts ActivityDetailPresenter.requestDetail to an RxJava Func1, so that attendGoods can flatMap
 * an attend response into a fresh detail request.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import rx.functions.Func1;

final class ActivityDetailRequestFunc implements Func1 {
    private final ActivityDetailPresenter presenter;

    private ActivityDetailRequestFunc(ActivityDetailPresenter presenter) {
        this.presenter = presenter;
        }

    public static Func1 create(ActivityDetailPresenter presenter) {
        return new ActivityDetailRequestFunc(presenter);
        }

    @Override
    public Object call(Object o) {
        // The incoming value is cast to Boolean, so any other type fails with ClassCastException.
        return presenter.requestDetail((Boolean) o);
        }
    }
