/*
 * Declares the one method that hands a SettingActivity its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.preference.view;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
