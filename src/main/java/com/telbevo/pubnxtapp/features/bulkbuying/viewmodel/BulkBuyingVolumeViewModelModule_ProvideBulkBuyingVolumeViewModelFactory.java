/*
 * Supplies BulkBuyingVolumeViewModel by calling provideBulkBuyingVolumeViewModel on the
 * BulkBuyingVolumeViewModelModule given at construction. The instance get and the static provide
 * method share that single path.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulkBuyingVolumeViewModelModule_ProvideBulkBuyingVolumeViewModelFactory implements Factory<BulkBuyingVolumeViewModel> {
  /**
   * The module is asked again on every get, and this factory keeps no result.
   */
  private final BulkBuyingVolumeViewModelModule module;

  public BulkBuyingVolumeViewModelModule_ProvideBulkBuyingVolumeViewModelFactory(
      BulkBuyingVolumeViewModelModule module) {
    this.module = module;
  }

  @Override
  public BulkBuyingVolumeViewModel get() {
    return provideBulkBuyingVolumeViewModel(module);
  }

  public static BulkBuyingVolumeViewModelModule_ProvideBulkBuyingVolumeViewModelFactory create(
      BulkBuyingVolumeViewModelModule module) {
    return new BulkBuyingVolumeViewModelModule_ProvideBulkBuyingVolumeViewModelFactory(module);
  }

  public static BulkBuyingVolumeViewModel provideBulkBuyingVolumeViewModel(
      BulkBuyingVolumeViewModelModule instance) {
    // checkNotNullFromProvides makes a null return from the module throw instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBulkBuyingVolumeViewModel());
  }
}
