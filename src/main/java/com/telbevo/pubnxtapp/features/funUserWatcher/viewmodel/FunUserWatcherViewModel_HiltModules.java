/*
 * Registers FunUserWatcherViewModel in Hilt's view model multibinding maps. BindsModule maps the
 * class key to the injected instance, typed as ViewModel, and KeyModule places a true entry under
 * the same key. Private constructors keep these holders from being instantiated.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FunUserWatcherViewModel_HiltModules {
  private FunUserWatcherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FunUserWatcherViewModel.class)
    public abstract ViewModel binds(FunUserWatcherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence in the map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FunUserWatcherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
