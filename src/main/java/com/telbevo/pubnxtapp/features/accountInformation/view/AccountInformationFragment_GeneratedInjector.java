/*
 * Declares the one method through which AccountInformationFragment receives its injected
 * dependencies.
 */
package com.telbevo.pubnxtapp.features.accountInformation.view;

public interface AccountInformationFragment_GeneratedInjector {
  void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment);
}
