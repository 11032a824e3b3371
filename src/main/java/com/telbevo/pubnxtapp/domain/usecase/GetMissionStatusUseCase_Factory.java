/*
 * Supplies GetMissionStatusUseCase instances through Dagger's Factory interface; the
 * MissionRepository provider stays unresolved until get() runs, and its result then goes through
 * newInstance into a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMissionStatusUseCase_Factory implements Factory<GetMissionStatusUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  public GetMissionStatusUseCase_Factory(Provider<MissionRepository> missionRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public GetMissionStatusUseCase get() {
    // Each call yields a separate use case object, because newInstance always calls the
    // constructor; whether the repository is shared depends on the provider.
    return newInstance(missionRepositoryProvider.get());
  }

  public static GetMissionStatusUseCase_Factory create(
      Provider<MissionRepository> missionRepositoryProvider) {
    return new GetMissionStatusUseCase_Factory(missionRepositoryProvider);
  }

  public static GetMissionStatusUseCase newInstance(MissionRepository missionRepository) {
    return new GetMissionStatusUseCase(missionRepository);
  }
}
