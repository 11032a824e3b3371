/*
 * Registers TitleDetailViewModel in Hilt's ViewModel map. BindsModule binds the injected instance
 * under its class key, and KeyModule adds a true entry under the same key marking it injectable.
 */
package com.telbevo.pubnxtapp.features.title.detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TitleDetailViewModel_HiltModules {
  private TitleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TitleDetailViewModel.class)
    public abstract ViewModel binds(TitleDetailViewModel vm);
  }

  /**
   * The map value is fixed, so only the presence of the key is used.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TitleDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
