/*
 * Adds SearchTagViewModel to Hilt's lazily class-keyed maps. BindsModule maps the class to the
 * injected instance, typed as ViewModel. KeyModule maps the same class to a true marker.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchTagViewModel_HiltModules {
  private SearchTagViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTagViewModel.class)
    public abstract ViewModel binds(SearchTagViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTagViewModel.class)
    public static boolean provide() {
      // Always true, so only the key being present matters.
      return true;
    }
  }
}
