/*
 * Makes a SearchFragmentViewModel from a SearchRepository supplied by a Provider. get builds a new
 * view model per call. The static newInstance takes a repository the caller already has.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel;

import com.telbevo.pubnxtapp.features.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentViewModel_Factory implements Factory<SearchFragmentViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchFragmentViewModel_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchFragmentViewModel get() {
    // The repository comes from the provider at call time, so its binding's scope decides whether
    // instances share one.
    return newInstance(repositoryProvider.get());
  }

  public static SearchFragmentViewModel_Factory create(
      Provider<SearchRepository> repositoryProvider) {
    return new SearchFragmentViewModel_Factory(repositoryProvider);
  }

  public static SearchFragmentViewModel newInstance(SearchRepository repository) {
    return new SearchFragmentViewModel(repository);
  }
}
