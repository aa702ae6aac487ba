/*
 * Supplies an AccessDatabaseDao to Dagger by taking an AccessDatabase from its provider and
 * passing it to AppModule.INSTANCE.provideAccessDao. create() builds the factory, while the static
 * provideAccessDao can be called directly with a database already in hand.
 */
package com.garsatix.assesstool.di;

import com.garsatix.assesstool.database.AccessDatabase;
import com.garsatix.assesstool.database.AccessDatabaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAccessDaoFactory implements Factory<AccessDatabaseDao> {
  private final Provider<AccessDatabase> accessDatabaseProvider;

  public AppModule_ProvideAccessDaoFactory(Provider<AccessDatabase> accessDatabaseProvider) {
    this.accessDatabaseProvider = accessDatabaseProvider;
  }

  @Override
  public AccessDatabaseDao get() {
    return provideAccessDao(accessDatabaseProvider.get());
  }

  public static AppModule_ProvideAccessDaoFactory create(
      Provider<AccessDatabase> accessDatabaseProvider) {
    return new AppModule_ProvideAccessDaoFactory(accessDatabaseProvider);
  }

  public static AccessDatabaseDao provideAccessDao(AccessDatabase accessDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO never reaches the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccessDao(accessDatabase));
  }
}
