/*
 * Creates SetAppMigrationVersionUseCase objects around an AppSettingRepository. The constructor
 * stores the provider, get() resolves it on every call and passes the repository to newInstance,
 * and create gives a static way to build the factory.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAppMigrationVersionUseCase_Factory implements Factory<SetAppMigrationVersionUseCase> {
  private final Provider<AppSettingRepository> appSettingRepositoryProvider;

  public SetAppMigrationVersionUseCase_Factory(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    this.appSettingRepositoryProvider = appSettingRepositoryProvider;
  }

  @Override
  public SetAppMigrationVersionUseCase get() {
    return newInstance(appSettingRepositoryProvider.get());
  }

  public static SetAppMigrationVersionUseCase_Factory create(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    return new SetAppMigrationVersionUseCase_Factory(appSettingRepositoryProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold an AppSettingRepository.
   */
  public static SetAppMigrationVersionUseCase newInstance(
      AppSettingRepository appSettingRepository) {
    return new SetAppMigrationVersionUseCase(appSettingRepository);
  }
}
