/*
 * Dagger Factory that supplies an AccessDatabase from a Context provider. get asks the provider
 * for a Context on every call and hands it to the static provideAppDatabase. That method calls
 * AppModule.provideAppDatabase and throws through checkNotNullFromProvides if the result is null.
 * The factory keeps nothing between calls, and create is the static way to build it.
 */
package com.garsatix.assesstool.di;

import android.content.Context;

import com.garsatix.assesstool.database.AccessDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AccessDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AccessDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
