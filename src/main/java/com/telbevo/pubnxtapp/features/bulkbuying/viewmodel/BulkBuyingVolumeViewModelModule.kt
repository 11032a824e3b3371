/*
 * Dagger module that supplies the bulk-buying volume view model, built with a volume list
 * repository and a Realm volume repository.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel

import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * まとめ買い巻数画面のViewModelモジュールクラス
 */
@Module
@InstallIn(ViewModelComponent::class)
class BulkBuyingVolumeViewModelModule {

  /**
   * Unscoped, so each request creates a new view model and new repositories.
   */
  @Provides
  fun provideBulkBuyingVolumeViewModel(): BulkBuyingVolumeViewModel =
    BulkBuyingVolumeViewModel(
      TitleVolumeListRepository(),
      RealmVolumeRepository()
    )
}
