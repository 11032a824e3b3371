/*
 * Supplies the Boolean key-map entry for MyPageViewModel by forwarding to KeyModule.provide(),
 * which always returns true.
 */
package com.telbevo.pubnxtapp.features.mypage.viewmodel;

import dagger.internal.Factory;

public final class MyPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder loads only on the first call to create(), so its one stateless instance is made
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final MyPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
