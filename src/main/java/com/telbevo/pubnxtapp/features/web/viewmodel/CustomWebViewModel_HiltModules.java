/*
 * Registers CustomWebViewModel for class-keyed view model lookup through two map entries under the
 * same key.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomWebViewModel_HiltModules {
  private CustomWebViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    /**
     * Puts the injectable CustomWebViewModel into the map of ViewModel bindings under its class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomWebViewModel.class)
    public abstract ViewModel binds(CustomWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    /**
     * Adds a constant true under the same class key, which marks the class as a known view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
