/*
 * Builds HomeViewModel instances for Dagger by taking one value from each of five use-case
 * providers and passing them to the view model's constructor. The providers are fixed at
 * construction and reused on every get() call, so each call yields a new HomeViewModel. Whether
 * the use cases themselves are shared between view models depends on how each provider was bound.
 * The static create and newInstance methods let callers either wrap providers or construct
 * directly from already-resolved use cases.
 */
package com.telbevo.pubnxtapp.features.home.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetTelbeVoUserIdUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetHomeContentUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlHomeUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetMissionStatusUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetNotificationsHomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are held instead of values so that each get() call resolves its dependencies at that
   * moment, not when the factory is constructed.
   */
  private final Provider<GetNotificationsHomeUseCase> getNotificationsHomeUseCaseProvider;

  private final Provider<GetHomeContentUseCase> getHomeContentUseCaseProvider;

  private final Provider<GetMissionStatusUseCase> getMissionStatusUseCaseProvider;

  private final Provider<GetImageUrlHomeUseCase> getImageUrlHomeUseCaseProvider;

  private final Provider<GetTelbeVoUserIdUseCase> getTelbeVoUserIdUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetNotificationsHomeUseCase> getNotificationsHomeUseCaseProvider,
      Provider<GetHomeContentUseCase> getHomeContentUseCaseProvider,
      Provider<GetMissionStatusUseCase> getMissionStatusUseCaseProvider,
      Provider<GetImageUrlHomeUseCase> getImageUrlHomeUseCaseProvider,
      Provider<GetTelbeVoUserIdUseCase> getTelbeVoUserIdUseCaseProvider) {
    this.getNotificationsHomeUseCaseProvider = getNotificationsHomeUseCaseProvider;
    this.getHomeContentUseCaseProvider = getHomeContentUseCaseProvider;
    this.getMissionStatusUseCaseProvider = getMissionStatusUseCaseProvider;
    this.getImageUrlHomeUseCaseProvider = getImageUrlHomeUseCaseProvider;
    this.getTelbeVoUserIdUseCaseProvider = getTelbeVoUserIdUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves all five providers and returns a new HomeViewModel; nothing is cached
    // here.
    return newInstance(getNotificationsHomeUseCaseProvider.get(), getHomeContentUseCaseProvider.get(), getMissionStatusUseCaseProvider.get(), getImageUrlHomeUseCaseProvider.get(), getTelbeVoUserIdUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetNotificationsHomeUseCase> getNotificationsHomeUseCaseProvider,
      Provider<GetHomeContentUseCase> getHomeContentUseCaseProvider,
      Provider<GetMissionStatusUseCase> getMissionStatusUseCaseProvider,
      Provider<GetImageUrlHomeUseCase> getImageUrlHomeUseCaseProvider,
      Provider<GetTelbeVoUserIdUseCase> getTelbeVoUserIdUseCaseProvider) {
    return new HomeViewModel_Factory(getNotificationsHomeUseCaseProvider, getHomeContentUseCaseProvider, getMissionStatusUseCaseProvider, getImageUrlHomeUseCaseProvider, getTelbeVoUserIdUseCaseProvider);
  }

  /**
   * Takes already-resolved use cases and bypasses the providers, so code that already holds
   * instances can build the view model using the constructor's argument order.
   */
  public static HomeViewModel newInstance(GetNotificationsHomeUseCase getNotificationsHomeUseCase,
      GetHomeContentUseCase getHomeContentUseCase,
      GetMissionStatusUseCase getMissionStatusUseCase,
      GetImageUrlHomeUseCase getImageUrlHomeUseCase,
      GetTelbeVoUserIdUseCase getTelbeVoUserIdUseCase) {
    return new HomeViewModel(getNotificationsHomeUseCase, getHomeContentUseCase, getMissionStatusUseCase, getImageUrlHomeUseCase, getTelbeVoUserIdUseCase);
  }
}
