/*
 * Supplies KeyModule's Boolean entry for BulkBuyingRentalStoryViewModel. get boxes provide's
 * result, which comes from KeyModule.provide and is always true.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;

public final class BulkBuyingRentalStoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkBuyingRentalStoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkBuyingRentalStoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the one shared, stateless instance only on the first call to create.
   */
  private static final class InstanceHolder {
    private static final BulkBuyingRentalStoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkBuyingRentalStoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
