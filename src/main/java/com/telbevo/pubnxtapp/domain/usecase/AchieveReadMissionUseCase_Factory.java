/*
 * Builds AchieveReadMissionUseCase from a MissionRepository. create() stores the provider, and
 * get() asks that provider for a repository and passes it to newInstance, which runs the use case
 * constructor.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchieveReadMissionUseCase_Factory implements Factory<AchieveReadMissionUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  public AchieveReadMissionUseCase_Factory(
      Provider<MissionRepository> missionRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public AchieveReadMissionUseCase get() {
    // The provider is consulted on every call, so whether repositories are shared depends on how
    // the provider was bound, not on this factory.
    return newInstance(missionRepositoryProvider.get());
  }

  public static AchieveReadMissionUseCase_Factory create(
      Provider<MissionRepository> missionRepositoryProvider) {
    return new AchieveReadMissionUseCase_Factory(missionRepositoryProvider);
  }

  public static AchieveReadMissionUseCase newInstance(MissionRepository missionRepository) {
    return new AchieveReadMissionUseCase(missionRepository);
  }
}
