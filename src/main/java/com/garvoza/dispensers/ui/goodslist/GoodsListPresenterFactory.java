/*
 * Dagger-style factory that builds a new GoodsListPresenter on each get call. It takes the two
 * services from their providers to construct the presenter, then runs the presenter's members
 * injector on the finished object, so every call yields a separate instance with fresh paging and
 * filter state.
 */
package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.dispensers.rest.service.MallService;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GoodsListPresenterFactory implements Factory {
    private final MembersInjector<GoodsListPresenter> presenterInjector;
    private final Provider<GoodsListService> goodsListServiceProvider;
    private final Provider<MallService> mallServiceProvider;

    public GoodsListPresenterFactory(
            MembersInjector<GoodsListPresenter> presenterInjector, Provider<GoodsListService> goodsListServiceProvider, Provider<MallService> mallServiceProvider) {
        // These asserts only check when Java assertions are enabled; otherwise null providers are
        // stored and fail later in get.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert goodsListServiceProvider != null;
        this.goodsListServiceProvider = goodsListServiceProvider;
        assert mallServiceProvider != null;
        this.mallServiceProvider = mallServiceProvider;
    }

    public GoodsListPresenter get() {
        GoodsListPresenter instance =
            new GoodsListPresenter(goodsListServiceProvider.get(), mallServiceProvider.get());
        // Members injection runs after the constructor, so any injected fields are set on top of
        // the request the constructor already built.
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GoodsListPresenter> create(
            MembersInjector<GoodsListPresenter> presenterInjector,
            Provider<GoodsListService> goodsListServiceProvider,
            Provider<MallService> mallServiceProvider) {
        return new GoodsListPresenterFactory(presenterInjector, goodsListServiceProvider, mallServiceProvider);
    }
}
