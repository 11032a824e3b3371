/*
 * Declares the method a component calls to inject a LoginFragment's dependencies.
 */
package com.telbevo.pubnxtapp.features.login.view;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
