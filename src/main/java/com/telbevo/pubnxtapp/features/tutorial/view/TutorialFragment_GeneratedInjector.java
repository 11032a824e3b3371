/*
 * Declares the hook Hilt calls to inject dependencies into a TutorialFragment.
 */
package com.telbevo.pubnxtapp.features.tutorial.view;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
