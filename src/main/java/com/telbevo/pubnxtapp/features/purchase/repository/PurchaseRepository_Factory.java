/*
 * Creates PurchaseRepository through its no-argument constructor. A new repository comes back from
 * each get or newInstance call, and create always returns one factory.
 */
package com.telbevo.pubnxtapp.features.purchase.repository;

import dagger.internal.Factory;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  @Override
  public PurchaseRepository get() {
    return newInstance();
  }

  public static PurchaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseRepository newInstance() {
    return new PurchaseRepository();
  }

  /**
   * INSTANCE is built only when the holder class is first touched, which happens inside create.
   */
  private static final class InstanceHolder {
    private static final PurchaseRepository_Factory INSTANCE = new PurchaseRepository_Factory();
  }
}
