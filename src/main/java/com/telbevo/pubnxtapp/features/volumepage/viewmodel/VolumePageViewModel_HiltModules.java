/*
 * Registers VolumePageViewModel for class-keyed view model lookup through two map entries under
 * the same key.
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VolumePageViewModel_HiltModules {
  private VolumePageViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    /**
     * Puts the injectable VolumePageViewModel into the map of ViewModel bindings under its class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VolumePageViewModel.class)
    public abstract ViewModel binds(VolumePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    /**
     * Adds a constant true under the same class key, which marks the class as a known view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VolumePageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
