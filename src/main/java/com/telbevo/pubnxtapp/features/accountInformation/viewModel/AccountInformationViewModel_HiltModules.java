/*
 * Registers AccountInformationViewModel in two Dagger multibinding maps under its class key.
 * BindsModule puts the injected instance into a map of ViewModel values, and KeyModule puts true
 * into a map of Boolean values under the same key, so both maps list this class.
 */
package com.telbevo.pubnxtapp.features.accountInformation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountInformationViewModel_HiltModules {
  private AccountInformationViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AccountInformationViewModel.class)
    public abstract ViewModel binds(AccountInformationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AccountInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
