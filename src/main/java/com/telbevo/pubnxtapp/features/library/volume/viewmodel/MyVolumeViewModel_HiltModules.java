/*
 * Registers MyVolumeViewModel with Hilt's view-model lookup. BindsModule contributes the injected
 * instance to a ViewModel map keyed by its class. KeyModule contributes true under that key to a
 * boolean map that marks the class as supported.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyVolumeViewModel_HiltModules {
  private MyVolumeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyVolumeViewModel.class)
    public abstract ViewModel binds(MyVolumeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyVolumeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
