/*
 * Holds the after-reading response, parsed by Moshi and passed between components as a Parcelable.
 * The Kotlin defaults apply only when a JSON key is absent, so an explicit JSON null still yields
 * null. The Parcel constructor passes every value explicitly, so nulls survive a round trip
 * instead of reverting to the defaults. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 読了後情報を取得するレスポンスモデル
 */
@JsonClass(generateAdapter = true)
data class StoryAfterReadingModel constructor(
  /** 次の巻のデータ */
  @Json(name = "next_data")
  val nextDataVolume: StoryAfterReadingNextDataModel? = StoryAfterReadingNextDataModel(),

  /** いいね数 */
  @Json(name = "good_count")
  val goodCount: Int? = 0,

  /** お気に入り */
  @Json(name = "favorite_flg")
  val favoriteFlg: Boolean? = false,

  /** いいねフラグ */
  @Json(name = "is_user_good")
  val isUserGood: Boolean? = false,

  /** タイトルID（巻用） */
  @Json(name = "title_id_for_volume")
  val titleIdForVolume: String? = "",

  /** 巻数 */
  @Json(name = "title_vol_count")
  val titleVolCount: Int? = 0,

  /** 巻の追加画像URL */
  @Json(name = "title_vol_extra_image_url")
  val titleVolExtraImageUrl: String? = "",
): Parcelable {
  // 任意項目は存在フラグ(0/1)の後に値が続く
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else StoryAfterReadingNextDataModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The nested value is written inline after its flag, so StoryAfterReadingNextDataModel.CREATOR
    // must consume exactly the fields its writeToParcel produces.
    if (nextDataVolume != null) {
      parcel.writeInt(1)
      nextDataVolume.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (goodCount != null) {
      parcel.writeInt(1)
      parcel.writeInt(goodCount)
    } else {
      parcel.writeInt(0)
    }
    if (favoriteFlg != null) {
      parcel.writeInt(1)
      // Here favoriteFlg is smart-cast to a plain Boolean. True is written as 1,1 and null as a
      // single 0.
      parcel.writeInt(if (favoriteFlg) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (isUserGood != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isUserGood) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    // The string fields carry no presence int, because writeString records null itself and
    // readString returns it as null.
    parcel.writeString(titleIdForVolume)
    if (titleVolCount != null) {
      parcel.writeInt(1)
      parcel.writeInt(titleVolCount)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(titleVolExtraImageUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so Android can find the creator when unparcelling this type.
   */
  companion object CREATOR : Parcelable.Creator<StoryAfterReadingModel> {
    override fun createFromParcel(parcel: Parcel): StoryAfterReadingModel {
      return StoryAfterReadingModel(parcel)
    }

    override fun newArray(size: Int): Array<StoryAfterReadingModel?> {
      return arrayOfNulls(size)
    }
  }
}
