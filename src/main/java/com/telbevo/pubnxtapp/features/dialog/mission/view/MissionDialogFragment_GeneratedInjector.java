/*
 * Declares the single method a Hilt component implements to inject a MissionDialogFragment.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view;

public interface MissionDialogFragment_GeneratedInjector {
  void injectMissionDialogFragment(MissionDialogFragment missionDialogFragment);
}
