/*
 * Declares the hook that injects dependencies into a TabPageVolumeListFragment.
 */
package com.telbevo.pubnxtapp.features.title.volume.view;

public interface TabPageVolumeListFragment_GeneratedInjector {
  void injectTabPageVolumeListFragment(TabPageVolumeListFragment tabPageVolumeListFragment);
}
