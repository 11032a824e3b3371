/*
 * Builds SettingRepository with its no-argument constructor. get and newInstance both return a new
 * object on each call, and create returns one shared factory because the factory has no fields.
 */
package com.telbevo.pubnxtapp.features.preference.repository;

import dagger.internal.Factory;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  @Override
  public SettingRepository get() {
    return newInstance();
  }

  public static SettingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingRepository newInstance() {
    return new SettingRepository();
  }

  /**
   * The shared factory is created lazily on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SettingRepository_Factory INSTANCE = new SettingRepository_Factory();
  }
}
