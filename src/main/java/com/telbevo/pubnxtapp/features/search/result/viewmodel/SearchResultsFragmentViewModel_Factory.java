/*
 * Produces SearchResultsFragmentViewModel objects for Dagger. get fetches a
 * SearchResultsRepository from the stored Provider and passes it to newInstance. newInstance calls
 * the view model constructor directly and can also be used without a provider.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel;

import com.telbevo.pubnxtapp.features.search.result.repository.SearchResultsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsFragmentViewModel_Factory implements Factory<SearchResultsFragmentViewModel> {
  private final Provider<SearchResultsRepository> repositoryProvider;

  public SearchResultsFragmentViewModel_Factory(
      Provider<SearchResultsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultsFragmentViewModel get() {
    // A fresh provider lookup happens on each call, so the repository binding's scope determines
    // whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static SearchResultsFragmentViewModel_Factory create(
      Provider<SearchResultsRepository> repositoryProvider) {
    return new SearchResultsFragmentViewModel_Factory(repositoryProvider);
  }

  public static SearchResultsFragmentViewModel newInstance(SearchResultsRepository repository) {
    return new SearchResultsFragmentViewModel(repository);
  }
}
