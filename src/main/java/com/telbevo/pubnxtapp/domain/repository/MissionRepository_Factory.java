/*
 * Returns new MissionRepository objects from get() and newInstance(), both using the no-argument
 * constructor. The factory holds no state, so create() hands every caller the same shared instance
 * from InstanceHolder.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class MissionRepository_Factory implements Factory<MissionRepository> {
  @Override
  public MissionRepository get() {
    return newInstance();
  }

  public static MissionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MissionRepository newInstance() {
    return new MissionRepository();
  }

  private static final class InstanceHolder {
    private static final MissionRepository_Factory INSTANCE = new MissionRepository_Factory();
  }
}
