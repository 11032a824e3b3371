/*
 * Builds a SearchTagViewModel from a SearchTagRepository taken from a Provider. get makes a fresh
 * view model on every call. newInstance accepts the repository directly.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel;

import com.telbevo.pubnxtapp.features.search.tag.repository.SearchTagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTagViewModel_Factory implements Factory<SearchTagViewModel> {
  private final Provider<SearchTagRepository> repositoryProvider;

  public SearchTagViewModel_Factory(Provider<SearchTagRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchTagViewModel get() {
    // The provider is asked on every call, so where it is bound decides whether repositories are
    // shared.
    return newInstance(repositoryProvider.get());
  }

  public static SearchTagViewModel_Factory create(
      Provider<SearchTagRepository> repositoryProvider) {
    return new SearchTagViewModel_Factory(repositoryProvider);
  }

  public static SearchTagViewModel newInstance(SearchTagRepository repository) {
    return new SearchTagViewModel(repository);
  }
}
