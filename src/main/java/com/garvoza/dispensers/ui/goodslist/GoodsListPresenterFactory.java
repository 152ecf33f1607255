package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.dispensers.rest.service.MallService;

/**
 * Builds a new presenter on every get() from fresh values of both service providers, then runs
 * presenterInjector on it.
 */
public final class GoodsListPresenterFactory implements hv.a_2 {
    private final hu.a_2<GoodsListPresenter> presenterInjector;
    private final hz.a_2<GoodsListService> goodsListServiceProvider;
    private final hz.a_2<MallService> mallServiceProvider;

    @Override
    public Object b() {
        return get();
    }

    public GoodsListPresenterFactory(
            hu.a_2<GoodsListPresenter> presenterInjector, hz.a_2<GoodsListService> goodsListServiceProvider, hz.a_2<MallService> mallServiceProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert goodsListServiceProvider != null;
        this.goodsListServiceProvider = goodsListServiceProvider;
        assert mallServiceProvider != null;
        this.mallServiceProvider = mallServiceProvider;
    }

    public GoodsListPresenter get() {
        GoodsListPresenter instance =
            new GoodsListPresenter(goodsListServiceProvider.b(), mallServiceProvider.b());
        // Runs after construction because the injector needs an existing instance.
        presenterInjector.a(instance);
        return instance;
    }

    public static hv.a_2<GoodsListPresenter> create(
            hu.a_2<GoodsListPresenter> presenterInjector,
            hz.a_2<GoodsListService> goodsListServiceProvider,
            hz.a_2<MallService> mallServiceProvider) {
        return new GoodsListPresenterFactory(presenterInjector, goodsListServiceProvider, mallServiceProvider);
    }
}
