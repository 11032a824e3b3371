/*
 * Holds one title's story detail, decoded from JSON by a Moshi generated adapter (the @Json names
 * map snake_case keys) and passed between Android components as a Parcelable. The price field
 * backs the purchasable value that IPurchasableContent exposes. Equality and hashing are written
 * by hand so that the tag array is compared by its elements rather than by reference. The helper
 * methods turn the author list and tag array into display strings, and getGetTitle feeds those
 * strings into a TitleMiniModel summary.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.title.model.AuthNewModel
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.model.DetailTagModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * ストーリーモデル
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class StoryDetailModel(
    /* タイトルID */
    @Json(name = "title_id")
    val titleId: String,
    /* 著者リスト */
    @Json(name = "author_list")
    val auth: List<AuthNewModel>,
    /* 画像URL */
    @Json(name = "extra_image_url")
    val thumbnailUrl: String?,
    /* 出版社ID */
    @Json(name = "publisher_id")
    val publisherId: Int?,
    /* 出版社名 */
    @Json(name = "publisher_name")
    val publisherName: String?,
    /* タイトル名 */
    @Json(name = "title_name")
    val titleName: String?,
    /* いいねの数 */
    @Json(name = "good_count")
    val goodCount: Int?,
    /* 詳細タグ */
    @Json(name = "detail_tag_list")
    val detailTagList: Array<DetailTagModel>?,
    /* 形式ID */
    @Json(name = "keisai_id")
    val keisaiId: Int?,
    /* 形式名 */
    @Json(name = "keisai_name")
    val keisaiName: String?,
    /* 更新状態 */
    @Json(name = "wa_updated_type")
    val storyUpdateType: Int?,
    /* お気に入りフラッグ */
    @Json(name = "is_favorite")
    val isFavorite: Boolean?,
    /* ストーリー数 */
    @Json(name = "wa_count")
    val storyCount: Int,
    /* なぞるチャレンジ完了フラッグ */
    @Json(name = "complete_charge_free_flg")
    val isChargeComplete: Boolean?,
    /* なぞるチャレンジ本日の開始時間 */
    @Json(name = "charge_free_time")
    val chargeFreeTime: ChargeFreeTimeModel?,
    /* なぞるチャレンジ回数 */
    @Json(name = "charge_free_count")
    val chargeFreeCount: Int?,
    /* チケット配布数 */
    @Json(name = "free_pass_count")
    val freePassCount: Int?,
    /* チケット期限 */
    @Json(name = "free_pass_end_at")
    val freePassEndAt: String?,
    /* このコンテンツで利用可能なチケット数 */
    @Json(name = "cp_free_count")
    val cpFreeCount: Int?,
    /* このコンテンツで利用可能なチケット期限 */
    @Json(name = "cp_free_end_at")
    val cpFreeEndAt: String?,
    /* 初めて読むなどのフラグ */
    @Json(name = "first_read_flg")
    val firstReadFlag: Boolean?,
    /* 次巻のタイトルID */
    @Json(name = "next_title_id")
    val nextTitleId: String?,
    /* 次巻の巻き数 */
    @Json(name = "next_vol_no")
    val nextVolumeNo: String?,
    /* 次巻のファイル番号 */
    @Json(name = "next_file_no")
    val nextFileNo: String?,
    /* 次巻のストーリー名 */
    @Json(name = "next_wa_name")
    val nextStoryName: String?,
    /* レンタルフラグ */
    @Json(name = "rental_flg")
    val rentalFlag: Boolean?,
    /* ストーリーリスト */
    @Json(name = "wa_list")
    val storyList: List<StoryModel>?,
    /* 表示金額 */
    val price: Int = 0,
    /* 有料フラグ */
    @Json(name = "purchase_flg")
    val purchaseFlg: Boolean?,
    /* 動画（CM）フラグ */
    @Json(name = "movie_cm_flg")
    val movieCmFlg: Boolean?
) : Parcelable, IPurchasableContent {

    /**
     * 空の値で初期化したモデル
     */
    constructor() : this(
        "", emptyList(), "", 0, "", "", 0, arrayOf(), 0, "", 0, false, 0, false, null,
        0, 0, "", 0, "", false, "", "", "", "", false, emptyList(), 0, false, null
    )

    // Returns price. Price has no @Json name, so Moshi reads it from a key named "price", and it
    // falls back to 0 when that key is absent from the JSON.
    override val value: Int
        get() = this.price

    /* 常に読める */
    val readable: Boolean
        get() = true

    // A data class compares Array properties by reference, so two models parsed from identical
    // JSON would differ on detailTagList; this override compares that array's contents instead and
    // the other fields with ==.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument or an object of any other runtime class is never equal, which also makes
        // the cast below succeed.
        if (javaClass != other?.javaClass) return false

        other as StoryDetailModel

        if (titleId != other.titleId) return false
        if (auth != other.auth) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (publisherId != other.publisherId) return false
        if (publisherName != other.publisherName) return false
        if (titleName != other.titleName) return false
        if (goodCount != other.goodCount) return false
        // Two null arrays are equal and one null array is unequal; otherwise contentEquals
        // compares the arrays element by element, in order.
        if (detailTagList != null) {
            if (other.detailTagList == null) return false
            if (!detailTagList.contentEquals(other.detailTagList)) return false
        } else if (other.detailTagList != null) return false
        if (keisaiId != other.keisaiId) return false
        if (keisaiName != other.keisaiName) return false
        if (storyUpdateType != other.storyUpdateType) return false
        if (isFavorite != other.isFavorite) return false
        if (storyCount != other.storyCount) return false
        if (isChargeComplete != other.isChargeComplete) return false
        // The null checks here give the same result as a single != comparison, because == on
        // nullable references already treats two nulls as equal.
        if (chargeFreeTime != null) {
            if (other.chargeFreeTime == null) return false
            if (chargeFreeTime != other.chargeFreeTime) return false
        } else if (other.chargeFreeTime != null) return false
        if (chargeFreeCount != other.chargeFreeCount) return false
        if (freePassCount != other.freePassCount) return false
        if (freePassEndAt != other.freePassEndAt) return false
        if (cpFreeCount != other.cpFreeCount) return false
        if (cpFreeEndAt != other.cpFreeEndAt) return false
        if (firstReadFlag != other.firstReadFlag) return false
        if (nextTitleId != other.nextTitleId) return false
        if (nextVolumeNo != other.nextVolumeNo) return false
        if (nextFileNo != other.nextFileNo) return false
        if (nextStoryName != other.nextStoryName) return false
        if (rentalFlag != other.rentalFlag) return false
        if (storyList != other.storyList) return false
        if (purchaseFlg != other.purchaseFlg) return false
        if (movieCmFlg != other.movieCmFlg) return false

        return true
    }

    // Folds each field into the running result as result = 31 * result + fieldHash, with null
    // fields adding 0. For example, a titleId hash of 5 and an auth hash of 2 give 31 * 5 + 2 =
    // 157 after the second step. The tag array uses contentHashCode, so models that are equal
    // under equals produce the same hash.
    override fun hashCode(): Int {
        var result = titleId.hashCode()
        result = 31 * result + auth.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (publisherId ?: 0).hashCode()
        result = 31 * result + (publisherName?.hashCode() ?: 0)
        result = 31 * result + (titleName?.hashCode() ?: 0)
        result = 31 * result + (goodCount ?: 0).hashCode()
        result = 31 * result + (detailTagList?.contentHashCode() ?: 0)
        result = 31 * result + (keisaiId ?: 0).hashCode()
        result = 31 * result + (keisaiName?.hashCode() ?: 0)
        result = 31 * result + (storyUpdateType ?: 0).hashCode()
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        // storyCount is a non-null Int, so its value is added directly and needs no null fallback.
        result = 31 * result + storyCount
        result = 31 * result + (isChargeComplete?.hashCode() ?: 0)
        result = 31 * result + (chargeFreeTime?.hashCode() ?: 0)
        result = 31 * result + (chargeFreeCount ?: 0).hashCode()
        result = 31 * result + (freePassCount ?: 0).hashCode()
        result = 31 * result + (freePassEndAt?.hashCode() ?: 0)
        result = 31 * result + (cpFreeCount ?: 0).hashCode()
        result = 31 * result + (cpFreeEndAt?.hashCode() ?: 0)
        result = 31 * result + (firstReadFlag?.hashCode() ?: 0)
        result = 31 * result + (nextTitleId?.hashCode() ?: 0)
        result = 31 * result + (nextVolumeNo?.hashCode() ?: 0)
        result = 31 * result + (nextFileNo?.hashCode() ?: 0)
        result = 31 * result + (nextStoryName?.hashCode() ?: 0)
        result = 31 * result + (rentalFlag?.hashCode() ?: 0)
        result = 31 * result + (storyList?.hashCode() ?: 0)
        result = 31 * result + (movieCmFlg?.hashCode() ?: 0)
        return result
    }

    /**
     * 著者リスト取得
     */
    public fun getAuthorNames(): Array<String> {
        // An empty author list yields a one-element array holding "" rather than an empty array,
        // so callers can always read element 0.
        if (auth.isNullOrEmpty()) return arrayOf("")
        // When isOneAuthor holds at this point, the list has exactly one entry, because the empty
        // case has already returned.
        return if (isOneAuthor()) {
            arrayOf(auth[0].authorName)
        } else {
            // Appending with += builds a new array each time and keeps the list order. For
            // example, authors A and B give ["A", "B"].
            var authors: Array<String> = arrayOf()
            for (i in auth) {
                authors += i.authorName
            }
            authors
        }
    }

    /**
     * 著者１人以下か？
     */
    public fun isOneAuthor(): Boolean {
        // Returns true for zero or one author; a list of two or more makes getAuthorNames copy
        // every name.
        return auth == null || auth.size <= 1
    }

    /**
     * ジャンル文字ゲット
     * @return タグ名
     */
    public fun getTagName(): String {
        // A null or empty tag array gives an empty genre string.
        if (detailTagList.isNullOrEmpty()) return ""
        return if (isOneTag()) {
            // The smart cast to a non-null array is valid here because the null case returned on
            // the line above.
            detailTagList[0].detailTagName
        } else {
            var genres: Array<String> = arrayOf()
            for (i in detailTagList) {
                genres += i.detailTagName
            }
            // Joins the names with " / " and no leading or trailing separator. For example, tags
            // Action and Drama give "Action / Drama".
            genres.joinTo(StringBuilder(), " / ").toString()
        }
    }

    /**
     * タグが一つ以下か？
     * return true : タグ１つ以下
     */
    public fun isOneTag(): Boolean {
        // Returns true for a null array or one with at most one tag, which lets getTagName return
        // the single name without joining.
        return detailTagList == null || detailTagList!!.size <= 1
    }

    /**
     * タイトルミニモデルに変換
     */
    public fun getGetTitle(): TitleMiniModel {
        // Null titleName and thumbnailUrl become "", and the author and genre values come from the
        // helpers above. The remaining arguments are the constants 0 and false, so they never
        // carry this model's data.
        return TitleMiniModel(
            titleId,
            titleName ?: "",
            getAuthorNames(),
            getTagName(),
            0,
            thumbnailUrl ?: "",
            0,
            false,
            false
        )
    }
}
