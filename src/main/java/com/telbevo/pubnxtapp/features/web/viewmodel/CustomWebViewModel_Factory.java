/*
 * Every get() builds a new CustomWebViewModel with its no-argument constructor, and create()
 * returns one shared factory.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel;

import dagger.internal.Factory;

public final class CustomWebViewModel_Factory implements Factory<CustomWebViewModel> {
  @Override
  public CustomWebViewModel get() {
    return newInstance();
  }

  public static CustomWebViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomWebViewModel newInstance() {
    return new CustomWebViewModel();
  }

  /**
   * This holder delays building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final CustomWebViewModel_Factory INSTANCE = new CustomWebViewModel_Factory();
  }
}
