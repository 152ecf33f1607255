/*
 * Builds a CarGroupPresenter for Dagger. Each get call takes a CarSelectListService from the
 * provider and constructs the presenter with it. It then runs the members injector on that
 * presenter and returns it. No instance is kept, so every call returns a new presenter.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CarGroupPresenterFactory implements Factory<CarGroupPresenter> {
	private final MembersInjector<CarGroupPresenter> membersInjector;

	private final Provider<CarSelectListService> carSelectListServiceProvider;

	public CarGroupPresenterFactory(MembersInjector<CarGroupPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		// These asserts check only when assertions are enabled; otherwise a null argument is
		// stored and surfaces later in get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarGroupPresenter get() {
		// The constructor runs before member injection, so fields set by the injector are not
		// available inside the constructor.
		CarGroupPresenter instance = new CarGroupPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CarGroupPresenter> create(MembersInjector<CarGroupPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		return new CarGroupPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
