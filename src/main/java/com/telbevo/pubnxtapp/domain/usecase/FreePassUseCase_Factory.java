/*
 * Creates FreePassUseCase from a FreePassRepository obtained through the stored provider. create()
 * and the constructor do the same thing, which is to wrap the provider, and the repository is only
 * requested when get() runs.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.FreePassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreePassUseCase_Factory implements Factory<FreePassUseCase> {
  private final Provider<FreePassRepository> freePassRepositoryProvider;

  public FreePassUseCase_Factory(Provider<FreePassRepository> freePassRepositoryProvider) {
    this.freePassRepositoryProvider = freePassRepositoryProvider;
  }

  @Override
  public FreePassUseCase get() {
    return newInstance(freePassRepositoryProvider.get());
  }

  public static FreePassUseCase_Factory create(
      Provider<FreePassRepository> freePassRepositoryProvider) {
    return new FreePassUseCase_Factory(freePassRepositoryProvider);
  }

  public static FreePassUseCase newInstance(FreePassRepository freePassRepository) {
    // This is the same construction path get() uses, so both routes produce identical wiring.
    return new FreePassUseCase(freePassRepository);
  }
}
