/*
 * Wraps KeyModule.provide, which always returns true, in a Dagger Factory of Boolean. The factory
 * keeps no fields, so create hands out one instance, built on first access through the
 * InstanceHolder idiom.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel;

import dagger.internal.Factory;

public final class SearchHistoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchHistoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchHistoryFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchHistoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchHistoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
