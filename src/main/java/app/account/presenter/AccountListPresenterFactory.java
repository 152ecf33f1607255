/*
 * Builds AccountListPresenter instances for dependency injection. get delegates to provide, which
 * constructs a presenter around a service obtained from the provider on each call. It then applies
 * the members injector to the new instance. The static create method pairs the two dependencies
 * into a new factory.
 */
package app.account.presenter;

import com.garvoza.dispensers.rest.service.AccountManagerService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountListPresenterFactory implements Factory {

    private final MembersInjector<AccountListPresenter> membersInjector;
    private final Provider<AccountManagerService> accountServiceProvider;

    public AccountListPresenterFactory(MembersInjector<AccountListPresenter> membersInjector,
                                       Provider<AccountManagerService> accountServiceProvider) {
        // These checks run only with Java assertions enabled. Without them, a null dependency is
        // accepted and only surfaces on the first provide.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AccountListPresenter provide() {
        AccountListPresenter instance = new AccountListPresenter(accountServiceProvider.get());
        // Members are injected after construction, so the presenter's constructor cannot rely on
        // them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountListPresenter> create(MembersInjector<AccountListPresenter> membersInjector,
                                                       Provider<AccountManagerService> accountServiceProvider) {
        return new AccountListPresenterFactory(membersInjector, accountServiceProvider);
    }
}
