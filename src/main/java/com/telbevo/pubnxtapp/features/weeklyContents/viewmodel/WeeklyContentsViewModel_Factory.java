/*
 * Every get() builds a new WeeklyContentsViewModel with its no-argument constructor, and create()
 * returns one shared, stateless factory.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel;

import dagger.internal.Factory;

public final class WeeklyContentsViewModel_Factory implements Factory<WeeklyContentsViewModel> {
  @Override
  public WeeklyContentsViewModel get() {
    return newInstance();
  }

  public static WeeklyContentsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeeklyContentsViewModel newInstance() {
    return new WeeklyContentsViewModel();
  }

  /**
   * This holder delays building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final WeeklyContentsViewModel_Factory INSTANCE = new WeeklyContentsViewModel_Factory();
  }
}
