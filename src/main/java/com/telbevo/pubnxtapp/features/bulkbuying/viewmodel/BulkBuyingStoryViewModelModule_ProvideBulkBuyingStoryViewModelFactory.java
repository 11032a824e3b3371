/*
 * Supplies BulkBuyingStoryViewModel by calling provideBulkBuyingStoryViewModel on the
 * BulkBuyingStoryViewModelModule passed in at construction. The instance get and the static
 * provide share that single path.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulkBuyingStoryViewModelModule_ProvideBulkBuyingStoryViewModelFactory implements Factory<BulkBuyingStoryViewModel> {
  /**
   * The module is asked again on every get, and no result is kept.
   */
  private final BulkBuyingStoryViewModelModule module;

  public BulkBuyingStoryViewModelModule_ProvideBulkBuyingStoryViewModelFactory(
      BulkBuyingStoryViewModelModule module) {
    this.module = module;
  }

  @Override
  public BulkBuyingStoryViewModel get() {
    return provideBulkBuyingStoryViewModel(module);
  }

  public static BulkBuyingStoryViewModelModule_ProvideBulkBuyingStoryViewModelFactory create(
      BulkBuyingStoryViewModelModule module) {
    return new BulkBuyingStoryViewModelModule_ProvideBulkBuyingStoryViewModelFactory(module);
  }

  public static BulkBuyingStoryViewModel provideBulkBuyingStoryViewModel(
      BulkBuyingStoryViewModelModule instance) {
    // Throws when the module returns null rather than passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBulkBuyingStoryViewModel());
  }
}
