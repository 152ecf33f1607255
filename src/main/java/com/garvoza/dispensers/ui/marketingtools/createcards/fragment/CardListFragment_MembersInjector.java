/*
 * Fills a CardListFragment's injected members. It first runs the supertype injector for the base
 * fragment's needs, then sets mPresenter from the provider. A null fragment is rejected with
 * NullPointerException; create is the static way to build this injector.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {

  private final MembersInjector<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector;
  private final Provider<CardListPresenter> presenterProvider;

  public CardListFragment_MembersInjector(
      MembersInjector<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector,
      Provider<CardListPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when it is used.
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CardListFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, then the subclass field.
    supertypeMembersInjector.injectMembers(fragment);
    fragment.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<CardListFragment> create(
      MembersInjector<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector,
      Provider<CardListPresenter> presenterProvider) {
    return new CardListFragment_MembersInjector(supertypeMembersInjector, presenterProvider);
  }
}
