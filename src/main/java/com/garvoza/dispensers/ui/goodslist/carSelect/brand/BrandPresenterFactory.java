/*
 * Builds a CarBrandPresenter for Dagger. Each get call pulls a CarSelectListService from the
 * provider and passes it to the presenter's constructor. It then runs the members injector on the
 * new presenter before returning it. Nothing is cached, so every call yields a fresh presenter.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.brand;

import com.garvoza.dispensers.rest.service.CarSelectListService;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrandPresenterFactory implements Factory<CarBrandPresenter> {
	private final MembersInjector<CarBrandPresenter> membersInjector;

	private final Provider<CarSelectListService> carSelectListServiceProvider;

	public BrandPresenterFactory(MembersInjector<CarBrandPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null provider is
		// stored and fails later in get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert carSelectListServiceProvider != null;
		this.carSelectListServiceProvider = carSelectListServiceProvider;
	}

	@Override
	public CarBrandPresenter get() {
		// The presenter is constructed before member injection, so injected fields are not yet set
		// when the constructor runs.
		CarBrandPresenter instance = new CarBrandPresenter(carSelectListServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<CarBrandPresenter> create(MembersInjector<CarBrandPresenter> membersInjector,
			Provider<CarSelectListService> carSelectListServiceProvider) {
		return new BrandPresenterFactory(membersInjector, carSelectListServiceProvider);
	}
}
