/*
 * Holds the reading-info response for one content item. Moshi's generated adapter fills it from
 * JSON using the snake_case keys, and Parcelable lets it travel in a Bundle or Intent. A Parcel
 * has no field names, so writeToParcel and the Parcel constructor must handle fields in exactly
 * the same order. Adding or moving a field on one side only shifts every later read. Nullable
 * strings rely on writeString storing null itself.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 読書情報を取得するレスポンスモデル
 */
@JsonClass(generateAdapter = true)
data class ReadingInfoModel(
  /** 通し番号 */
  @Json(name = "seq")
  val sequence: String,

  /** コンテンツ名 */
  @Json(name = "content_name")
  val contentName: String,

  /** 閲覧フラグ */
  val readable: Boolean,

  /** ゲストID */
  @Json(name = "guest_id")
  val guestId: String,

  /** タイトルID */
  @Json(name = "title_id")
  val titleId: String,

  /** 巻数 */
  @Json(name = "vol_no")
  val volumeNumber: String,

  /** 話数 */
  @Json(name = "story_no")
  val storyNumber: String,

  /** 前の話情報 */
  @Json(name = "prev_content")
  val prevContent: ContentInfo?,

  /** 次の話情報 */
  @Json(name = "next_content")
  val nextContent: ContentInfo?,

  /** 価格 */
  val price: Int?,

  /** 販売種別 */
  @Json(name = "sales_type")
  val salesType: String?,

  /** マイブックかどうか */
  @Json(name = "is_my_book")
  val isMyBook: Boolean?
): Parcelable {
  // 任意項目は存在フラグ(0/1)の後に値が続く
  constructor(parcel: Parcel) : this(parcel.readString()!!,
  parcel.readString()!!,
  parcel.readInt() != 0,
  parcel.readString()!!,
  parcel.readString()!!,
  parcel.readString()!!,
  parcel.readString()!!,
  if (parcel.readInt() == 0) null else ContentInfo.CREATOR.createFromParcel(parcel),
  if (parcel.readInt() == 0) null else ContentInfo.CREATOR.createFromParcel(parcel),
  if (parcel.readInt() == 0) null else parcel.readInt(),
  parcel.readString(),
  if (parcel.readInt() == 0) null else parcel.readInt() != 0) {}

  /**
   * Non-null strings go straight to writeString, so the constructor's !! reads never meet null.
   * The readable flag is stored as the int 1 or 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(sequence)
    parcel.writeString(contentName)
    parcel.writeInt(if (readable) 1 else 0)
    parcel.writeString(guestId)
    parcel.writeString(titleId)
    parcel.writeString(volumeNumber)
    parcel.writeString(storyNumber)
    if (prevContent != null) {
      parcel.writeInt(1)
      // The nested object writes its fields inline, so ContentInfo.CREATOR must read back exactly
      // what this writes, or every field after it misaligns.
      prevContent.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (nextContent != null) {
      parcel.writeInt(1)
      nextContent.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (price != null) {
      parcel.writeInt(1)
      // For a price of 300 this writes 1 then 300. For null it writes only 0, and the reader skips
      // the value read.
      parcel.writeInt(price)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(salesType)
    // All three states survive: null gives 0, true gives 1,1 and false gives 1,0.
    if (isMyBook != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isMyBook == true) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so Android can find the creator field when rebuilding the object from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<ReadingInfoModel> {
    override fun createFromParcel(parcel: Parcel): ReadingInfoModel {
      return ReadingInfoModel(parcel)
    }

    override fun newArray(size: Int): Array<ReadingInfoModel?> {
      return arrayOfNulls(size)
    }
  }
}
