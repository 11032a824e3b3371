/*
 * Dagger factory for CoinRepository, which takes no dependencies. create() always returns one
 * shared factory, but get() and newInstance() build a new repository on every call. The holder
 * class creates that shared factory the first time create() runs.
 */
package com.telbevo.pubnxtapp.features.coin.repository;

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
