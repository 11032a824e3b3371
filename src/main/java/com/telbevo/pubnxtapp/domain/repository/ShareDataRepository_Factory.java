/*
 * Builds a new ShareDataRepository on each get() or newInstance() call. create() never allocates,
 * because the factory carries no state of its own, and it returns the one factory that
 * InstanceHolder holds.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class ShareDataRepository_Factory implements Factory<ShareDataRepository> {
  @Override
  public ShareDataRepository get() {
    return newInstance();
  }

  public static ShareDataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareDataRepository newInstance() {
    return new ShareDataRepository();
  }

  private static final class InstanceHolder {
    private static final ShareDataRepository_Factory INSTANCE = new ShareDataRepository_Factory();
  }
}
