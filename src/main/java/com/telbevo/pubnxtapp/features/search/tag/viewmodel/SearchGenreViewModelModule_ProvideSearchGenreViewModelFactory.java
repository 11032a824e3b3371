/*
 * Adapts a SearchGenreViewModelModule into a Dagger Factory that yields a SearchTagViewModel. Both
 * get and the static provideSearchGenreViewModel call the module's provideSearchGenreViewModel, so
 * each call returns whatever the module produces then.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGenreViewModelModule_ProvideSearchGenreViewModelFactory implements Factory<SearchTagViewModel> {
  private final SearchGenreViewModelModule module;

  public SearchGenreViewModelModule_ProvideSearchGenreViewModelFactory(
      SearchGenreViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchTagViewModel get() {
    return provideSearchGenreViewModel(module);
  }

  public static SearchGenreViewModelModule_ProvideSearchGenreViewModelFactory create(
      SearchGenreViewModelModule module) {
    return new SearchGenreViewModelModule_ProvideSearchGenreViewModelFactory(module);
  }

  public static SearchTagViewModel provideSearchGenreViewModel(
      SearchGenreViewModelModule module) {
    // Throws instead of passing on a null from the module's method.
    return Preconditions.checkNotNullFromProvides(module.provideSearchGenreViewModel());
  }
}
