/*
 * Builds LogoutUseCase objects that need an AccountRepository; get() resolves the stored provider
 * on each call, and newInstance constructs the use case from the result.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only the provider is kept, so no AccountRepository is requested until get() runs.
   */
  public LogoutUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LogoutUseCase_Factory(accountRepositoryProvider);
  }

  public static LogoutUseCase newInstance(AccountRepository accountRepository) {
    return new LogoutUseCase(accountRepository);
  }
}
