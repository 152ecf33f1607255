/*
 * Fills a CarModelSelectFragment's injected fields for Dagger. injectMembers first runs the
 * base-class injector on the fragment, then sets mPresenter from the presenter provider. A null
 * fragment is rejected with a NullPointerException.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.model;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CarModelSelectFragmentMembersInjector implements MembersInjector<CarModelSelectFragment> {
	private final MembersInjector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector;

	private final Provider<CarModelPresenter> presenterProvider;

	public CarModelSelectFragmentMembersInjector(
			MembersInjector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector,
			Provider<CarModelPresenter> presenterProvider) {
		// These checks apply only when assertions are enabled; otherwise a null injector or
		// provider fails at injection time.
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(CarModelSelectFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are injected before this class's own field, matching the order of the
		// class hierarchy.
		parentInjector.injectMembers(instance);
		// Direct field assignment works because mPresenter is package-private and this injector
		// sits in the same package.
		instance.mPresenter = presenterProvider.get();
	}

	public static MembersInjector<CarModelSelectFragment> create(
			MembersInjector<DispensersBaseBindPresentFragment<CarModelPresenter>> parentInjector,
			Provider<CarModelPresenter> presenterProvider) {
		return new CarModelSelectFragmentMembersInjector(parentInjector, presenterProvider);
	}
}
