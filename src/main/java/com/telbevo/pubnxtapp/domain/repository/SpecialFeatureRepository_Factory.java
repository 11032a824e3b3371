/*
 * Supplies SpecialFeatureRepository, which needs no inputs. get() delegates to newInstance() for a
 * fresh object every time, and create() returns the shared factory that the nested InstanceHolder
 * class creates when it is first touched.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class SpecialFeatureRepository_Factory implements Factory<SpecialFeatureRepository> {
  @Override
  public SpecialFeatureRepository get() {
    return newInstance();
  }

  public static SpecialFeatureRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialFeatureRepository newInstance() {
    return new SpecialFeatureRepository();
  }

  private static final class InstanceHolder {
    private static final SpecialFeatureRepository_Factory INSTANCE = new SpecialFeatureRepository_Factory();
  }
}
