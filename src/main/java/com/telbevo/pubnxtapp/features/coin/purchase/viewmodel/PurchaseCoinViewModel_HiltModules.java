/*
 * Registers PurchaseCoinViewModel with Hilt's view model maps, using the class as the map key.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseCoinViewModel_HiltModules {
  private PurchaseCoinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected PurchaseCoinViewModel as a ViewModel entry, so a lookup by class finds it
     * without a hand-written binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseCoinViewModel.class)
    public abstract ViewModel binds(PurchaseCoinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same class key, marking the class as present; the value carries no other
     * data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseCoinViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
