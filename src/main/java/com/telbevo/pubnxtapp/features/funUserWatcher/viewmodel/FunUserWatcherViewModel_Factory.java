/*
 * Builds FunUserWatcherViewModel instances for Dagger from an UpdateNotifySettingUseCase provider.
 * create stores the provider once; every get obtains a use case from it and passes it to
 * newInstance, which runs the constructor.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.UpdateNotifySettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunUserWatcherViewModel_Factory implements Factory<FunUserWatcherViewModel> {
  private final Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider;

  public FunUserWatcherViewModel_Factory(
      Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider) {
    this.updateNotifySettingUseCaseProvider = updateNotifySettingUseCaseProvider;
  }

  @Override
  public FunUserWatcherViewModel get() {
    // The provider is queried on each call, so the use case is obtained again for every view model
    // under whatever scope the provider applies.
    return newInstance(updateNotifySettingUseCaseProvider.get());
  }

  public static FunUserWatcherViewModel_Factory create(
      Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider) {
    return new FunUserWatcherViewModel_Factory(updateNotifySettingUseCaseProvider);
  }

  /**
   * Static so code already holding the use case can build the view model directly, bypassing
   * providers.
   */
  public static FunUserWatcherViewModel newInstance(
      UpdateNotifySettingUseCase updateNotifySettingUseCase) {
    return new FunUserWatcherViewModel(updateNotifySettingUseCase);
  }
}
