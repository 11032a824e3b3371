/*
 * Declares the hook that injects dependencies into a TitleStoryListFragment.
 */
package com.telbevo.pubnxtapp.features.title.story.view;

public interface TitleStoryListFragment_GeneratedInjector {
  void injectTitleStoryListFragment(TitleStoryListFragment titleStoryListFragment);
}
