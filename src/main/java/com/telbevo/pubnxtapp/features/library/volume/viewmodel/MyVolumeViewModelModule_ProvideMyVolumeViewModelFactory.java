/*
 * Presents the module's provideMyVolumeViewModel method as a Factory, so a MyVolumeViewModel can
 * be requested from the graph. get delegates to the stored module on every call and caches nothing
 * itself.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyVolumeViewModelModule_ProvideMyVolumeViewModelFactory implements Factory<MyVolumeViewModel> {
  private final MyVolumeViewModelModule module;

  public MyVolumeViewModelModule_ProvideMyVolumeViewModelFactory(MyVolumeViewModelModule module) {
    this.module = module;
  }

  @Override
  public MyVolumeViewModel get() {
    return provideMyVolumeViewModel(module);
  }

  public static MyVolumeViewModelModule_ProvideMyVolumeViewModelFactory create(
      MyVolumeViewModelModule module) {
    return new MyVolumeViewModelModule_ProvideMyVolumeViewModelFactory(module);
  }

  public static MyVolumeViewModel provideMyVolumeViewModel(MyVolumeViewModelModule instance) {
    // Throws immediately if the module hands back null, since provides methods are not allowed to
    // return null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyVolumeViewModel());
  }
}
