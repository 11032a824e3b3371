/*
 * Produces TitleInformationRepository through its no-argument constructor. The stateless factory
 * is kept as a single instance in InstanceHolder and returned by every create() call, while get()
 * and newInstance() return a new repository each time.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class TitleInformationRepository_Factory implements Factory<TitleInformationRepository> {
  @Override
  public TitleInformationRepository get() {
    return newInstance();
  }

  public static TitleInformationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleInformationRepository newInstance() {
    return new TitleInformationRepository();
  }

  private static final class InstanceHolder {
    private static final TitleInformationRepository_Factory INSTANCE = new TitleInformationRepository_Factory();
  }
}
