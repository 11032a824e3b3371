/*
 * Wraps a SearchFragmentViewModelModule as a Dagger Factory for SearchFragmentViewModel. get hands
 * off to the static provideSearchFragmentViewModel, which calls the module's method on every
 * request and keeps no result.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentViewModelModule_ProvideSearchFragmentViewModelFactory implements Factory<SearchFragmentViewModel> {
  private final SearchFragmentViewModelModule module;

  public SearchFragmentViewModelModule_ProvideSearchFragmentViewModelFactory(
      SearchFragmentViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchFragmentViewModel get() {
    return provideSearchFragmentViewModel(module);
  }

  public static SearchFragmentViewModelModule_ProvideSearchFragmentViewModelFactory create(
      SearchFragmentViewModelModule module) {
    return new SearchFragmentViewModelModule_ProvideSearchFragmentViewModelFactory(module);
  }

  public static SearchFragmentViewModel provideSearchFragmentViewModel(
      SearchFragmentViewModelModule module) {
    // A null returned by the module is rejected here with an exception rather than handed out.
    return Preconditions.checkNotNullFromProvides(module.provideSearchFragmentViewModel());
  }
}
