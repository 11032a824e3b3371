/*
 * Hands out RewardedVideoRepository objects built by the no-argument constructor. The factory has
 * no fields, so a single instance, kept in InstanceHolder and made on first use, serves every
 * create() call.
 */
package com.telbevo.pubnxtapp.domain.repository;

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
