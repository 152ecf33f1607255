/*
 * Adds two per-order actions, each taking an order id, to the load-more presenter contract.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import loading.callback.LoadingCallback;

public abstract class OrderWorkPresenter<V extends LoadingCallback> extends LoadMorePresenter<V>{
    public abstract void turnToWaitWork(int order);
    public abstract void finishWorder(int order);

}
