/*
 * Constructs AccessRepository around an AccessDatabaseDao. get pulls a DAO from its provider and
 * passes it to newInstance, which calls the constructor, while create wraps a provider in a new
 * factory. The DAO is fetched on each get, so sharing follows the provider's scope.
 */
package com.garsatix.assesstool.repository;

import com.garsatix.assesstool.database.AccessDatabaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessRepository_Factory implements Factory<AccessRepository> {
  private final Provider<AccessDatabaseDao> accessDaoProvider;

  public AccessRepository_Factory(Provider<AccessDatabaseDao> accessDaoProvider) {
    this.accessDaoProvider = accessDaoProvider;
  }

  @Override
  public AccessRepository get() {
    return newInstance(accessDaoProvider.get());
  }

  public static AccessRepository_Factory create(Provider<AccessDatabaseDao> accessDaoProvider) {
    return new AccessRepository_Factory(accessDaoProvider);
  }

  public static AccessRepository newInstance(AccessDatabaseDao accessDao) {
    return new AccessRepository(accessDao);
  }
}
