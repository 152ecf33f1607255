/*
 * Dagger factory that builds a new MessagePresenter on every get. It takes a MessageService from
 * the provider for the constructor, then runs the members injector on the finished object, so
 * injected fields are set only after construction.
 */
package message;

import com.garvoza.dispensers.rest.service.MessageService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> presenterMembersInjector;
  private final Provider<MessageService> messageServiceProvider;

  public MessagePresenterFactory(
      MembersInjector<MessagePresenter> presenterMembersInjector,
      Provider<MessageService> messageServiceProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert messageServiceProvider != null;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter presenter = new MessagePresenter(messageServiceProvider.get());
    presenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> presenterMembersInjector,
      Provider<MessageService> messageServiceProvider) {
    return new MessagePresenterFactory(presenterMembersInjector, messageServiceProvider);
  }
}
