package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import factory.InstanceFactory;
import inject.Injector;
import provider.InstanceProvider;

/**
 * Builds a new CarGroupPresenter on every get() call and caches nothing. The service comes from
 * the provider each time.
 */
public final class CarGroupPresenterFactory implements InstanceFactory<CarGroupPresenter> {
	private final Injector<CarGroupPresenter> membersInjector;

	private final InstanceProvider<CarSelectListService> carSelectListServiceProvider;

	public CarGroupPresenterFactory(Injector<CarGroupPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarGroupPresenter get() {
		// The service is passed to the constructor first and member injection runs afterwards, so
		// injected fields are still unset inside the constructor.
		CarGroupPresenter instance = new CarGroupPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static InstanceFactory<CarGroupPresenter> create(Injector<CarGroupPresenter> membersInjector,
			InstanceProvider<CarSelectListService> carSelectListServiceProvider) {
		return new CarGroupPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
