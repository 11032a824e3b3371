/*
 * Builds SplashViewModel instances. Each get() call draws an AppMigrationManager and a
 * GetAndStoreAdIdUseCase from their providers and hands both to the constructor through
 * newInstance(). create() wraps the two providers in a new factory, and newInstance() builds
 * directly from ready objects.
 */
package com.telbevo.pubnxtapp.features.splash.viewmodel;

import com.telbevo.pubnxtapp.domain.manager.AppMigrationManager;
import com.telbevo.pubnxtapp.domain.usecase.GetAndStoreAdIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppMigrationManager> appMigrationManagerProvider;

  private final Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider;

  public SplashViewModel_Factory(Provider<AppMigrationManager> appMigrationManagerProvider,
      Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider) {
    this.appMigrationManagerProvider = appMigrationManagerProvider;
    this.getAndStoreAdIdUseCaseProvider = getAndStoreAdIdUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on every call, so repeated calls yield separate view models whose
    // dependencies are shared only when their bindings are scoped.
    return newInstance(appMigrationManagerProvider.get(), getAndStoreAdIdUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AppMigrationManager> appMigrationManagerProvider,
      Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider) {
    return new SplashViewModel_Factory(appMigrationManagerProvider, getAndStoreAdIdUseCaseProvider);
  }

  /**
   * No checks are made, so arguments go to the constructor exactly as given, nulls included.
   */
  public static SplashViewModel newInstance(AppMigrationManager appMigrationManager,
      GetAndStoreAdIdUseCase getAndStoreAdIdUseCase) {
    return new SplashViewModel(appMigrationManager, getAndStoreAdIdUseCase);
  }
}
