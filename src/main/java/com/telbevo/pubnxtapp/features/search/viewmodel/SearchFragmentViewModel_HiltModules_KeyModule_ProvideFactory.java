/*
 * A stateless Dagger Factory of Boolean that forwards to KeyModule.provide. create always returns
 * the single instance kept in InstanceHolder.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel;

import dagger.internal.Factory;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on the first call here, which builds the shared instance once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
