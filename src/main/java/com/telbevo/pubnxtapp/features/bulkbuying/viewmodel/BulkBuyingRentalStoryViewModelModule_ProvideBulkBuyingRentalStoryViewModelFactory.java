/*
 * Supplies BulkBuyingRentalStoryViewModel by handing off to the
 * BulkBuyingRentalStoryViewModelModule passed to the constructor. Both get and the static provide
 * method end in the module's provideBulkBuyingRentalStoryViewModel, so the module alone decides
 * how the view model is built.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulkBuyingRentalStoryViewModelModule_ProvideBulkBuyingRentalStoryViewModelFactory implements Factory<BulkBuyingRentalStoryViewModel> {
  /**
   * The module whose provider method runs on every get. This class caches nothing.
   */
  private final BulkBuyingRentalStoryViewModelModule module;

  public BulkBuyingRentalStoryViewModelModule_ProvideBulkBuyingRentalStoryViewModelFactory(
      BulkBuyingRentalStoryViewModelModule module) {
    this.module = module;
  }

  @Override
  public BulkBuyingRentalStoryViewModel get() {
    return provideBulkBuyingRentalStoryViewModel(module);
  }

  public static BulkBuyingRentalStoryViewModelModule_ProvideBulkBuyingRentalStoryViewModelFactory create(
      BulkBuyingRentalStoryViewModelModule module) {
    return new BulkBuyingRentalStoryViewModelModule_ProvideBulkBuyingRentalStoryViewModelFactory(module);
  }

  public static BulkBuyingRentalStoryViewModel provideBulkBuyingRentalStoryViewModel(
      BulkBuyingRentalStoryViewModelModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null view model never goes
    // back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBulkBuyingRentalStoryViewModel());
  }
}
