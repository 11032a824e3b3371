/*
 * Supplies TitleStoryListViewModel by delegating to a TitleStoryListViewModelModule. create()
 * wraps the module, and get() passes that stored module to the static provide method, which calls
 * the module's provideTitleVolumeListViewModel and rejects a null result.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TitleStoryListViewModelModule_ProvideTitleVolumeListViewModelFactory implements Factory<TitleStoryListViewModel> {
  private final TitleStoryListViewModelModule module;

  public TitleStoryListViewModelModule_ProvideTitleVolumeListViewModelFactory(
      TitleStoryListViewModelModule module) {
    this.module = module;
  }

  @Override
  public TitleStoryListViewModel get() {
    return provideTitleVolumeListViewModel(module);
  }

  public static TitleStoryListViewModelModule_ProvideTitleVolumeListViewModelFactory create(
      TitleStoryListViewModelModule module) {
    return new TitleStoryListViewModelModule_ProvideTitleVolumeListViewModelFactory(module);
  }

  public static TitleStoryListViewModel provideTitleVolumeListViewModel(
      TitleStoryListViewModelModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideTitleVolumeListViewModel());
  }
}
