/*
 * Lets Dagger obtain a SearchResultsFragmentViewModel from SearchResultsFragmentViewModelModule.
 * The factory keeps the module passed to its constructor or to create. Each get forwards to the
 * static provider method, which calls the module's provide method.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsFragmentViewModelModule_ProvideSearchResultsFragmentViewModelFactory implements Factory<SearchResultsFragmentViewModel> {
  private final SearchResultsFragmentViewModelModule module;

  public SearchResultsFragmentViewModelModule_ProvideSearchResultsFragmentViewModelFactory(
      SearchResultsFragmentViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchResultsFragmentViewModel get() {
    return provideSearchResultsFragmentViewModel(module);
  }

  public static SearchResultsFragmentViewModelModule_ProvideSearchResultsFragmentViewModelFactory create(
      SearchResultsFragmentViewModelModule module) {
    return new SearchResultsFragmentViewModelModule_ProvideSearchResultsFragmentViewModelFactory(module);
  }

  public static SearchResultsFragmentViewModel provideSearchResultsFragmentViewModel(
      SearchResultsFragmentViewModelModule instance) {
    // A null from the module causes checkNotNullFromProvides to throw instead of passing null on
    // to the dependent code.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultsFragmentViewModel());
  }
}
