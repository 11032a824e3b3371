/*
 * Dagger module that supplies the bulk-buying story view model with a story list repository and a
 * Realm story repository.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel

import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * 全巻一括購入画面のViewModelモジュールクラス
 */
@Module
@InstallIn(ViewModelComponent::class)
class BulkBuyingStoryViewModelModule {

  /**
   * Unscoped, so every injection builds a new view model with its own new repositories.
   */
  @Provides
  fun provideBulkBuyingStoryViewModel(): BulkBuyingStoryViewModel =
    BulkBuyingStoryViewModel(
      TitleStoryListRepository(),
      RealmStoryRepository()
    )
}
