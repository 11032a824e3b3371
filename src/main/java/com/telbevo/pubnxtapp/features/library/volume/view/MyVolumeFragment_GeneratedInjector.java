/*
 * Declares the method through which a MyVolumeFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.library.volume.view;

public interface MyVolumeFragment_GeneratedInjector {
  void injectMyVolumeFragment(MyVolumeFragment myVolumeFragment);
}
