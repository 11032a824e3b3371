/*
 * Adds PurchaseCoinsViewModel to two Dagger map multibindings keyed lazily by its class.
 * BindsModule binds the key to the instance as a ViewModel. KeyModule binds the same key to true,
 * recording that the class exists without creating it.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseCoinsViewModel_HiltModules {
  private PurchaseCoinsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchaseCoinsViewModel.class)
    public abstract ViewModel binds(PurchaseCoinsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchaseCoinsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
