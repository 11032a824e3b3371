package com.telbevo.pubnxtapp.features.contentcassette.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * コンテンツカセットモデル
 *
 * @property contentCassetteId コンテンツカセットID
 * @property contentCassetteName コンテンツカセット名
 * @property dispType 表示タイプ
 * @property titles タイトル一覧
 * @property isBottomAd 下部広告有無情報
 * @property adImageUrl 下部広告画像URL
 */
@Parcelize
data class ContentCassetteModel(
    /** コンテンツカセットID */
    @Json(name = "cassette_id")
    val contentCassetteId: String,
    /** コンテンツカセット名 */
    @Json(name = "cassette_name")
    val contentCassetteName: String,
    /** 表示タイプ */
    @Json(name = "disp_type")
    val dispType: Int,
    /** タイトル一覧 */
    @Json(name = "title_list")
    val titles: List<ContentCassetteTitleModel>,
    /** 下部広告有りか/true：ある,false：なし */
    var isBottomAd: Boolean?,
    /** 下部広告画像URL */
    var adImageUrl: String?
): Parcelable
