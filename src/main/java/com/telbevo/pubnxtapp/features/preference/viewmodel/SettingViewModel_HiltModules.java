/*
 * Places SettingViewModel into Hilt's class-keyed maps. BindsModule binds the injected view model
 * as a ViewModel value, and KeyModule adds a true flag under the same class key. LazyClassKey
 * avoids loading SettingViewModel until the map is queried.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingViewModel_HiltModules {
  /**
   * The outer class is only a namespace for the two modules and has no instances.
   */
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    public static boolean provide() {
      // The constant true only marks the key as present.
      return true;
    }
  }
}
