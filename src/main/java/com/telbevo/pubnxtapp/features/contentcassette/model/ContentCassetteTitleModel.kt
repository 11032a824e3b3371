/*
 * Holds one title entry of a content cassette, with fields mapped from the JSON keys in the Moshi
 * annotations, and is Parcelable so it can be passed between Android components. Its computed
 * properties derive a reduced TitleMiniModel and a single display string of author names from the
 * stored fields.
 */
package com.telbevo.pubnxtapp.features.contentcassette.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * コンテンツカセット毎のタイトル情報モデル
 *
 * @property titleId タイトルID
 * @property titleName タイトル名
 * @property genre ジャンル名
 * @property authorName 作者名
 * @property thumbnailUrl サムネイルイメージURL
 * @property isChargeFree 無料フラグ
 * @property getTitle タイトルモデル(簡易版)
 */
@Parcelize
data class ContentCassetteTitleModel(
    /** タイトルID */
    @Json(name = "title_id")
    val titleId: String,
    /** タイトル名 */
    @Json(name = "title_name")
    val titleName: String,
    /** ジャンル名 */
    @Json(name = "genre_name")
    val genre: String,
    /** 作者名 */
    @Json(name = "author_name")
    val authorName: Array<String>,
    /** サムネイルイメージURL */
    @Json(name = "extra_image_url")
    val thumbnailUrl: String,
    /** 更新タイプ */
    @Json(name = "update_type")
    val updateType: Int,
    /** 無料フラグ */
    @Json(name = "charge_free_flg")
    val isChargeFree: Boolean,
    /** フリーパスフラグ */
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean?,
    /** フリーパス数 */
    @Json(name = "free_pass_count")
    val freePassCount: Int?,
    /** フリーパス終了日時 */
    @Json(name = "free_pass_end_at")
    val freePassEndAt: String?,
    /** CP無料フラグ */
    @Json(name = "cp_free_flg")
    val cpFreeFlg: Boolean?,
    /** CP無料数 */
    @Json(name = "cp_free_count")
    val cpFreeCount: Int?,
    /** CP無料終了日時 */
    @Json(name = "cp_free_end_at")
    val cpFreeEndAt: String?,
    /** 作品紹介文 */
    @Json(name = "abst")
    val abst: String?,
    /** サムネイルイメージの高さ比率 */
    @Json(name = "image_height_ratio")
    val imageHeightRatio: Float?
): Parcelable {

    /**
     * A new TitleMiniModel is built on every access. Two of its fields are passed as null and one
     * as 0, and a missing free pass flag becomes false.
     */
    val getTitle: TitleMiniModel
        get() = TitleMiniModel(
            titleId,
            titleName,
            null,
            null,
            0,
            thumbnailUrl,
            updateType,
            isChargeFree,
            freePassFlg ?: false
        )

    /** 作者名(半角スラッシュ連結文字列) */
    val authorNames: String
        get() {
            // An empty author array falls through and yields an empty string.
            if (authorName.isNotEmpty()) {
                // A single author is returned as is, without any separator.
                if (isOneAuthor) return authorName[0]
                // The fold copies the authors into a new array with the same contents and order.
                val names = authorName.fold(arrayOf<String>()) { acc, s ->  acc + s }
                // Joins the names with " / ", so ["A", "B"] gives "A / B".
                return names.joinTo(java.lang.StringBuilder(), " / ").toString()
            }
            return ""
        }

    /** 作者が１名かチェック */
    val isOneAuthor: Boolean
        get() = authorName.size <= 1
}
