/*
 * Supplies a Volley RequestQueue built from a Context: get() takes the Context from its provider
 * and delegates to NetworkModule.INSTANCE.provideRequestQueue.
 */
package com.garsatix.assesstool.di;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRequestQueueFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    // get() keeps no result, so each call asks the Context provider and the module again.
    return provideRequestQueue(contextProvider.get());
  }

  public static NetworkModule_ProvideRequestQueueFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRequestQueueFactory(contextProvider);
  }

  public static RequestQueue provideRequestQueue(Context context) {
    // A null queue from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestQueue(context));
  }
}
