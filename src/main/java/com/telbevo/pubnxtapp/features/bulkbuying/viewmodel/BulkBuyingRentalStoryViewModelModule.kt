/*
 * Dagger module that supplies the rental bulk-buying story view model, building it directly with
 * new story list and Realm story repositories.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel

import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * レンタルまとめ全巻一括購入画面のViewModelモジュールクラス
 */
@Module
@InstallIn(ViewModelComponent::class)
class BulkBuyingRentalStoryViewModelModule {

  /**
   * No scope annotation is applied, so each injection calls this again and gets new repositories.
   */
  @Provides
  fun provideBulkBuyingRentalStoryViewModel(): BulkBuyingRentalStoryViewModel =
    BulkBuyingRentalStoryViewModel(
      TitleStoryListRepository(),
      RealmStoryRepository()
    )
}
