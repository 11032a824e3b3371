/*
 * Supplies FreePassRepository with no inputs. The factory itself is a lazily created singleton
 * reached through create(), but every get() constructs another repository rather than reusing one.
 */
package com.telbevo.pubnxtapp.domain.repository;

import dagger.internal.Factory;

public final class FreePassRepository_Factory implements Factory<FreePassRepository> {
  @Override
  public FreePassRepository get() {
    return newInstance();
  }

  public static FreePassRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreePassRepository newInstance() {
    return new FreePassRepository();
  }

  private static final class InstanceHolder {
    private static final FreePassRepository_Factory INSTANCE = new FreePassRepository_Factory();
  }
}
