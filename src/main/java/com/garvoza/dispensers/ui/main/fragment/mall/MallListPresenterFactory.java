/*
 * Dagger factory for MallListPresenter: createPresenter builds a presenter with the MallService
 * from its provider, then runs the members injector on it. get delegates to createPresenter, so
 * each call returns a new presenter.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import com.garvoza.dispensers.rest.service.MallService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MallListPresenterFactory implements Factory {
  private final MembersInjector<MallListPresenter> membersInjector;
  private final Provider<MallService> mallServiceProvider;
  public MallListPresenterFactory(MembersInjector<MallListPresenter> membersInjector, Provider<MallService> mallServiceProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mallServiceProvider != null;
    this.mallServiceProvider = mallServiceProvider;
  }

  public MallListPresenter createPresenter() {
    MallListPresenter rs = new MallListPresenter(mallServiceProvider.get());
    // Member injection runs after construction, so the constructor must not depend on injected
    // members.
    membersInjector.injectMembers(rs);
    return rs;
  }

  public static Factory<MallListPresenter> create(MembersInjector<MallListPresenter> membersInjector, Provider<MallService> mallServiceProvider) {  
      return new MallListPresenterFactory(membersInjector, mallServiceProvider);
  }

  @Override
  public Object get() {  
      MallListPresenter result = createPresenter();
      return result;
  }
}
