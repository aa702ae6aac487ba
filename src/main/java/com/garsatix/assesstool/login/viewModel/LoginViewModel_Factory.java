/*
 * Constructs LoginViewModel for the dependency graph. get pulls a LoginNetwork and an
 * AccessRepository from the two providers and passes them to newInstance, which calls the
 * constructor. create wraps existing providers in a new factory.
 */
package com.garsatix.assesstool.login.viewModel;

import com.garsatix.assesstool.login.network.LoginNetwork;
import com.garsatix.assesstool.repository.AccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginNetwork> networkServiceProvider;

  private final Provider<AccessRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<LoginNetwork> networkServiceProvider,
      Provider<AccessRepository> repositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers are queried on every call, so whether two view models share a network or
   * repository depends on the providers' scoping, not on this factory.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(networkServiceProvider.get(), repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginNetwork> networkServiceProvider,
      Provider<AccessRepository> repositoryProvider) {
    return new LoginViewModel_Factory(networkServiceProvider, repositoryProvider);
  }

  public static LoginViewModel newInstance(LoginNetwork networkService,
      AccessRepository repository) {
    return new LoginViewModel(networkService, repository);
  }
}
