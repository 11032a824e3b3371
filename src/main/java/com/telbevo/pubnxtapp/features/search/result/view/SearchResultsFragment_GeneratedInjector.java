/*
 * Declares the injection entry point for a SearchResultsFragment instance's dependencies.
 */
package com.telbevo.pubnxtapp.features.search.result.view;

public interface SearchResultsFragment_GeneratedInjector {
  void injectSearchResultsFragment(SearchResultsFragment fragment);
}
