/*
 * Turns the module's provideLibraryTopViewModel method into a Factory, so the graph can obtain a
 * LibraryTopViewModel on demand. Every get delegates to the held module, so any reuse of the
 * result is decided there, not here.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryTopViewModelModule_ProvideLibraryTopViewModelFactory implements Factory<LibraryTopViewModel> {
  private final LibraryTopViewModelModule module;

  public LibraryTopViewModelModule_ProvideLibraryTopViewModelFactory(
      LibraryTopViewModelModule module) {
    this.module = module;
  }

  @Override
  public LibraryTopViewModel get() {
    return provideLibraryTopViewModel(module);
  }

  public static LibraryTopViewModelModule_ProvideLibraryTopViewModelFactory create(
      LibraryTopViewModelModule module) {
    return new LibraryTopViewModelModule_ProvideLibraryTopViewModelFactory(module);
  }

  public static LibraryTopViewModel provideLibraryTopViewModel(
      LibraryTopViewModelModule instance) {
    // Rejects a null result from the module with an exception, since provides methods may not
    // return null.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryTopViewModel());
  }
}
