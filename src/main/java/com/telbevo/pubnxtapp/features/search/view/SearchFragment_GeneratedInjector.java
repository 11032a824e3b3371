/*
 * Hilt injects a SearchFragment's dependencies through this single method.
 */
package com.telbevo.pubnxtapp.features.search.view;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
