package com.telbevo.pubnxtapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * FreePassBannerLink.
 *
 * @property dispFlg フリーパス潰し表示フラグ
 */
@Parcelize
data class FreePassBannerLinkModel(
    @Json(name = "disp_flg")
    val dispFlg: Boolean = false
) : Parcelable
