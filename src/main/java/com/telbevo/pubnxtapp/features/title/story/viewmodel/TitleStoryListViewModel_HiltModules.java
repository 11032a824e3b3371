/*
 * Registers TitleStoryListViewModel under its class key in two maps: BindsModule maps the key to
 * the view model typed as ViewModel, and KeyModule puts true under the same key in a boolean map.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TitleStoryListViewModel_HiltModules {
  /**
   * Private constructor; this class only groups the two modules and is never instantiated.
   */
  private TitleStoryListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TitleStoryListViewModel.class)
    public abstract ViewModel binds(TitleStoryListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TitleStoryListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
