/*
 * Injects a ShowAllOrderFragment. It rejects null with NullPointerException, lets the superclass
 * injector fill the inherited members, then sets mShowAllOrderFragmentPresenter from the provider.
 */
package com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment;

import com.garvoza.dispensers.rest.response.OrderInfo;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.LoadMoreListFragment;

import dagger.MembersInjector;

import order.adapter.OrderViewHolder;

import java.util.List;

import javax.inject.Provider;

public final class ShowAllOrderFragment_MembersInjector implements MembersInjector<ShowAllOrderFragment> {
  /**
   * Handles the members declared on the generic LoadMoreListFragment base, so this class only sets
   * the field that ShowAllOrderFragment declares itself.
   */
  private final MembersInjector<LoadMoreListFragment<OrderListPresenter, OrderViewHolder, List<OrderInfo>>> superMembersInjector;

  private final Provider<OrderListPresenter> presenterProvider;

  public ShowAllOrderFragment_MembersInjector(
      MembersInjector<LoadMoreListFragment<OrderListPresenter, OrderViewHolder, List<OrderInfo>>> superMembersInjector,
      Provider<OrderListPresenter> presenterProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShowAllOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the presenter field. The direct assignment below compiles
    // because the field is package-private and this class shares its package.
    superMembersInjector.injectMembers(instance);
    instance.mShowAllOrderFragmentPresenter = presenterProvider.get();
  }

  public static MembersInjector<ShowAllOrderFragment> create(
      MembersInjector<LoadMoreListFragment<OrderListPresenter, OrderViewHolder, List<OrderInfo>>> superMembersInjector,
      Provider<OrderListPresenter> presenterProvider) {
    return new ShowAllOrderFragment_MembersInjector(superMembersInjector, presenterProvider);
  }
}
