/*
 * Constructs ReportViewModel from an AccessRepository alone. get pulls the repository from its
 * provider on each call and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a repository.
 */
package com.garsatix.assesstool.report.viewModel;

import com.garsatix.assesstool.repository.AccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<AccessRepository> repositoryProvider;

  public ReportViewModel_Factory(Provider<AccessRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<AccessRepository> repositoryProvider) {
    return new ReportViewModel_Factory(repositoryProvider);
  }

  public static ReportViewModel newInstance(AccessRepository repository) {
    return new ReportViewModel(repository);
  }
}
