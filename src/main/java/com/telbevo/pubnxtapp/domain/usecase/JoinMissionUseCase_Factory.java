/*
 * Supplies JoinMissionUseCase instances for injection: the MissionRepository provider stored at
 * construction is resolved on each get(), and the repository is passed to newInstance to build the
 * use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinMissionUseCase_Factory implements Factory<JoinMissionUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  public JoinMissionUseCase_Factory(Provider<MissionRepository> missionRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public JoinMissionUseCase get() {
    // Nothing is cached, so each call gives a new use case.
    return newInstance(missionRepositoryProvider.get());
  }

  public static JoinMissionUseCase_Factory create(
      Provider<MissionRepository> missionRepositoryProvider) {
    return new JoinMissionUseCase_Factory(missionRepositoryProvider);
  }

  public static JoinMissionUseCase newInstance(MissionRepository missionRepository) {
    return new JoinMissionUseCase(missionRepository);
  }
}
