/*
 * Lets the dependency graph fill in a SplashActivity's injected members.
 */
package com.telbevo.pubnxtapp.features.splash.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
