/*
 * Hilt injects a SearchSuggestFragment's dependencies through this single method.
 */
package com.telbevo.pubnxtapp.features.search.suggest.view;

public interface SearchSuggestFragment_GeneratedInjector {
  void injectSearchSuggestFragment(SearchSuggestFragment searchSuggestFragment);
}
