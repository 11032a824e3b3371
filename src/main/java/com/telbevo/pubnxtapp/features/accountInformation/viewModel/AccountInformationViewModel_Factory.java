/*
 * Builds AccountInformationViewModel objects from a LogoutUseCase obtained through a Provider.
 * Each get asks the provider for a use case and passes it to newInstance, which calls the
 * constructor directly. No view model is kept here.
 */
package com.telbevo.pubnxtapp.features.accountInformation.viewModel;

import com.telbevo.pubnxtapp.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInformationViewModel_Factory implements Factory<AccountInformationViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AccountInformationViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AccountInformationViewModel get() {
    return newInstance(logoutUseCaseProvider.get());
  }

  public static AccountInformationViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AccountInformationViewModel_Factory(logoutUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a LogoutUseCase can build the view model without a
   * Provider.
   */
  public static AccountInformationViewModel newInstance(LogoutUseCase logoutUseCase) {
    return new AccountInformationViewModel(logoutUseCase);
  }
}
