/*
 * Supplies KeyModule's Boolean entry for BulkBuyingStoryViewModel. get boxes provide's result,
 * which comes from KeyModule.provide and is always true.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;

public final class BulkBuyingStoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkBuyingStoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkBuyingStoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the one shared instance only when create first needs it.
   */
  private static final class InstanceHolder {
    private static final BulkBuyingStoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkBuyingStoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
