/*
 * Fills a CarGroupSelectFragment's injected fields for Dagger. injectMembers first runs the
 * base-class injector on the fragment, then sets mPresenter from the presenter provider. A null
 * fragment is rejected with a NullPointerException.
 */
package com.garvoza.dispensers.ui.goodslist.carSelect.group;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CarGroupSelectFragmentMembersInjector implements MembersInjector<CarGroupSelectFragment> {
	private final MembersInjector<DispensersBaseBindPresentFragment<CarGroupPresenter>> parentInjector;

	private final Provider<CarGroupPresenter> presenterProvider;

	public CarGroupSelectFragmentMembersInjector(
			MembersInjector<DispensersBaseBindPresentFragment<CarGroupPresenter>> parentInjector,
			Provider<CarGroupPresenter> presenterProvider) {
		// These checks apply only when assertions are enabled; otherwise a null injector or
		// provider fails at injection time.
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(CarGroupSelectFragment instance) {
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

	public static MembersInjector<CarGroupSelectFragment> create(
			MembersInjector<DispensersBaseBindPresentFragment<CarGroupPresenter>> parentInjector,
			Provider<CarGroupPresenter> presenterProvider) {
		return new CarGroupSelectFragmentMembersInjector(parentInjector, presenterProvider);
	}
}
