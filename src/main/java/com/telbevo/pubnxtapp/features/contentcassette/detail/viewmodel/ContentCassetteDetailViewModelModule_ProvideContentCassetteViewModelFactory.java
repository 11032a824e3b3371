/*
 * Supplies ContentCassetteDetailViewModel to Dagger through the provideContentCassetteViewModel
 * method of ContentCassetteDetailViewModelModule. The module is fixed when the factory is
 * constructed. Every get() passes it to the static method, which calls the module again each time,
 * so this class never reuses an earlier view model.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentCassetteDetailViewModelModule_ProvideContentCassetteViewModelFactory implements Factory<ContentCassetteDetailViewModel> {
  private final ContentCassetteDetailViewModelModule module;

  public ContentCassetteDetailViewModelModule_ProvideContentCassetteViewModelFactory(
      ContentCassetteDetailViewModelModule module) {
    this.module = module;
  }

  @Override
  public ContentCassetteDetailViewModel get() {
    return provideContentCassetteViewModel(module);
  }

  public static ContentCassetteDetailViewModelModule_ProvideContentCassetteViewModelFactory create(
      ContentCassetteDetailViewModelModule module) {
    return new ContentCassetteDetailViewModelModule_ProvideContentCassetteViewModelFactory(module);
  }

  public static ContentCassetteDetailViewModel provideContentCassetteViewModel(
      ContentCassetteDetailViewModelModule module) {
    // If the module method returns null, the call stops here with an exception instead of giving
    // null to the object being injected.
    return Preconditions.checkNotNullFromProvides(module.provideContentCassetteViewModel());
  }
}
