/*
 * Produces AccountRepository instances through the no-argument constructor. create() always
 * returns the single factory held by InstanceHolder, yet each get() or newInstance() call builds a
 * new repository.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    return newInstance();
  }

  public static AccountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRepository newInstance() {
    return new AccountRepository();
  }

  private static final class InstanceHolder {
    private static final AccountRepository_Factory INSTANCE = new AccountRepository_Factory();
  }
}
