/*
 * Builds MissionViewModel instances for Dagger from three use-case providers kept in fields.
 * Dagger calls create once with the providers, then calls get whenever a view model is needed.
 * Each get pulls one value from every provider and passes them to newInstance, which runs the
 * constructor.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetMissionDetailUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetNotificationsDetailUseCase;
import com.telbevo.pubnxtapp.domain.usecase.JoinMissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionViewModel_Factory implements Factory<MissionViewModel> {
  /**
   * Providers are stored rather than their values, so each get obtains the use cases again under
   * whatever scope each provider applies.
   */
  private final Provider<GetMissionDetailUseCase> getMissionDetailUseCaseProvider;

  private final Provider<JoinMissionUseCase> joinMissionUseCaseProvider;

  private final Provider<GetNotificationsDetailUseCase> getNotificationsDetailUseCaseProvider;

  public MissionViewModel_Factory(
      Provider<GetMissionDetailUseCase> getMissionDetailUseCaseProvider,
      Provider<JoinMissionUseCase> joinMissionUseCaseProvider,
      Provider<GetNotificationsDetailUseCase> getNotificationsDetailUseCaseProvider) {
    this.getMissionDetailUseCaseProvider = getMissionDetailUseCaseProvider;
    this.joinMissionUseCaseProvider = joinMissionUseCaseProvider;
    this.getNotificationsDetailUseCaseProvider = getNotificationsDetailUseCaseProvider;
  }

  @Override
  public MissionViewModel get() {
    // Arguments are fetched in constructor order: mission detail, join mission, then notifications
    // detail; changing the constructor signature requires this order to match.
    return newInstance(getMissionDetailUseCaseProvider.get(), joinMissionUseCaseProvider.get(), getNotificationsDetailUseCaseProvider.get());
  }

  public static MissionViewModel_Factory create(
      Provider<GetMissionDetailUseCase> getMissionDetailUseCaseProvider,
      Provider<JoinMissionUseCase> joinMissionUseCaseProvider,
      Provider<GetNotificationsDetailUseCase> getNotificationsDetailUseCaseProvider) {
    return new MissionViewModel_Factory(getMissionDetailUseCaseProvider, joinMissionUseCaseProvider, getNotificationsDetailUseCaseProvider);
  }

  /**
   * Static so code that already holds the three use cases can build the view model without going
   * through providers.
   */
  public static MissionViewModel newInstance(GetMissionDetailUseCase getMissionDetailUseCase,
      JoinMissionUseCase joinMissionUseCase,
      GetNotificationsDetailUseCase getNotificationsDetailUseCase) {
    return new MissionViewModel(getMissionDetailUseCase, joinMissionUseCase, getNotificationsDetailUseCase);
  }
}
