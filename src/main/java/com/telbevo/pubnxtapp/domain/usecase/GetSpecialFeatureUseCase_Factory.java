/*
 * Provides GetSpecialFeatureUseCase objects for injection. The only state is the
 * SpecialFeatureRepository provider set in the constructor; get() resolves it on each call, and
 * newInstance turns the repository into a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.SpecialFeatureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSpecialFeatureUseCase_Factory implements Factory<GetSpecialFeatureUseCase> {
  private final Provider<SpecialFeatureRepository> specialFeatureRepositoryProvider;

  public GetSpecialFeatureUseCase_Factory(
      Provider<SpecialFeatureRepository> specialFeatureRepositoryProvider) {
    this.specialFeatureRepositoryProvider = specialFeatureRepositoryProvider;
  }

  @Override
  public GetSpecialFeatureUseCase get() {
    return newInstance(specialFeatureRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives callers a static way to obtain the factory.
   */
  public static GetSpecialFeatureUseCase_Factory create(
      Provider<SpecialFeatureRepository> specialFeatureRepositoryProvider) {
    return new GetSpecialFeatureUseCase_Factory(specialFeatureRepositoryProvider);
  }

  public static GetSpecialFeatureUseCase newInstance(
      SpecialFeatureRepository specialFeatureRepository) {
    return new GetSpecialFeatureUseCase(specialFeatureRepository);
  }
}
