/*
 * Builds TitleInformationRepository with its no-argument constructor. create() returns one shared
 * factory from InstanceHolder, while get() makes a new repository on every call.
 */
package com.telbevo.pubnxtapp.features.title.information.repository;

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

  /**
   * The shared factory is created lazily, on the first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final TitleInformationRepository_Factory INSTANCE = new TitleInformationRepository_Factory();
  }
}
