/*
 * Registers BulkBuyingRentalStoryViewModel in Dagger multibinding maps under its class key.
 * BindsModule adds the injected instance to a map of ViewModel values, and KeyModule adds true to
 * a map of Boolean values under the same key, so both maps name this class.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulkBuyingRentalStoryViewModel_HiltModules {
  private BulkBuyingRentalStoryViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BulkBuyingRentalStoryViewModel.class)
    public abstract ViewModel binds(BulkBuyingRentalStoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BulkBuyingRentalStoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
