/*
 * Supplies UpdateNotifySettingUseCase instances backed by a SettingRepository: the provider kept
 * by the constructor is resolved on every get(), and newInstance constructs the use case from the
 * repository it returns.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotifySettingUseCase_Factory implements Factory<UpdateNotifySettingUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UpdateNotifySettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public UpdateNotifySettingUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static UpdateNotifySettingUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UpdateNotifySettingUseCase_Factory(settingRepositoryProvider);
  }

  /**
   * Also callable directly by code that already has a SettingRepository, skipping the provider.
   */
  public static UpdateNotifySettingUseCase newInstance(
      SettingRepository settingRepository) {
    return new UpdateNotifySettingUseCase(settingRepository);
  }
}
