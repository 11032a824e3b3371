/*
 * Every get() builds a new VolumePageViewModel with its no-argument constructor, and create()
 * returns one shared factory.
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel;

import dagger.internal.Factory;

public final class VolumePageViewModel_Factory implements Factory<VolumePageViewModel> {
  @Override
  public VolumePageViewModel get() {
    return newInstance();
  }

  public static VolumePageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VolumePageViewModel newInstance() {
    return new VolumePageViewModel();
  }

  /**
   * This holder delays building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final VolumePageViewModel_Factory INSTANCE = new VolumePageViewModel_Factory();
  }
}
