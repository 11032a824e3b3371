/*
 * Builds LoginViewModel instances for dependency injection from four providers stored at
 * construction. get() asks each provider for one value, in this order: repository, notify-setting
 * use case, volume repository, image-URL use case. It then passes them to newInstance, which calls
 * the constructor directly. create() is the static entry that wiring code uses to make the
 * factory, and newInstance also lets a caller build the view model from values it already holds.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlLoginUseCase;
import com.telbevo.pubnxtapp.domain.usecase.UpdateNotifySettingUseCase;
import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository;
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider;

  private final Provider<MyVolumeRepository> myVolumeRepositoryProvider;

  private final Provider<GetImageUrlLoginUseCase> getImageUrlLoginUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider,
      Provider<MyVolumeRepository> myVolumeRepositoryProvider,
      Provider<GetImageUrlLoginUseCase> getImageUrlLoginUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.updateNotifySettingUseCaseProvider = updateNotifySettingUseCaseProvider;
    this.myVolumeRepositoryProvider = myVolumeRepositoryProvider;
    this.getImageUrlLoginUseCaseProvider = getImageUrlLoginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call draws values from the providers again and constructs a new LoginViewModel.
    // Whether the dependencies themselves are shared between view models depends on how each
    // provider was bound.
    return newInstance(loginRepositoryProvider.get(), updateNotifySettingUseCaseProvider.get(), myVolumeRepositoryProvider.get(), getImageUrlLoginUseCaseProvider.get());
  }

  /**
   * This only stores the providers and does not call them, so no dependency is resolved until
   * get() runs.
   */
  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UpdateNotifySettingUseCase> updateNotifySettingUseCaseProvider,
      Provider<MyVolumeRepository> myVolumeRepositoryProvider,
      Provider<GetImageUrlLoginUseCase> getImageUrlLoginUseCaseProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, updateNotifySettingUseCaseProvider, myVolumeRepositoryProvider, getImageUrlLoginUseCaseProvider);
  }

  /**
   * The arguments go through unchanged in the constructor's parameter order, and no null check is
   * made here.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      UpdateNotifySettingUseCase updateNotifySettingUseCase,
      MyVolumeRepository myVolumeRepository,
      GetImageUrlLoginUseCase getImageUrlLoginUseCase) {
    return new LoginViewModel(loginRepository, updateNotifySettingUseCase, myVolumeRepository, getImageUrlLoginUseCase);
  }
}
