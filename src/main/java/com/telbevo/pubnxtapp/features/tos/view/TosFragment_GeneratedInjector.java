/*
 * Declares the hook that injects dependencies into a TosFragment.
 */
package com.telbevo.pubnxtapp.features.tos.view;

public interface TosFragment_GeneratedInjector {
  void injectTosFragment(TosFragment tosFragment);
}
