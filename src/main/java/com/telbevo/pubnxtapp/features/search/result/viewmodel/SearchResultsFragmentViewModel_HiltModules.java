/*
 * Adds SearchResultsFragmentViewModel to Hilt's view model multibinding maps under a LazyClassKey
 * for the class. KeyModule contributes a true marker and BindsModule contributes the view model
 * typed as ViewModel. Private constructors keep either holder from being instantiated from
 * outside.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchResultsFragmentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchResultsFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchResultsFragmentViewModel.class)
    public abstract ViewModel binds(SearchResultsFragmentViewModel vm);

    private BindsModule() {
    }
  }

  private SearchResultsFragmentViewModel_HiltModules() {
  }
}
