/*
 * Holds one story entry of a title, read from snake_case JSON by Moshi and passed between Android
 * components as a Parcelable. price and rentalPrice are mutable so they can be set after parsing.
 * getValue and getRentalValue expose them as the purchase and rental amounts for
 * IPurchasableContent. Sorting and the storyNumber-based defaults need storyNumber to be an
 * integer string. Equality and hashing cover the same fields, leaving out the two free flags.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcelable

import com.telbevo.pubnxtapp.common.enums.SalesType
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 話の一覧モデル
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoryModel(
    /** タイトル ID  */
    @Json(name = "title_id")
    val titleId: String,
    /** vol番号  */
    @Json(name = "vol_no")
    val volumeNumber: String,
    /** 話番号  */
    @Json(name = "file_no")
    val storyNumber: String,
    /** サムネイル URL  */
    @Json(name = "extra_image_url")
    val thumbnailUrl: String,
    /** タイトル名称（話）  */
    @Json(name = "title_wa_name")
    val titleStoryName: String,
    /** 読み方タイプ  */
    @Json(name = "disp_type")
    val displayType: Int,
    /** 販売タイプ  */
    @Json(name = "sales_type")
    val salesType: Int?,
    /** 無料パス  */
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean?,
    /** 無料フラグ  */
    @Json(name = "cp_free_flg")
    val cpFreeFlg: Boolean?,
    /** 期限切れ時刻  */
    @Json(name = "rental_limit_time")
    val rentalExpiredAt: String?,
    /** サムネイル表示フラグ  */
    @Json(name = "thumbnail_disp_flg")
    val thumbnailShowFlag: Boolean,
    /** 巻名  */
    val titleVolumeName: String = "",
    /** 金額  */
    var price: Int = 0,
    /** レンタル金額  */
    var rentalPrice: StoryRentalPriceModel?,
    /** マイブック登録フラグ  */
    val isMyBook: Boolean = false,
    /** 巻数 "-" 話数 - "_"の数字  */
    val storySequence: String = storyNumber,
    /** 話数 - "_"の数字  */
    val displayOrder: Int = storyNumber.toInt()
) : Comparable<StoryModel>, Parcelable, IPurchasableContent {

    /**
     * Passes every parameter explicitly, including displayOrder = 0, so the storyNumber.toInt()
     * default is never run on the empty storyNumber, which would throw NumberFormatException.
     * rentalPrice gets a fresh StoryRentalPriceModel rather than null.
     */
    constructor() : this(
        "", "", "", "", "", 0,
        0, false, false, "",
        thumbnailShowFlag = false, "", 0,
        rentalPrice = StoryRentalPriceModel(),
        false, "", 0
    )

    override val value: Int get() = price

    /**
     * A null rentalPrice yields 0 instead of failing, so callers always get a number.
     */
    override val rentalValue: Int get() = rentalPrice?.coin ?: 0
    override fun compareTo(other: StoryModel): Int {
        // Parses both story numbers on every call, so a non-numeric storyNumber throws
        // NumberFormatException. Ordering is numeric: "3" against "10" gives 3 - 10 = -7, so "3"
        // sorts first, where string order would put "10" first.
        return this.storyNumber.toInt() - other.storyNumber.toInt()
    }

    /**
     * True only when the parsed sales_type equals SalesType.FREE's value.
     */
    val isFree: Boolean
        get() = salesType == SalesType.FREE.value

    /**
     * Treats a missing free-pass flag as false.
     */
    val getFreePassFlg: Boolean
        get() = this.freePassFlg ?: false

    // freePassFlg and cpFreeFlg are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoryModel

        if (titleId != other.titleId) return false
        if (volumeNumber != other.volumeNumber) return false
        if (storyNumber != other.storyNumber) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (titleStoryName != other.titleStoryName) return false
        if (displayType != other.displayType) return false
        if (salesType != other.salesType) return false
        if (rentalExpiredAt != other.rentalExpiredAt) return false
        if (thumbnailShowFlag != other.thumbnailShowFlag) return false
        if (titleVolumeName != other.titleVolumeName) return false
        if (price != other.price) return false
        if (rentalPrice != other.rentalPrice) return false
        if (isMyBook != other.isMyBook) return false
        if (storySequence != other.storySequence) return false
        return displayOrder == other.displayOrder
    }

    /**
     * Folds in the same fields that equals compares, using a 31-multiplier chain. Objects that
     * differ only in freePassFlg or cpFreeFlg therefore stay equal and hash equally.
     */
    override fun hashCode(): Int {
        var result = titleId.hashCode()
        result = 31 * result + volumeNumber.hashCode()
        result = 31 * result + storyNumber.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + titleStoryName.hashCode()
        result = 31 * result + displayType
        result = 31 * result + (salesType?.hashCode() ?: 0)
        result = 31 * result + (rentalExpiredAt?.hashCode() ?: 0)
        result = 31 * result + thumbnailShowFlag.hashCode()
        result = 31 * result + titleVolumeName.hashCode()
        result = 31 * result + price
        result = 31 * result + (rentalPrice?.hashCode() ?: 0)
        result = 31 * result + isMyBook.hashCode()
        result = 31 * result + storySequence.hashCode()
        result = 31 * result + displayOrder
        return result
    }

}
