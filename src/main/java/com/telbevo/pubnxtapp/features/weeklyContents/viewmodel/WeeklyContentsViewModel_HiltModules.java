/*
 * Registers WeeklyContentsViewModel for class-keyed view model lookup through two map entries
 * under the same key.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeeklyContentsViewModel_HiltModules {
  private WeeklyContentsViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    /**
     * Puts the injectable WeeklyContentsViewModel into the map of ViewModel bindings under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WeeklyContentsViewModel.class)
    public abstract ViewModel binds(WeeklyContentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    /**
     * Adds a constant true under the same class key, which marks the class as a known view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WeeklyContentsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
