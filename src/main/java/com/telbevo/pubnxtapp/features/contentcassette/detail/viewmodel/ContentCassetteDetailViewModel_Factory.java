/*
 * Builds ContentCassetteDetailViewModel through its constructor for Dagger. get() asks the held
 * provider for a ContentCassetteRepository and passes it to newInstance. The provider's scope
 * decides whether that repository is shared or built again for each request.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel;

import com.telbevo.pubnxtapp.features.contentcassette.repository.ContentCassetteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCassetteDetailViewModel_Factory implements Factory<ContentCassetteDetailViewModel> {
  private final Provider<ContentCassetteRepository> repositoryProvider;

  public ContentCassetteDetailViewModel_Factory(
      Provider<ContentCassetteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentCassetteDetailViewModel get() {
    // The repository is fetched from the provider before the constructor runs, and each call
    // yields a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static ContentCassetteDetailViewModel_Factory create(
      Provider<ContentCassetteRepository> repositoryProvider) {
    return new ContentCassetteDetailViewModel_Factory(repositoryProvider);
  }

  public static ContentCassetteDetailViewModel newInstance(
      ContentCassetteRepository repository) {
    return new ContentCassetteDetailViewModel(repository);
  }
}
