/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of Boolean. create always returns the
 * same shared instance.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel;

import dagger.internal.Factory;

public final class SearchSuggestFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchSuggestFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchSuggestFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when the holder class is first loaded on the first create call, and the
   * JVM makes that load lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final SearchSuggestFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchSuggestFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
