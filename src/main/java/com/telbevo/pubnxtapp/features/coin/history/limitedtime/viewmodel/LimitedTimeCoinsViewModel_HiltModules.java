/*
 * Registers LimitedTimeCoinsViewModel in two Dagger map multibindings, each keyed lazily by its
 * class. BindsModule maps the key to the instance, typed as ViewModel. KeyModule maps the same key
 * to true, which marks the class as present without building it.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LimitedTimeCoinsViewModel_HiltModules {
  private LimitedTimeCoinsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LimitedTimeCoinsViewModel.class)
    public abstract ViewModel binds(LimitedTimeCoinsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LimitedTimeCoinsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
