/*
 * Registers MaintenanceViewModel under a lazy class key. BindsModule maps that key to the injected
 * instance, typed as ViewModel. KeyModule adds a true entry under the same key to a Boolean map,
 * so that key set also lists the view model.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Module used by Hilt to bind MaintenanceViewModel into the map for HiltViewModelFactory.
 */
public final class MaintenanceViewModel_HiltModules {
  private MaintenanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
