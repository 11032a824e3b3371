/*
 * Supplies a MaintenanceViewModel by calling provideMaintenanceViewModel on a module instance kept
 * from construction. Both get() and the static helper go through that one call, so every request
 * asks the module again.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenanceViewModelModule_ProvideMaintenanceViewModelFactory implements Factory<MaintenanceViewModel> {
  private final MaintenanceViewModelModule module;

  public MaintenanceViewModelModule_ProvideMaintenanceViewModelFactory(
      MaintenanceViewModelModule module) {
    this.module = module;
  }

  @Override
  public MaintenanceViewModel get() {
    return provideMaintenanceViewModel(module);
  }

  public static MaintenanceViewModelModule_ProvideMaintenanceViewModelFactory create(
      MaintenanceViewModelModule module) {
    return new MaintenanceViewModelModule_ProvideMaintenanceViewModelFactory(module);
  }

  public static MaintenanceViewModel provideMaintenanceViewModel(
      MaintenanceViewModelModule instance) {
    // If the module's method returns null, this throws instead of handing null on, because a
    // provides method must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaintenanceViewModel());
  }
}
