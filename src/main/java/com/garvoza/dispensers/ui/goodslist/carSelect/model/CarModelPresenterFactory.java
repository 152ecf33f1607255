package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import factory.InstanceFactory;
import inject.Injector;
import provider.InstanceProvider;

/**
 * Builds a new CarModelPresenter on every get() call and caches nothing. The service comes from
 * the provider each time.
 */
public final class CarModelPresenterFactory implements InstanceFactory<CarModelPresenter> {
	private final Injector<CarModelPresenter> membersInjector;

	private final InstanceProvider<CarSelectListService> carSelectListServiceProvider;

	public CarModelPresenterFactory(Injector<CarModelPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarModelPresenter get() {
		// The service is passed to the constructor first and member injection runs afterwards, so
		// injected fields are still unset inside the constructor.
		CarModelPresenter instance = new CarModelPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static InstanceFactory<CarModelPresenter> create(Injector<CarModelPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		return new CarModelPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
