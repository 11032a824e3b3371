/*
 * Supplies FavoriteViewModel to Dagger by calling provideFavoriteViewModel on the
 * FavoriteViewModelModule instance given at construction. Every get() calls the module again, and
 * Preconditions.checkNotNullFromProvides rejects a null result instead of passing it on.
 */
package com.telbevo.pubnxtapp.features.library.favorite.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteViewModelModule_ProvideFavoriteViewModelFactory implements Factory<FavoriteViewModel> {
  /**
   * Held for the factory's lifetime and invoked on every get().
   */
  private final FavoriteViewModelModule module;

  public FavoriteViewModelModule_ProvideFavoriteViewModelFactory(FavoriteViewModelModule module) {
    this.module = module;
  }

  @Override
  public FavoriteViewModel get() {
    return provideFavoriteViewModel(module);
  }

  public static FavoriteViewModelModule_ProvideFavoriteViewModelFactory create(
      FavoriteViewModelModule module) {
    return new FavoriteViewModelModule_ProvideFavoriteViewModelFactory(module);
  }

  public static FavoriteViewModel provideFavoriteViewModel(FavoriteViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteViewModel());
  }
}
