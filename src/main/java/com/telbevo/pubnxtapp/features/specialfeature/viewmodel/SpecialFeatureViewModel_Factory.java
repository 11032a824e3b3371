/*
 * Builds SpecialFeatureViewModel for Dagger by pulling a GetSpecialFeatureUseCase from its
 * provider whenever get() runs and passing it to the constructor through newInstance(); create()
 * wraps a provider in a new factory.
 */
package com.telbevo.pubnxtapp.features.specialfeature.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetSpecialFeatureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialFeatureViewModel_Factory implements Factory<SpecialFeatureViewModel> {
  private final Provider<GetSpecialFeatureUseCase> getSpecialFeatureUseCaseProvider;

  public SpecialFeatureViewModel_Factory(
      Provider<GetSpecialFeatureUseCase> getSpecialFeatureUseCaseProvider) {
    this.getSpecialFeatureUseCaseProvider = getSpecialFeatureUseCaseProvider;
  }

  @Override
  public SpecialFeatureViewModel get() {
    // The provider is asked on every call, so separate view models share one use case only if that
    // binding is scoped.
    return newInstance(getSpecialFeatureUseCaseProvider.get());
  }

  public static SpecialFeatureViewModel_Factory create(
      Provider<GetSpecialFeatureUseCase> getSpecialFeatureUseCaseProvider) {
    return new SpecialFeatureViewModel_Factory(getSpecialFeatureUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case skip the provider.
   */
  public static SpecialFeatureViewModel newInstance(
      GetSpecialFeatureUseCase getSpecialFeatureUseCase) {
    return new SpecialFeatureViewModel(getSpecialFeatureUseCase);
  }
}
