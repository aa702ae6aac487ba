/*
 * Builds LoginNetwork objects for Dagger by taking a RequestQueue from its provider and passing it
 * to the LoginNetwork constructor. create() makes the factory, and newInstance() builds a
 * LoginNetwork directly from a queue already in hand.
 */
package com.garsatix.assesstool.login.network;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginNetwork_Factory implements Factory<LoginNetwork> {
  private final Provider<RequestQueue> requestQueueProvider;

  public LoginNetwork_Factory(Provider<RequestQueue> requestQueueProvider) {
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public LoginNetwork get() {
    // Each get() call constructs a new LoginNetwork; this factory keeps none.
    return newInstance(requestQueueProvider.get());
  }

  public static LoginNetwork_Factory create(Provider<RequestQueue> requestQueueProvider) {
    return new LoginNetwork_Factory(requestQueueProvider);
  }

  public static LoginNetwork newInstance(RequestQueue requestQueue) {
    return new LoginNetwork(requestQueue);
  }
}
