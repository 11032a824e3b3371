/*
 * Assembles an AppMigrationManager from two use cases, one that sets and one that gets the app
 * migration version. The factory keeps a provider for each. get() resolves both providers and
 * forwards them to newInstance, which calls the manager's constructor with the set use case first.
 * create() only stores the providers, so no use case is built until get() runs.
 */
package com.telbevo.pubnxtapp.domain.manager;

import com.telbevo.pubnxtapp.domain.usecase.GetAppMigrationVersionUseCase;
import com.telbevo.pubnxtapp.domain.usecase.SetAppMigrationVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMigrationManager_Factory implements Factory<AppMigrationManager> {
  private final Provider<SetAppMigrationVersionUseCase> setAppMigrationVersionUseCaseProvider;

  private final Provider<GetAppMigrationVersionUseCase> getAppMigrationVersionUseCaseProvider;

  public AppMigrationManager_Factory(
      Provider<SetAppMigrationVersionUseCase> setAppMigrationVersionUseCaseProvider,
      Provider<GetAppMigrationVersionUseCase> getAppMigrationVersionUseCaseProvider) {
    this.setAppMigrationVersionUseCaseProvider = setAppMigrationVersionUseCaseProvider;
    this.getAppMigrationVersionUseCaseProvider = getAppMigrationVersionUseCaseProvider;
  }

  @Override
  public AppMigrationManager get() {
    // Both providers are queried on every call and nothing is cached here, so two get() calls
    // build two separate managers.
    return newInstance(setAppMigrationVersionUseCaseProvider.get(), getAppMigrationVersionUseCaseProvider.get());
  }

  public static AppMigrationManager_Factory create(
      Provider<SetAppMigrationVersionUseCase> setAppMigrationVersionUseCaseProvider,
      Provider<GetAppMigrationVersionUseCase> getAppMigrationVersionUseCaseProvider) {
    return new AppMigrationManager_Factory(setAppMigrationVersionUseCaseProvider, getAppMigrationVersionUseCaseProvider);
  }

  public static AppMigrationManager newInstance(SetAppMigrationVersionUseCase setAppMigrationVersionUseCase,
      GetAppMigrationVersionUseCase getAppMigrationVersionUseCase) {
    return new AppMigrationManager(setAppMigrationVersionUseCase, getAppMigrationVersionUseCase);
  }
}
