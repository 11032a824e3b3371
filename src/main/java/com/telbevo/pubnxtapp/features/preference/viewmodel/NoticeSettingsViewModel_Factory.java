/*
 * Supplies NoticeSettingsViewModel with no dependencies. get calls newInstance, which calls the
 * no-argument constructor, so every call yields a new view model. create hands out one stateless
 * factory instance.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import dagger.internal.Factory;

public final class NoticeSettingsViewModel_Factory implements Factory<NoticeSettingsViewModel> {
  @Override
  public NoticeSettingsViewModel get() {
    return newInstance();
  }

  public static NoticeSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoticeSettingsViewModel newInstance() {
    return new NoticeSettingsViewModel();
  }

  /**
   * Deferring INSTANCE to this holder means the factory is built only when create is first called.
   */
  private static final class InstanceHolder {
    private static final NoticeSettingsViewModel_Factory INSTANCE = new NoticeSettingsViewModel_Factory();
  }
}
