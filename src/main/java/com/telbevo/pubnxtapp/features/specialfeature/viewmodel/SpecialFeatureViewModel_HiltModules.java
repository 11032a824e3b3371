/*
 * Registers SpecialFeatureViewModel in Hilt's ViewModel map. BindsModule maps its class key to the
 * injected instance, and KeyModule adds a true entry under the same key to mark the class as
 * injectable.
 */
package com.telbevo.pubnxtapp.features.specialfeature.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpecialFeatureViewModel_HiltModules {
  private SpecialFeatureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; Dagger uses the parameter instance as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SpecialFeatureViewModel.class)
    public abstract ViewModel binds(SpecialFeatureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpecialFeatureViewModel.class)
    public static boolean provide() {
      // Only the key matters here, so the value is always true.
      return true;
    }
  }
}
