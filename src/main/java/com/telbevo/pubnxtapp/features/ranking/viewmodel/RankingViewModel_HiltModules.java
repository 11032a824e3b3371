/*
 * Registers RankingViewModel in Hilt's class-keyed maps. BindsModule maps the class to the
 * injected view model as a ViewModel, and KeyModule maps it to true to mark the key as present.
 * LazyClassKey stores the key by name, so RankingViewModel loads only on lookup.
 */
package com.telbevo.pubnxtapp.features.ranking.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RankingViewModel_HiltModules {
  /**
   * The outer class is never instantiated and only groups the modules.
   */
  private RankingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    public abstract ViewModel binds(RankingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    public static boolean provide() {
      // Only the key's presence is used, so the value is always true.
      return true;
    }
  }
}
