/*
 * Adapts RewardedVideoViewModelModule's provider method to Dagger's Factory interface. The module
 * is supplied once, at construction or through create, and is reused for every call. Each get call
 * asks that module for a RewardedVideoViewModel and rejects a null result.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardedVideoViewModelModule_ProvideRewardedVideoViewModelFactory implements Factory<RewardedVideoViewModel> {
  private final RewardedVideoViewModelModule module;

  public RewardedVideoViewModelModule_ProvideRewardedVideoViewModelFactory(
      RewardedVideoViewModelModule module) {
    this.module = module;
  }

  @Override
  public RewardedVideoViewModel get() {
    return provideRewardedVideoViewModel(module);
  }

  public static RewardedVideoViewModelModule_ProvideRewardedVideoViewModelFactory create(
      RewardedVideoViewModelModule module) {
    return new RewardedVideoViewModelModule_ProvideRewardedVideoViewModelFactory(module);
  }

  public static RewardedVideoViewModel provideRewardedVideoViewModel(
      RewardedVideoViewModelModule instance) {
    // checkNotNullFromProvides throws rather than returning null when the module's method yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardedVideoViewModel());
  }
}
