/*
 * Registers RewardedVideoViewModel with Hilt's view model multibindings. KeyModule puts a true
 * marker into a map keyed lazily by the class. BindsModule puts the view model itself, upcast to
 * ViewModel, into a map under the same key.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardedVideoViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RewardedVideoViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RewardedVideoViewModel.class)
    public abstract ViewModel binds(RewardedVideoViewModel vm);

    private BindsModule() {
    }
  }

  private RewardedVideoViewModel_HiltModules() {
  }
}
