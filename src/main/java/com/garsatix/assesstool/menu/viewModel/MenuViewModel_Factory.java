/*
 * Constructs MenuViewModel from a MenuNetwork and an AccessRepository. get pulls one of each from
 * its providers and passes them to newInstance, which calls the constructor, while create wraps
 * existing providers in a new factory.
 */
package com.garsatix.assesstool.menu.viewModel;

import com.garsatix.assesstool.menu.network.MenuNetwork;
import com.garsatix.assesstool.repository.AccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<MenuNetwork> networkServiceProvider;

  private final Provider<AccessRepository> repositoryProvider;

  public MenuViewModel_Factory(Provider<MenuNetwork> networkServiceProvider,
      Provider<AccessRepository> repositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call queries both providers again, so the repository and network a new view model
   * receives follow the providers' scoping.
   */
  @Override
  public MenuViewModel get() {
    return newInstance(networkServiceProvider.get(), repositoryProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<MenuNetwork> networkServiceProvider,
      Provider<AccessRepository> repositoryProvider) {
    return new MenuViewModel_Factory(networkServiceProvider, repositoryProvider);
  }

  public static MenuViewModel newInstance(MenuNetwork networkService, AccessRepository repository) {
    return new MenuViewModel(networkService, repository);
  }
}
