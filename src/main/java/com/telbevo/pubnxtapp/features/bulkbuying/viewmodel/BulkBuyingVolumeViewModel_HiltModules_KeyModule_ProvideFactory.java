/*
 * Supplies KeyModule's Boolean entry for BulkBuyingVolumeViewModel. get boxes provide's result,
 * which forwards to KeyModule.provide and is always true.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;

public final class BulkBuyingVolumeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkBuyingVolumeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkBuyingVolumeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared instance only on the first call to create.
   */
  private static final class InstanceHolder {
    private static final BulkBuyingVolumeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkBuyingVolumeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
