/*
 * Builds HomeContentRepository through its empty constructor. create() returns the one factory
 * stored in InstanceHolder, whose static field is set when that nested class first loads, while
 * get() and newInstance() each return a new repository.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class HomeContentRepository_Factory implements Factory<HomeContentRepository> {
  @Override
  public HomeContentRepository get() {
    return newInstance();
  }

  public static HomeContentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeContentRepository newInstance() {
    return new HomeContentRepository();
  }

  private static final class InstanceHolder {
    private static final HomeContentRepository_Factory INSTANCE = new HomeContentRepository_Factory();
  }
}
