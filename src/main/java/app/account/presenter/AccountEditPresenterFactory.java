/*
 * Builds AccountEditPresenter instances for dependency injection. get delegates to provide, which
 * constructs a presenter around a service taken from the provider on each call. It then runs the
 * members injector on the new instance before returning it. The static create method pairs the two
 * dependencies into a new factory.
 */
package app.account.presenter;

import com.garvoza.dispensers.rest.service.AccountManagerService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountEditPresenterFactory implements Factory {

    private final MembersInjector<AccountEditPresenter> membersInjector;
    private final Provider<AccountManagerService> accountServiceProvider;

    public AccountEditPresenterFactory(MembersInjector<AccountEditPresenter> membersInjector,
                                       Provider<AccountManagerService> accountServiceProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null dependency
        // is stored here and only fails later, inside provide.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AccountEditPresenter provide() {
        // Constructor injection comes first and field injection second, so injected members are
        // not yet set while the constructor runs.
        AccountEditPresenter instance = new AccountEditPresenter(accountServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountEditPresenter> create(MembersInjector<AccountEditPresenter> membersInjector,
                                                       Provider<AccountManagerService> accountServiceProvider) {
        return new AccountEditPresenterFactory(membersInjector, accountServiceProvider);
    }
}
