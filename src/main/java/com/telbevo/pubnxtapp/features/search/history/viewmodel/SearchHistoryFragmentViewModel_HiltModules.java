/*
 * Contributes SearchHistoryFragmentViewModel to Hilt's keyed view model maps. KeyModule adds a
 * true entry and BindsModule adds the view model as a ViewModel, both under a LazyClassKey for the
 * class, so the two maps can be matched by key.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchHistoryFragmentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchHistoryFragmentViewModel.class)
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
    @LazyClassKey(SearchHistoryFragmentViewModel.class)
    public abstract ViewModel binds(SearchHistoryFragmentViewModel vm);

    private BindsModule() {
    }
  }

  private SearchHistoryFragmentViewModel_HiltModules() {
  }
}
