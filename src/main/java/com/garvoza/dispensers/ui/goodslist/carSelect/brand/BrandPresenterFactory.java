package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import factory.InstanceFactory;
import inject.Injector;
import provider.InstanceProvider;

/**
 * Builds a new CarBrandPresenter on every get() call and caches nothing. The service comes from
 * the provider each time.
 */
public final class BrandPresenterFactory implements InstanceFactory<CarBrandPresenter> {
	private final Injector<CarBrandPresenter> membersInjector;

	private final InstanceProvider<CarSelectListService> carSelectListServiceProvider;

	public BrandPresenterFactory(Injector<CarBrandPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		// These asserts only run when assertions are enabled. Without them, a null argument
		// surfaces later, inside get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarBrandPresenter get() {
		// The service is passed to the constructor first and member injection runs afterwards, so
		// injected fields are still unset inside the constructor.
		CarBrandPresenter instance = new CarBrandPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static InstanceFactory<CarBrandPresenter> create(Injector<CarBrandPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		return new BrandPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
