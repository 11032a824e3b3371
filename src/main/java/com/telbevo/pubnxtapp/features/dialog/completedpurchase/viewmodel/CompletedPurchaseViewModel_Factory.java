/*
 * Builds CompletedPurchaseViewModel through its constructor for Dagger. get() first obtains an
 * EpubViewerRepository from the held provider, then passes it to newInstance. Whether repeated
 * calls see the same repository depends on the provider's scoping, which this class does not
 * control.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel;

import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedPurchaseViewModel_Factory implements Factory<CompletedPurchaseViewModel> {
  private final Provider<EpubViewerRepository> epubViewerRepositoryProvider;

  public CompletedPurchaseViewModel_Factory(
      Provider<EpubViewerRepository> epubViewerRepositoryProvider) {
    this.epubViewerRepositoryProvider = epubViewerRepositoryProvider;
  }

  @Override
  public CompletedPurchaseViewModel get() {
    // A fresh view model comes out of each call; the factory itself stores only the provider.
    return newInstance(epubViewerRepositoryProvider.get());
  }

  public static CompletedPurchaseViewModel_Factory create(
      Provider<EpubViewerRepository> epubViewerRepositoryProvider) {
    return new CompletedPurchaseViewModel_Factory(epubViewerRepositoryProvider);
  }

  public static CompletedPurchaseViewModel newInstance(
      EpubViewerRepository epubViewerRepository) {
    return new CompletedPurchaseViewModel(epubViewerRepository);
  }
}
