/*
 * Declares the method a component calls to inject a NoBackWebViewFragment's dependencies.
 */
package com.telbevo.pubnxtapp.features.login.view;

public interface NoBackWebViewFragment_GeneratedInjector {
  void injectNoBackWebViewFragment(NoBackWebViewFragment noBackWebViewFragment);
}
