/*
 * Creates BulkBuyingRentalStoryViewModel from a TitleStoryListRepository and a
 * RealmStoryRepository, each taken from its own Provider. get asks both providers when it is
 * called, the story list first and Realm second, and passes the results to newInstance, which
 * calls the constructor. create only wraps the two providers in a new factory.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository;
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulkBuyingRentalStoryViewModel_Factory implements Factory<BulkBuyingRentalStoryViewModel> {
  /**
   * Providers are stored instead of resolved repositories, so each get receives whatever instance
   * the provider's scope returns at that moment.
   */
  private final Provider<TitleStoryListRepository> storyListRepositoryProvider;

  private final Provider<RealmStoryRepository> realmRepositoryProvider;

  public BulkBuyingRentalStoryViewModel_Factory(
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<RealmStoryRepository> realmRepositoryProvider) {
    this.storyListRepositoryProvider = storyListRepositoryProvider;
    this.realmRepositoryProvider = realmRepositoryProvider;
  }

  @Override
  public BulkBuyingRentalStoryViewModel get() {
    return newInstance(storyListRepositoryProvider.get(), realmRepositoryProvider.get());
  }

  public static BulkBuyingRentalStoryViewModel_Factory create(
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<RealmStoryRepository> realmRepositoryProvider) {
    return new BulkBuyingRentalStoryViewModel_Factory(storyListRepositoryProvider, realmRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: story list repository first, Realm story repository
   * second.
   */
  public static BulkBuyingRentalStoryViewModel newInstance(
      TitleStoryListRepository storyListRepository, RealmStoryRepository realmRepository) {
    return new BulkBuyingRentalStoryViewModel(storyListRepository, realmRepository);
  }
}
