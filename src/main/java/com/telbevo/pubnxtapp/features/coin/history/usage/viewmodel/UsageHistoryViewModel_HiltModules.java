/*
 * Places UsageHistoryViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the instance typed as ViewModel. KeyModule maps the same key to
 * true, so the class can be found without building the view model.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsageHistoryViewModel_HiltModules {
  private UsageHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsageHistoryViewModel.class)
    public abstract ViewModel binds(UsageHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsageHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
