/*
 * Declares the one method that hands a SettingsFragment its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.preference.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
