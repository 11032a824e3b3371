/*
 * Creates NotificationsRepository instances without dependencies. get() simply forwards to
 * newInstance(), and create() returns the lazily initialized shared factory instead of allocating
 * a new factory for each binding.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  @Override
  public NotificationsRepository get() {
    return newInstance();
  }

  public static NotificationsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsRepository newInstance() {
    return new NotificationsRepository();
  }

  private static final class InstanceHolder {
    private static final NotificationsRepository_Factory INSTANCE = new NotificationsRepository_Factory();
  }
}
