/*
 * Registers SearchSuggestFragmentViewModel in Hilt's view model maps, keyed lazily by its class.
 * BindsModule maps the class to the injected instance as a ViewModel. KeyModule maps the same
 * class to true.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchSuggestFragmentViewModel_HiltModules {
  /**
   * Only holds the nested modules and cannot be instantiated from outside.
   */
  private SearchSuggestFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchSuggestFragmentViewModel.class)
    public abstract ViewModel binds(SearchSuggestFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchSuggestFragmentViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the key's presence in the map carries meaning.
      return true;
    }
  }
}
