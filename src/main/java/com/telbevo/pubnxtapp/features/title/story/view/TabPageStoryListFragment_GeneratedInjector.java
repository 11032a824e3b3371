/*
 * Declares the hook that injects dependencies into a TabPageStoryListFragment.
 */
package com.telbevo.pubnxtapp.features.title.story.view;

public interface TabPageStoryListFragment_GeneratedInjector {
  void injectTabPageStoryListFragment(TabPageStoryListFragment tabPageStoryListFragment);
}
