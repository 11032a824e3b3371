/*
 * Registers CompletedPurchaseViewModel with Hilt's view model maps under its class as the key.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompletedPurchaseViewModel_HiltModules {
  private CompletedPurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Enters the injected CompletedPurchaseViewModel as a ViewModel value under its class key, so
     * a lookup by class finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompletedPurchaseViewModel.class)
    public abstract ViewModel binds(CompletedPurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same key; the fixed value only records that the class has an entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CompletedPurchaseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
