/*
 * Registers BulkBuyingVolumeViewModel in Dagger multibinding maps under its class key. BindsModule
 * adds the injected instance to a ViewModel map, and KeyModule adds true to a Boolean map under
 * the same key, so both maps include this class.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulkBuyingVolumeViewModel_HiltModules {
  private BulkBuyingVolumeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BulkBuyingVolumeViewModel.class)
    public abstract ViewModel binds(BulkBuyingVolumeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BulkBuyingVolumeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
