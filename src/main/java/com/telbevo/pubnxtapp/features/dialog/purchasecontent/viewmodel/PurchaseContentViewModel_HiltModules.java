/*
 * Registers PurchaseContentViewModel in Hilt's view model multibinding maps. BindsModule maps the
 * class key to the injected instance, typed as ViewModel, and KeyModule adds a true entry under
 * the same key. The private constructors prevent instantiating these holders.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseContentViewModel_HiltModules {
  private PurchaseContentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchaseContentViewModel.class)
    public abstract ViewModel binds(PurchaseContentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; what counts is that the key appears in this map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseContentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
