/*
 * Members injector that runs the parent class injector and then sets the restClient field; create
 * builds one from its two dependencies.
 */
package com.garvoza.dispensers.app;

import com.garvoza.network.rest.RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a DispensersApplication: the base-class fields first, then the RestClient provider (the client is
 * made at its first get()).
 */
public final class DispensersApplication_MembersInjector implements MembersInjector<DispensersApplication> {
  private final MembersInjector<? super DispensersApplication> superMembersInjector;

  private final Provider<RestClient> restClientProvider;

  public DispensersApplication_MembersInjector(
      MembersInjector<? super DispensersApplication> superMembersInjector,
      Provider<RestClient> restClientProvider) {
    // These checks run only when Java assertions are enabled; otherwise the values are stored as
    // given.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public void injectMembers(DispensersApplication instance) {
    // A null target fails fast here rather than inside the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // The provider itself is stored, not a client taken from it.
    instance.restClient = restClientProvider;
  }

  public static MembersInjector<DispensersApplication> create(
      MembersInjector<? super DispensersApplication> superMembersInjector,
      Provider<RestClient> restClientProvider) {
    return new DispensersApplication_MembersInjector(superMembersInjector, restClientProvider);
  }
}
