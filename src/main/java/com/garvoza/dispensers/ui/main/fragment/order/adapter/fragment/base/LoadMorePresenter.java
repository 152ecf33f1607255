package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base;

import loading.callback.LoadingCallback;
import loading.presenter.CallbackHolder;

/**
 * presentter扮演的角色.
 * <p>
 * <p>
 * 1.接受UIthread的调用
 * 2.调用view方法,更新ui
 */
public abstract class LoadMorePresenter<V extends LoadingCallback> extends CallbackHolder<V> {
    /**
     * 2.获取数据,更新前台列表视图
     */
    public abstract void loadMore(int pageNumber, int pageSize);

}
