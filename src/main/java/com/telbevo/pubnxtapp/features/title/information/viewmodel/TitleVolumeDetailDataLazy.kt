package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel

/**
 * TitleVolumeDetailData for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleVolumeDetailDataLazy = object : Function0<VolumeDetailModel> {
  /**
   * Create an empty VolumeDetailModel, assigned to {@code _titleVolumeDetailData}
   * Lazy after first accessing thereafter.
   *
   * @return new VolumeDetailModel for _titleVolumeDetailData
   */
  override fun invoke(): VolumeDetailModel = VolumeDetailModel()
}
