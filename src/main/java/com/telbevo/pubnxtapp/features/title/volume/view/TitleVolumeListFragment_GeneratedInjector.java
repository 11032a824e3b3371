/*
 * Declares the hook that injects dependencies into a TitleVolumeListFragment.
 */
package com.telbevo.pubnxtapp.features.title.volume.view;

public interface TitleVolumeListFragment_GeneratedInjector {
  void injectTitleVolumeListFragment(TitleVolumeListFragment titleVolumeListFragment);
}
