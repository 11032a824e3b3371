/*
 * Registers DuringChargeViewModel in Hilt's view model multibinding maps. BindsModule maps the
 * class key to the injected instance, typed as ViewModel, while KeyModule puts a true entry under
 * that same key. Private constructors stop anyone instantiating these holders.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DuringChargeViewModel_HiltModules {
  private DuringChargeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DuringChargeViewModel.class)
    public abstract ViewModel binds(DuringChargeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is always true; only the key's presence in the map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DuringChargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
