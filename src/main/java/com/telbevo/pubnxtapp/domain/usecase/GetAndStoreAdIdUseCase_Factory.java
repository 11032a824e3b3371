/*
 * Builds GetAndStoreAdIdUseCase with a SettingRepository from the preference feature package. The
 * stored provider is resolved lazily: create() looks nothing up, and each get() fetches a
 * repository and forwards it to newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndStoreAdIdUseCase_Factory implements Factory<GetAndStoreAdIdUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public GetAndStoreAdIdUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public GetAndStoreAdIdUseCase get() {
    // Each call yields a distinct use case, because the factory caches nothing.
    return newInstance(settingRepositoryProvider.get());
  }

  public static GetAndStoreAdIdUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new GetAndStoreAdIdUseCase_Factory(settingRepositoryProvider);
  }

  public static GetAndStoreAdIdUseCase newInstance(SettingRepository settingRepository) {
    return new GetAndStoreAdIdUseCase(settingRepository);
  }
}
