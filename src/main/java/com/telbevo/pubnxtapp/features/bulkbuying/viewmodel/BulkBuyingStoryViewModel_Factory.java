/*
 * Creates BulkBuyingStoryViewModel from a TitleStoryListRepository and a RealmStoryRepository,
 * each drawn from its own Provider. get asks the providers at call time, the story list first,
 * then Realm, and passes both to newInstance, which calls the constructor. create just wraps the
 * providers in a new factory.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel;

import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository;
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulkBuyingStoryViewModel_Factory implements Factory<BulkBuyingStoryViewModel> {
  /**
   * Holding Providers defers resolving the repositories until get runs, so each call sees the
   * instance the provider's scope returns then.
   */
  private final Provider<TitleStoryListRepository> storyListRepositoryProvider;

  private final Provider<RealmStoryRepository> realmRepositoryProvider;

  public BulkBuyingStoryViewModel_Factory(
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<RealmStoryRepository> realmRepositoryProvider) {
    this.storyListRepositoryProvider = storyListRepositoryProvider;
    this.realmRepositoryProvider = realmRepositoryProvider;
  }

  @Override
  public BulkBuyingStoryViewModel get() {
    return newInstance(storyListRepositoryProvider.get(), realmRepositoryProvider.get());
  }

  public static BulkBuyingStoryViewModel_Factory create(
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<RealmStoryRepository> realmRepositoryProvider) {
    return new BulkBuyingStoryViewModel_Factory(storyListRepositoryProvider, realmRepositoryProvider);
  }

  /**
   * Parameters follow the constructor's order: story list repository, then Realm story repository.
   */
  public static BulkBuyingStoryViewModel newInstance(
      TitleStoryListRepository storyListRepository, RealmStoryRepository realmRepository) {
    return new BulkBuyingStoryViewModel(storyListRepository, realmRepository);
  }
}
