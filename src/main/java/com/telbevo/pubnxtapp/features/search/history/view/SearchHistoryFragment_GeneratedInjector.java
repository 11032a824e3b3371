/*
 * Declares the injection entry point for a SearchHistoryFragment instance's dependencies.
 */
package com.telbevo.pubnxtapp.features.search.history.view;

public interface SearchHistoryFragment_GeneratedInjector {
  void injectSearchHistoryFragment(SearchHistoryFragment fragment);
}
