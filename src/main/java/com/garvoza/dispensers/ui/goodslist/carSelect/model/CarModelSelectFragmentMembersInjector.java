package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import inject.Injector;
import provider.InstanceProvider;

/**
 * Fills the fragment's presenter after the members declared on the base fragment.
 */
public final class CarModelSelectFragmentMembersInjector implements Injector<CarModelSelectFragment> {
	private final Injector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector;

	private final InstanceProvider<CarModelPresenter> presenterProvider;

	public CarModelSelectFragmentMembersInjector(
			Injector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector,
			InstanceProvider<CarModelPresenter> presenterProvider) {
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(CarModelSelectFragment instance) {
		// A null target is rejected before anything is written, so injection never stops partway.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class members are injected first, then the presenter, whichever instance the
		// provider returns.
		parentInjector.injectMembers(instance);
		instance.mPresenter = presenterProvider.get();
	}

	public static Injector<CarModelSelectFragment> create(
			Injector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector,
			InstanceProvider<CarModelPresenter> presenterProvider) {
		return new CarModelSelectFragmentMembersInjector(parentInjector, presenterProvider);
	}
}
