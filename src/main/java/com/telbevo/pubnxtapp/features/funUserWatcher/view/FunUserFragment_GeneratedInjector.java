/*
 * Declares the single method a Hilt component implements to inject a FunUserFragment.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.view;

public interface FunUserFragment_GeneratedInjector {
  void injectFunUserFragment(FunUserFragment funUserFragment);
}
