/*
 * Fills MessageListActivity's injected fields. injectMembers first runs the injector for the
 * DispensersBaseBindPresentActivity superclass, then sets presenter from its provider, fetching a
 * new provider result on each call. create only wraps the constructor.
 */
package com.garvoza.dispensers.ui.message;

import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import message.MessagePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {

  private final MembersInjector<DispensersBaseBindPresentActivity<MessagePresenter>> superInjector;
  private final Provider<MessagePresenter> presenterProvider;

  public MessageListActivity_MembersInjector(
      MembersInjector<DispensersBaseBindPresentActivity<MessagePresenter>> superInjector,
      Provider<MessagePresenter> presenterProvider) {

    assert superInjector != null;
    this.superInjector = superInjector;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageListActivity instance) {

    // A null target fails fast here, with a clear message, instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The superclass injector runs first, so base-class fields are ready before the subclass field
    // is assigned.
    superInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();

  }

  public static MembersInjector<MessageListActivity> create(
      MembersInjector<DispensersBaseBindPresentActivity<MessagePresenter>> superInjector,
      Provider<MessagePresenter> presenterProvider) {
    return new MessageListActivity_MembersInjector(superInjector, presenterProvider);
  }
}
