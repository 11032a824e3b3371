/*
 * Supplies the Boolean map entry that KeyModule adds for AccountInformationViewModel. get boxes
 * the result of provide, which forwards to KeyModule.provide and so always yields true.
 */
package com.telbevo.pubnxtapp.features.accountInformation.viewModel;

import dagger.internal.Factory;

public final class AccountInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single stateless instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final AccountInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
