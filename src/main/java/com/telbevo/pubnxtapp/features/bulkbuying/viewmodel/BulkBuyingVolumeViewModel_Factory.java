/*
 * Creates BulkBuyingVolumeViewModel from a TitleVolumeListRepository and a RealmVolumeRepository,
 * each taken from its own Provider. get asks the providers at call time, the volume list first and
 * Realm second, and passes the results to newInstance, which calls the constructor. create only
 * wraps the providers in a new factory.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository;
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulkBuyingVolumeViewModel_Factory implements Factory<BulkBuyingVolumeViewModel> {
  /**
   * Keeping Providers defers resolving the repositories to each get, so every call gets whatever
   * the provider's scope returns then.
   */
  private final Provider<TitleVolumeListRepository> volumeListRepositoryProvider;

  private final Provider<RealmVolumeRepository> realmRepositoryProvider;

  public BulkBuyingVolumeViewModel_Factory(
      Provider<TitleVolumeListRepository> volumeListRepositoryProvider,
      Provider<RealmVolumeRepository> realmRepositoryProvider) {
    this.volumeListRepositoryProvider = volumeListRepositoryProvider;
    this.realmRepositoryProvider = realmRepositoryProvider;
  }

  @Override
  public BulkBuyingVolumeViewModel get() {
    return newInstance(volumeListRepositoryProvider.get(), realmRepositoryProvider.get());
  }

  public static BulkBuyingVolumeViewModel_Factory create(
      Provider<TitleVolumeListRepository> volumeListRepositoryProvider,
      Provider<RealmVolumeRepository> realmRepositoryProvider) {
    return new BulkBuyingVolumeViewModel_Factory(volumeListRepositoryProvider, realmRepositoryProvider);
  }

  /**
   * Arguments must follow the constructor's order: volume list repository, then Realm volume
   * repository.
   */
  public static BulkBuyingVolumeViewModel newInstance(
      TitleVolumeListRepository volumeListRepository, RealmVolumeRepository realmRepository) {
    return new BulkBuyingVolumeViewModel(volumeListRepository, realmRepository);
  }
}
