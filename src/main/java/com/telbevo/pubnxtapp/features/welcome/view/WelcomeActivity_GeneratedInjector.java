/*
 * Declares the single entry point that injects dependencies into a WelcomeActivity.
 */
package com.telbevo.pubnxtapp.features.welcome.view;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
