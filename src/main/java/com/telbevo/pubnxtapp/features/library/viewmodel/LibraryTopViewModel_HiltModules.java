/*
 * Makes LibraryTopViewModel known to Hilt's view-model maps. BindsModule puts the injected
 * instance into a ViewModel map under its class key. KeyModule puts true under the matching key in
 * a boolean map that marks the class as present.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryTopViewModel_HiltModules {
  private LibraryTopViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryTopViewModel.class)
    public abstract ViewModel binds(LibraryTopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryTopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
