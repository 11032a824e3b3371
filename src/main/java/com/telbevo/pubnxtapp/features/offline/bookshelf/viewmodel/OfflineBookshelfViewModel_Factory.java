/*
 * Supplies OfflineBookshelfViewModel through its no-argument constructor. Every get returns a new
 * instance, while create always returns the same factory object.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel;

import dagger.internal.Factory;

public final class OfflineBookshelfViewModel_Factory implements Factory<OfflineBookshelfViewModel> {
  @Override
  public OfflineBookshelfViewModel get() {
    return newInstance();
  }

  public static OfflineBookshelfViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineBookshelfViewModel newInstance() {
    return new OfflineBookshelfViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE. JVM class
   * initialization then yields exactly one factory.
   */
  private static final class InstanceHolder {
    private static final OfflineBookshelfViewModel_Factory INSTANCE = new OfflineBookshelfViewModel_Factory();
  }
}
