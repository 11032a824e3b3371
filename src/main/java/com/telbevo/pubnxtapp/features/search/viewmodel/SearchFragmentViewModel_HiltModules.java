/*
 * Puts SearchFragmentViewModel into Hilt's view model maps under a lazy class key. BindsModule
 * maps the class to the injected instance as a ViewModel. KeyModule maps the same class to true.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFragmentViewModel_HiltModules {
  /**
   * A holder for the two nested modules only, so it is never instantiated from outside.
   */
  private SearchFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFragmentViewModel.class)
    public abstract ViewModel binds(SearchFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFragmentViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the map entry's key carries meaning.
      return true;
    }
  }
}
