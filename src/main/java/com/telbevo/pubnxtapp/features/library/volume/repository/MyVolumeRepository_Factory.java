/*
 * Makes MyVolumeRepository objects with its no-argument constructor. get returns a new repository
 * on every call, while create returns one shared factory.
 */
package com.telbevo.pubnxtapp.features.library.volume.repository;

import dagger.internal.Factory;

public final class MyVolumeRepository_Factory implements Factory<MyVolumeRepository> {
  @Override
  public MyVolumeRepository get() {
    return newInstance();
  }

  public static MyVolumeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyVolumeRepository newInstance() {
    return new MyVolumeRepository();
  }

  /**
   * The holder class delays building the singleton factory until create first needs it.
   */
  private static final class InstanceHolder {
    private static final MyVolumeRepository_Factory INSTANCE = new MyVolumeRepository_Factory();
  }
}
