/*
 * Builds a SearchSuggestFragmentViewModel by taking a SearchSuggestRepository from a Provider and
 * passing it to the constructor. get creates a new view model on every call. The static
 * newInstance takes a repository the caller already holds.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel;

import com.telbevo.pubnxtapp.features.search.suggest.repository.SearchSuggestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestFragmentViewModel_Factory implements Factory<SearchSuggestFragmentViewModel> {
  private final Provider<SearchSuggestRepository> repositoryProvider;

  public SearchSuggestFragmentViewModel_Factory(
      Provider<SearchSuggestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchSuggestFragmentViewModel get() {
    // The repository is fetched when get runs, not when the factory is built, so the provider's
    // own scoping decides whether view models share one.
    return newInstance(repositoryProvider.get());
  }

  public static SearchSuggestFragmentViewModel_Factory create(
      Provider<SearchSuggestRepository> repositoryProvider) {
    return new SearchSuggestFragmentViewModel_Factory(repositoryProvider);
  }

  public static SearchSuggestFragmentViewModel newInstance(
      SearchSuggestRepository repository) {
    return new SearchSuggestFragmentViewModel(repository);
  }
}
