package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;

/**
 * Fills CardListFragment's injected members: base-class members first, then mPresenter from
 * presenterProvider.
 */
public final class CardListFragment_MembersInjector implements hu.a_2<CardListFragment> {

  private final hu.a_2<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector;
  private final hz.a_2<CardListPresenter> presenterProvider;

  public CardListFragment_MembersInjector(
      hu.a_2<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector,
      hz.a_2<CardListPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider throws
    // NullPointerException at the first injection.
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(CardListFragment fragment) {
    // A null fragment is rejected here before the base injector is called.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeMembersInjector.a(fragment);
    // mPresenter is package-private so this injector can assign it directly.
    fragment.mPresenter = presenterProvider.b();
  }

  public static hu.a_2<CardListFragment> create(
      hu.a_2<DispensersBaseBindPresentFragment<CardListPresenter>> supertypeMembersInjector,
      hz.a_2<CardListPresenter> presenterProvider) {
    return new CardListFragment_MembersInjector(supertypeMembersInjector, presenterProvider);
  }
}
