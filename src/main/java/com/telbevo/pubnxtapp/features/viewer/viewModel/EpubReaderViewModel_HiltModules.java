/*
 * Registers EpubReaderViewModel in Hilt's ViewModel map under a lazy class key. BindsModule
 * exposes the instance as a ViewModel, and KeyModule adds a marker entry for the same key.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpubReaderViewModel_HiltModules {

  private EpubReaderViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EpubReaderViewModel.class)
    public abstract ViewModel binds(EpubReaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EpubReaderViewModel.class)
    public static boolean provide() {
      // The value is always true and serves only to mark that the key is present.
      return true;
    }
  }
}
