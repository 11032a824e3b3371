/*
 * Wraps a SearchSuggestFragmentViewModelModule as a Dagger Factory, so the graph can get a
 * SearchSuggestFragmentViewModel from the module's provider method. get hands off to the static
 * provideSearchSuggestFragmentViewModel, which callers can also use directly without building a
 * factory.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSuggestFragmentViewModelModule_ProvideSearchSuggestFragmentViewModelFactory implements Factory<SearchSuggestFragmentViewModel> {
  private final SearchSuggestFragmentViewModelModule module;

  public SearchSuggestFragmentViewModelModule_ProvideSearchSuggestFragmentViewModelFactory(
      SearchSuggestFragmentViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchSuggestFragmentViewModel get() {
    // Nothing is cached here, so each call asks the module again and returns whatever it gives
    // back at that moment.
    return provideSearchSuggestFragmentViewModel(module);
  }

  public static SearchSuggestFragmentViewModelModule_ProvideSearchSuggestFragmentViewModelFactory create(
      SearchSuggestFragmentViewModelModule module) {
    return new SearchSuggestFragmentViewModelModule_ProvideSearchSuggestFragmentViewModelFactory(module);
  }

  public static SearchSuggestFragmentViewModel provideSearchSuggestFragmentViewModel(
      SearchSuggestFragmentViewModelModule module) {
    // A null from the module fails at once here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(module.provideSearchSuggestFragmentViewModel());
  }
}
