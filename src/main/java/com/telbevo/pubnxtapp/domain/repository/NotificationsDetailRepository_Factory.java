/*
 * Provides NotificationsDetailRepository, which takes no constructor arguments. Because the
 * factory holds no state, create() returns one shared copy kept in InstanceHolder, while get()
 * delegates to newInstance() and so creates a new repository on every call.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class NotificationsDetailRepository_Factory implements Factory<NotificationsDetailRepository> {
  @Override
  public NotificationsDetailRepository get() {
    return newInstance();
  }

  public static NotificationsDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsDetailRepository newInstance() {
    return new NotificationsDetailRepository();
  }

  private static final class InstanceHolder {
    private static final NotificationsDetailRepository_Factory INSTANCE = new NotificationsDetailRepository_Factory();
  }
}
