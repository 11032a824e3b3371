/*
 * Registers EpubViewerViewModel in Hilt's ViewModel map under a lazy class key. BindsModule
 * exposes the instance as a ViewModel, and KeyModule adds a marker entry for the same key.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpubViewerViewModel_HiltModules {

  private EpubViewerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EpubViewerViewModel.class)
    public abstract ViewModel binds(EpubViewerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EpubViewerViewModel.class)
    public static boolean provide() {
      // Always true; the entry exists only so the class key appears in the map.
      return true;
    }
  }
}
