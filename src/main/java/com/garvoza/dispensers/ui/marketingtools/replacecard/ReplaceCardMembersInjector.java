/*
 * Fills the injectable fields of a ReplaceCardActivity. The base injector sets the inherited
 * members first. The activity's presenter and editPresenter fields then each receive whatever
 * their provider returns. The static create method builds an instance, and an instance holds
 * nothing beyond its three collaborators.
 */
package com.garvoza.dispensers.ui.marketingtools.replacecard;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReplaceCardMembersInjector implements MembersInjector<ReplaceCardActivity> {
  private final MembersInjector<DispensersBaseBindPresentActivity<ReplaceCardPresenter>>
      baseMembersInjector;
  private final Provider<ReplaceCardPresenter> presenterProvider;
  private final Provider<EditCardPresenter> editCardPresenterProvider;

  public ReplaceCardMembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<ReplaceCardPresenter>> baseMembersInjector,
      Provider<ReplaceCardPresenter> presenterProvider,
      Provider<EditCardPresenter> editCardPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails only once injectMembers reaches it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert editCardPresenterProvider != null;
    this.editCardPresenterProvider = editCardPresenterProvider;
  }

  @Override
  public void injectMembers(ReplaceCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go first, so the two subclass fields are assigned after the superclass
    // injection has run. A null instance is rejected above, before any provider is called.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.editPresenter = editCardPresenterProvider.get();
  }

  public static MembersInjector<ReplaceCardActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<ReplaceCardPresenter>> baseMembersInjector,
      Provider<ReplaceCardPresenter> presenterProvider,
      Provider<EditCardPresenter> editCardPresenterProvider) {
    return new ReplaceCardMembersInjector(
        baseMembersInjector, presenterProvider, editCardPresenterProvider);
  }
}
