/*
 * Hilt injects a SearchTagFragment's dependencies through this single method.
 */
package com.telbevo.pubnxtapp.features.search.tag.view;

public interface SearchTagFragment_GeneratedInjector {
  void injectSearchTagFragment(SearchTagFragment searchTagFragment);
}
