/*
 * Creates GetMovieCmCheckTitleUseCase objects wired to a RewardedVideoRepository. create wraps a
 * provider in a factory, get() pulls the repository from that provider on every call, and
 * newInstance performs the plain constructor call that get() and direct callers share.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.RewardedVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMovieCmCheckTitleUseCase_Factory implements Factory<GetMovieCmCheckTitleUseCase> {
  private final Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider;

  public GetMovieCmCheckTitleUseCase_Factory(
      Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider) {
    this.rewardedVideoRepositoryProvider = rewardedVideoRepositoryProvider;
  }

  @Override
  public GetMovieCmCheckTitleUseCase get() {
    return newInstance(rewardedVideoRepositoryProvider.get());
  }

  public static GetMovieCmCheckTitleUseCase_Factory create(
      Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider) {
    return new GetMovieCmCheckTitleUseCase_Factory(rewardedVideoRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider.
   */
  public static GetMovieCmCheckTitleUseCase newInstance(
      RewardedVideoRepository rewardedVideoRepository) {
    return new GetMovieCmCheckTitleUseCase(rewardedVideoRepository);
  }
}
