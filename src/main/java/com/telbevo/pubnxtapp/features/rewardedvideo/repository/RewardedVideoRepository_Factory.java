/*
 * Supplies RewardedVideoRepository instances through Dagger's Factory interface. get builds a new
 * repository on every call through newInstance. create always hands back one shared factory
 * object, which has no state and is created lazily through InstanceHolder.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.repository;

import dagger.internal.Factory;

public final class RewardedVideoRepository_Factory implements Factory<RewardedVideoRepository> {
  @Override
  public RewardedVideoRepository get() {
    return newInstance();
  }

  public static RewardedVideoRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardedVideoRepository newInstance() {
    return new RewardedVideoRepository();
  }

  private static final class InstanceHolder {
    private static final RewardedVideoRepository_Factory INSTANCE = new RewardedVideoRepository_Factory();
  }
}
