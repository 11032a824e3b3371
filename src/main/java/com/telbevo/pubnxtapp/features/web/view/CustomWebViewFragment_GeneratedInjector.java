/*
 * Declares the single entry point that injects dependencies into a CustomWebViewFragment.
 */
package com.telbevo.pubnxtapp.features.web.view;

public interface CustomWebViewFragment_GeneratedInjector {
  void injectCustomWebViewFragment(CustomWebViewFragment customWebViewFragment);
}
