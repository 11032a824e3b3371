/*
 * Supplies TitleVolumeListViewModel by delegating to a TitleVolumeListViewModelModule. create()
 * wraps the module, and get() passes that stored module to the static provide method, which calls
 * the module's provideTitleVolumeListViewModel and rejects a null result.
 */
package com.telbevo.pubnxtapp.features.title.volume.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TitleVolumeListViewModelModule_ProvideTitleVolumeListViewModelFactory implements Factory<TitleVolumeListViewModel> {
  private final TitleVolumeListViewModelModule module;

  public TitleVolumeListViewModelModule_ProvideTitleVolumeListViewModelFactory(
      TitleVolumeListViewModelModule module) {
    this.module = module;
  }

  @Override
  public TitleVolumeListViewModel get() {
    return provideTitleVolumeListViewModel(module);
  }

  public static TitleVolumeListViewModelModule_ProvideTitleVolumeListViewModelFactory create(
      TitleVolumeListViewModelModule module) {
    return new TitleVolumeListViewModelModule_ProvideTitleVolumeListViewModelFactory(module);
  }

  public static TitleVolumeListViewModel provideTitleVolumeListViewModel(
      TitleVolumeListViewModelModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideTitleVolumeListViewModel());
  }
}
