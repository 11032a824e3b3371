/*
 * Builds GetUserTokenFlgUseCase objects around an AppSettingRepository. get() resolves the stored
 * provider each time and passes the repository to newInstance, which only calls the constructor,
 * so every call returns a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTokenFlgUseCase_Factory implements Factory<GetUserTokenFlgUseCase> {
  private final Provider<AppSettingRepository> appSettingRepositoryProvider;

  /**
   * The provider is kept unresolved, so the repository is not requested until a use case is built.
   */
  public GetUserTokenFlgUseCase_Factory(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    this.appSettingRepositoryProvider = appSettingRepositoryProvider;
  }

  @Override
  public GetUserTokenFlgUseCase get() {
    return newInstance(appSettingRepositoryProvider.get());
  }

  public static GetUserTokenFlgUseCase_Factory create(
      Provider<AppSettingRepository> appSettingRepositoryProvider) {
    return new GetUserTokenFlgUseCase_Factory(appSettingRepositoryProvider);
  }

  public static GetUserTokenFlgUseCase newInstance(AppSettingRepository appSettingRepository) {
    return new GetUserTokenFlgUseCase(appSettingRepository);
  }
}
