package com.telbevo.pubnxtapp.features.title.volume.model

/**
 * 作品ボリューム情報のモデルクラス
 */
data class DisplayTitleVolumeInfoModel (

    /** 作品ID */
    val titleId: String,

    /**  作品名  */
    val titleName: String?

)
