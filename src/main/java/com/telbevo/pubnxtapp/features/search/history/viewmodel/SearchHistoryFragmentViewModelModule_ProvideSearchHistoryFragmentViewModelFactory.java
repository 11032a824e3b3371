/*
 * Turns SearchHistoryFragmentViewModelModule's provider method into a Dagger Factory. The module
 * is captured once, in the constructor or through create. Every get call delegates to the static
 * provide method, which asks that module for a SearchHistoryFragmentViewModel.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryFragmentViewModelModule_ProvideSearchHistoryFragmentViewModelFactory implements Factory<SearchHistoryFragmentViewModel> {
  private final SearchHistoryFragmentViewModelModule module;

  public SearchHistoryFragmentViewModelModule_ProvideSearchHistoryFragmentViewModelFactory(
      SearchHistoryFragmentViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryFragmentViewModel get() {
    return provideSearchHistoryFragmentViewModel(module);
  }

  public static SearchHistoryFragmentViewModelModule_ProvideSearchHistoryFragmentViewModelFactory create(
      SearchHistoryFragmentViewModelModule module) {
    return new SearchHistoryFragmentViewModelModule_ProvideSearchHistoryFragmentViewModelFactory(module);
  }

  public static SearchHistoryFragmentViewModel provideSearchHistoryFragmentViewModel(
      SearchHistoryFragmentViewModelModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryFragmentViewModel());
  }
}
