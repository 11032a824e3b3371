/*
 * Registers TitleVolumeListViewModel under its class key in two maps: BindsModule maps the key to
 * the view model typed as ViewModel, and KeyModule puts true under the same key in a boolean map.
 */
package com.telbevo.pubnxtapp.features.title.volume.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TitleVolumeListViewModel_HiltModules {
  /**
   * Private constructor; this class only groups the two modules and is never instantiated.
   */
  private TitleVolumeListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TitleVolumeListViewModel.class)
    public abstract ViewModel binds(TitleVolumeListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TitleVolumeListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
