/*
 * Declares the single entry point that injects dependencies into a WelcomeFragment.
 */
package com.telbevo.pubnxtapp.features.welcome.view;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
