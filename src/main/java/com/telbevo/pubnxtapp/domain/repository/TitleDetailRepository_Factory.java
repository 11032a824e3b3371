/*
 * Makes TitleDetailRepository instances with the empty constructor. create() returns one factory
 * shared by all callers and held in InstanceHolder, while each get() builds another repository.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class TitleDetailRepository_Factory implements Factory<TitleDetailRepository> {
  @Override
  public TitleDetailRepository get() {
    return newInstance();
  }

  public static TitleDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleDetailRepository newInstance() {
    return new TitleDetailRepository();
  }

  private static final class InstanceHolder {
    private static final TitleDetailRepository_Factory INSTANCE = new TitleDetailRepository_Factory();
  }
}
