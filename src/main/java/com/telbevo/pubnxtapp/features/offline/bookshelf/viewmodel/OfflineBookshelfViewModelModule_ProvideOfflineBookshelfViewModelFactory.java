/*
 * Wraps the provideOfflineBookshelfViewModel method of OfflineBookshelfViewModelModule as a Dagger
 * Factory. get delegates to the static method with the module captured at construction. The static
 * form lets a caller that already holds a module instance get the result without building a
 * factory.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineBookshelfViewModelModule_ProvideOfflineBookshelfViewModelFactory implements Factory<OfflineBookshelfViewModel> {
  /**
   * Set only in the constructor. Every get call reads it.
   */
  private final OfflineBookshelfViewModelModule module;

  public OfflineBookshelfViewModelModule_ProvideOfflineBookshelfViewModelFactory(
      OfflineBookshelfViewModelModule module) {
    this.module = module;
  }

  @Override
  public OfflineBookshelfViewModel get() {
    return provideOfflineBookshelfViewModel(module);
  }

  public static OfflineBookshelfViewModelModule_ProvideOfflineBookshelfViewModelFactory create(
      OfflineBookshelfViewModelModule module) {
    return new OfflineBookshelfViewModelModule_ProvideOfflineBookshelfViewModelFactory(module);
  }

  public static OfflineBookshelfViewModel provideOfflineBookshelfViewModel(
      OfflineBookshelfViewModelModule instance) {
    // If the module method returns null, this throws instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineBookshelfViewModel());
  }
}
