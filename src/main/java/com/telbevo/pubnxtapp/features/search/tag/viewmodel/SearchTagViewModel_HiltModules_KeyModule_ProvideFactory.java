/*
 * A stateless Dagger Factory returning KeyModule.provide's value. Because it keeps no state,
 * create reuses one instance held lazily in InstanceHolder.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel;

import dagger.internal.Factory;

public final class SearchTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static SearchTagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTagViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
