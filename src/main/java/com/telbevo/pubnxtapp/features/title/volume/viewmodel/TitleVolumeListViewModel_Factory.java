/*
 * Builds TitleVolumeListViewModel for Dagger from a TitleVolumeListRepository, an
 * EpubViewerRepository and a PurchaseRepository. create() stores one provider per dependency; each
 * get() reads all three providers and hands the values to newInstance, which calls the view model
 * constructor in that same order. Callers that already hold the three objects can call newInstance
 * directly without any providers.
 */
package com.telbevo.pubnxtapp.features.title.volume.viewmodel;

import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository;
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository;
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleVolumeListViewModel_Factory implements Factory<TitleVolumeListViewModel> {
  private final Provider<TitleVolumeListRepository> repositoryProvider;

  private final Provider<EpubViewerRepository> epubViewerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public TitleVolumeListViewModel_Factory(Provider<TitleVolumeListRepository> repositoryProvider,
      Provider<EpubViewerRepository> epubViewerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.epubViewerRepositoryProvider = epubViewerRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public TitleVolumeListViewModel get() {
    // Every call asks each provider again, so the lifetimes of the three repositories are set by
    // their providers rather than by this factory.
    return newInstance(repositoryProvider.get(), epubViewerRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static TitleVolumeListViewModel_Factory create(
      Provider<TitleVolumeListRepository> repositoryProvider,
      Provider<EpubViewerRepository> epubViewerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new TitleVolumeListViewModel_Factory(repositoryProvider, epubViewerRepositoryProvider, purchaseRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor: list repository, viewer repository, then
   * purchase repository.
   */
  public static TitleVolumeListViewModel newInstance(TitleVolumeListRepository repository,
      EpubViewerRepository epubViewerRepository, PurchaseRepository purchaseRepository) {
    return new TitleVolumeListViewModel(repository, epubViewerRepository, purchaseRepository);
  }
}
