/*
 * Creates SearchHistoryFragmentViewModel instances for Dagger by handing the constructor a
 * SearchHistoryRepository obtained from the stored Provider. The static newInstance lets callers
 * that already hold a repository skip the provider.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel;

import com.telbevo.pubnxtapp.features.search.history.repository.SearchHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryFragmentViewModel_Factory implements Factory<SearchHistoryFragmentViewModel> {
  private final Provider<SearchHistoryRepository> repositoryProvider;

  public SearchHistoryFragmentViewModel_Factory(
      Provider<SearchHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryFragmentViewModel get() {
    // The provider is consulted once per get, so the repository's scoping, not this factory,
    // decides whether view models share it.
    return newInstance(repositoryProvider.get());
  }

  public static SearchHistoryFragmentViewModel_Factory create(
      Provider<SearchHistoryRepository> repositoryProvider) {
    return new SearchHistoryFragmentViewModel_Factory(repositoryProvider);
  }

  public static SearchHistoryFragmentViewModel newInstance(SearchHistoryRepository repository) {
    return new SearchHistoryFragmentViewModel(repository);
  }
}
