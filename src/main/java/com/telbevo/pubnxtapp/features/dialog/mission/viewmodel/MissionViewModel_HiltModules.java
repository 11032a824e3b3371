/*
 * Registers MissionViewModel in Hilt's view model multibinding maps. BindsModule maps the class
 * key to the injected instance, typed as ViewModel, and KeyModule puts a true entry under the same
 * key. Private constructors keep these module holders from being instantiated.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MissionViewModel_HiltModules {
  private MissionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MissionViewModel.class)
    public abstract ViewModel binds(MissionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key in this map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MissionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
