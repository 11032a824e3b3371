/*
 * Declares the method a component calls to inject a NoBackWebViewActivity's dependencies.
 */
package com.telbevo.pubnxtapp.features.login.view;

public interface NoBackWebViewActivity_GeneratedInjector {
  void injectNoBackWebViewActivity(NoBackWebViewActivity noBackWebViewActivity);
}
