/*
 * Builds SettingViewModel from a SettingRepository and a GetAndStoreAdIdUseCase. Each dependency
 * comes from its own Provider when get runs, not when the factory is constructed. newInstance
 * takes both objects directly for callers that already have them. Whether repeated get calls share
 * a repository or use case depends on how those providers are scoped.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetAndStoreAdIdUseCase;
import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Queried once per get call, so a new view model may receive a new or a shared repository.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider;

  public SettingViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.getAndStoreAdIdUseCaseProvider = getAndStoreAdIdUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Both providers are asked again on every call, the repository first and then the use case,
    // matching the constructor's parameter order.
    return newInstance(settingRepositoryProvider.get(), getAndStoreAdIdUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GetAndStoreAdIdUseCase> getAndStoreAdIdUseCaseProvider) {
    return new SettingViewModel_Factory(settingRepositoryProvider, getAndStoreAdIdUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely and passes the two arguments straight to the constructor.
   */
  public static SettingViewModel newInstance(SettingRepository settingRepository,
      GetAndStoreAdIdUseCase getAndStoreAdIdUseCase) {
    return new SettingViewModel(settingRepository, getAndStoreAdIdUseCase);
  }
}
