/*
 * Adapts CustomWebViewModelModule to the Dagger Factory interface: get() forwards to the static
 * provider, which asks the module for a CustomWebViewModel on each call.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomWebViewModelModule_ProvideCustomWebViewModelFactory implements Factory<CustomWebViewModel> {
  private final CustomWebViewModelModule module;

  public CustomWebViewModelModule_ProvideCustomWebViewModelFactory(
      CustomWebViewModelModule module) {
    this.module = module;
  }

  @Override
  public CustomWebViewModel get() {
    return provideCustomWebViewModel(module);
  }

  public static CustomWebViewModelModule_ProvideCustomWebViewModelFactory create(
      CustomWebViewModelModule module) {
    return new CustomWebViewModelModule_ProvideCustomWebViewModelFactory(module);
  }

  public static CustomWebViewModel provideCustomWebViewModel(CustomWebViewModelModule module) {
    // Throws if the module's method returns null, so a missing view model fails here at lookup
    // instead of at use.
    return Preconditions.checkNotNullFromProvides(module.provideCustomWebViewModel());
  }
}
