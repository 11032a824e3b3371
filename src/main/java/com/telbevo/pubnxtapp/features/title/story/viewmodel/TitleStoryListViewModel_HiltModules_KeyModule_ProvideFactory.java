/*
 * Supplies the true value that KeyModule adds for TitleStoryListViewModel, through one shared
 * factory instance.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel;

import dagger.internal.Factory;

public final class TitleStoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() into a Boolean, which Factory<Boolean> requires.
    return provide();
  }

  public static TitleStoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TitleStoryListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared instance is built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TitleStoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TitleStoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
