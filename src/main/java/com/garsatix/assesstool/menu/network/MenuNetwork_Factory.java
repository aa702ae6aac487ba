/*
 * Constructs MenuNetwork around a Volley RequestQueue. get draws a queue from the provider and
 * hands it to newInstance, which calls the constructor, while create wraps a provider in a new
 * factory.
 */
package com.garsatix.assesstool.menu.network;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuNetwork_Factory implements Factory<MenuNetwork> {
  private final Provider<RequestQueue> requestQueueProvider;

  public MenuNetwork_Factory(Provider<RequestQueue> requestQueueProvider) {
    this.requestQueueProvider = requestQueueProvider;
  }

  /**
   * Whether every MenuNetwork shares one queue depends on the provider's scope.
   */
  @Override
  public MenuNetwork get() {
    return newInstance(requestQueueProvider.get());
  }

  public static MenuNetwork_Factory create(Provider<RequestQueue> requestQueueProvider) {
    return new MenuNetwork_Factory(requestQueueProvider);
  }

  public static MenuNetwork newInstance(RequestQueue requestQueue) {
    return new MenuNetwork(requestQueue);
  }
}
