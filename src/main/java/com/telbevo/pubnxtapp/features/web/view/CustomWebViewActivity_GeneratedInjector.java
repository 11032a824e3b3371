/*
 * Declares the single entry point that injects dependencies into a CustomWebViewActivity.
 */
package com.telbevo.pubnxtapp.features.web.view;

public interface CustomWebViewActivity_GeneratedInjector {
  void injectCustomWebViewActivity(CustomWebViewActivity customWebViewActivity);
}
