/*
 * Declares the single entry point that injects dependencies into a WeeklyContentsFragment.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view;

public interface WeeklyContentsFragment_GeneratedInjector {
  void injectWeeklyContentsFragment(WeeklyContentsFragment weeklyContentsFragment);
}
