/*
 * Supplies GetAppMigrationVersionUseCase, which depends on an AppSettingRepository.
 * AppMigrationManager_Factory takes a Provider of the use case type built here. This factory
 * stores one provider and resolves it on each get() before calling newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppMigrationVersionUseCase_Factory implements Factory<GetAppMigrationVersionUseCase> {
  private final Provider<AppSettingRepository> appSettingRepositoryProvider;

  public GetAppMigrationVersionUseCase_Factory(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    this.appSettingRepositoryProvider = appSettingRepositoryProvider;
  }

  @Override
  public GetAppMigrationVersionUseCase get() {
    // The repository lookup is deferred to this point, so creating the factory resolves no
    // repository.
    return newInstance(appSettingRepositoryProvider.get());
  }

  public static GetAppMigrationVersionUseCase_Factory create(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    return new GetAppMigrationVersionUseCase_Factory(appSettingRepositoryProvider);
  }

  public static GetAppMigrationVersionUseCase newInstance(
      AppSettingRepository appSettingRepository) {
    return new GetAppMigrationVersionUseCase(appSettingRepository);
  }
}
