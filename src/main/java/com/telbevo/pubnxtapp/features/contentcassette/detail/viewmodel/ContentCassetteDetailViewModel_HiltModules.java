/*
 * Registers ContentCassetteDetailViewModel in Hilt's view model maps, keyed by its class, so that
 * Hilt can find it.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentCassetteDetailViewModel_HiltModules {
  private ContentCassetteDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model as a ViewModel value under its class key, letting Hilt's lookup
     * reach it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContentCassetteDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentCassetteDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key; only the presence of the entry matters, since the
     * value is constant.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContentCassetteDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
