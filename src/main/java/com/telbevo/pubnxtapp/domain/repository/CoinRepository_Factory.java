/*
 * Makes CoinRepository objects, which need no dependencies. InstanceHolder lets create() share one
 * factory, created only when it is first requested, while get() returns a new repository each
 * time.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class CoinRepository_Factory implements Factory<CoinRepository> {
  @Override
  public CoinRepository get() {
    return newInstance();
  }

  public static CoinRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoinRepository newInstance() {
    return new CoinRepository();
  }

  private static final class InstanceHolder {
    private static final CoinRepository_Factory INSTANCE = new CoinRepository_Factory();
  }
}
