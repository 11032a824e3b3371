/*
 * Builds GetMissionDetailUseCase objects for Dagger: the constructor only stores a
 * MissionRepository provider, and each get() call resolves that provider and hands the repository
 * to newInstance, which constructs a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMissionDetailUseCase_Factory implements Factory<GetMissionDetailUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  public GetMissionDetailUseCase_Factory(Provider<MissionRepository> missionRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public GetMissionDetailUseCase get() {
    // Resolving the provider here rather than in the constructor delays asking for the repository
    // until a use case is actually requested.
    return newInstance(missionRepositoryProvider.get());
  }

  public static GetMissionDetailUseCase_Factory create(
      Provider<MissionRepository> missionRepositoryProvider) {
    return new GetMissionDetailUseCase_Factory(missionRepositoryProvider);
  }

  public static GetMissionDetailUseCase newInstance(MissionRepository missionRepository) {
    return new GetMissionDetailUseCase(missionRepository);
  }
}
