/*
 * Declares the hook Hilt calls to inject dependencies into a TutorialActivity.
 */
package com.telbevo.pubnxtapp.features.tutorial.view;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
