/*
 * Builds a CarModelPresenter for Dagger. Each get call takes a CarSelectListService from the
 * provider and constructs the presenter with it. It then runs the members injector on that
 * presenter and returns it. No instance is kept, so every call returns a new presenter.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CarModelPresenterFactory implements Factory<CarModelPresenter> {
	private final MembersInjector<CarModelPresenter> membersInjector;

	private final Provider<CarSelectListService> carSelectListServiceProvider;

	public CarModelPresenterFactory(MembersInjector<CarModelPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		// These asserts check only when assertions are enabled; otherwise a null argument is
		// stored and surfaces later in get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarModelPresenter get() {
		// The constructor runs before member injection, so fields set by the injector are not
		// available inside the constructor.
		CarModelPresenter instance = new CarModelPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CarModelPresenter> create(MembersInjector<CarModelPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		return new CarModelPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
