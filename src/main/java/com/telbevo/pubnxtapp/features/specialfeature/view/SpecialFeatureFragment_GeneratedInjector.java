/*
 * Lets the dependency graph fill in a SpecialFeatureFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view;

public interface SpecialFeatureFragment_GeneratedInjector {
  void injectSpecialFeatureFragment(SpecialFeatureFragment specialFeatureFragment);
}
