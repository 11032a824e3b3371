/*
 * Dagger factory for the KeyModule flag of ContentCassetteDetailViewModel. Its get() and provide()
 * both delegate to KeyModule.provide(), so the value is always true.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel;

import dagger.internal.Factory;

public final class ContentCassetteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentCassetteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentCassetteDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The one factory instance is created when create() first loads this holder class, and every
   * later caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final ContentCassetteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentCassetteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
