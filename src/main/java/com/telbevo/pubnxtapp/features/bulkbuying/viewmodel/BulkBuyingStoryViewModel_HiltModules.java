/*
 * Registers BulkBuyingStoryViewModel in Dagger multibinding maps keyed by its class. BindsModule
 * adds the injected instance to a ViewModel map, and KeyModule adds true to a Boolean map under
 * the same key, so both maps list this class.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulkBuyingStoryViewModel_HiltModules {
  private BulkBuyingStoryViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BulkBuyingStoryViewModel.class)
    public abstract ViewModel binds(BulkBuyingStoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BulkBuyingStoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
