/*
 * Constructs a MaintenanceViewModel from a HomeContentRepository provider. get() fetches the
 * repository and passes it to newInstance, which calls the constructor, and create() builds the
 * factory for wiring code.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel;

import com.telbevo.pubnxtapp.features.home.repository.HomeContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<HomeContentRepository> homeContentRepositoryProvider;

  public MaintenanceViewModel_Factory(
      Provider<HomeContentRepository> homeContentRepositoryProvider) {
    this.homeContentRepositoryProvider = homeContentRepositoryProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // A new view model is built on each call, using the repository the provider returns at that
    // moment.
    return newInstance(homeContentRepositoryProvider.get());
  }

  public static MaintenanceViewModel_Factory create(
      Provider<HomeContentRepository> homeContentRepositoryProvider) {
    return new MaintenanceViewModel_Factory(homeContentRepositoryProvider);
  }

  public static MaintenanceViewModel newInstance(HomeContentRepository homeContentRepository) {
    return new MaintenanceViewModel(homeContentRepository);
  }
}
