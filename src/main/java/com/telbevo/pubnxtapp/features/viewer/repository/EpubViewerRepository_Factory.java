/*
 * Dagger factory that builds a new EpubViewerRepository on every get(), needing no dependencies;
 * the factory itself is one shared instance.
 */
package com.telbevo.pubnxtapp.features.viewer.repository;

import dagger.internal.Factory;

public final class EpubViewerRepository_Factory implements Factory<EpubViewerRepository> {
  @Override
  public EpubViewerRepository get() {
    return newInstance();
  }

  public static EpubViewerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpubViewerRepository newInstance() {
    return new EpubViewerRepository();
  }

  /**
   * The holder class postpones creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final EpubViewerRepository_Factory INSTANCE = new EpubViewerRepository_Factory();
  }
}
