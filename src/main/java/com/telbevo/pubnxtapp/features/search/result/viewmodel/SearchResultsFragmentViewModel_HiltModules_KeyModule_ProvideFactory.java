/*
 * Presents the constant true from KeyModule.provide as a Factory of Boolean. With no fields, one
 * instance suffices, so create returns the InstanceHolder singleton that the JVM builds the first
 * time the holder class is touched.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel;

import dagger.internal.Factory;

public final class SearchResultsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultsFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchResultsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
