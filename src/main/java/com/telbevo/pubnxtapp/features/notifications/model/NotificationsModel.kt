/*
 * Holds one notification entry read by Moshi from JSON and passed between Android components as a
 * Parcelable.
 */
package com.telbevo.pubnxtapp.features.notifications.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so the JSON must supply every key except special_feature_id, which alone
 * may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationsModel(
  // お知らせのＩＤ
  @Json(name = "info_page_id") val infoPageId : Int,
  // お知らせ名
  @Json(name = "info_name") val infoName : String,
  // お知らせの種別ID
  @Json(name = "info_type") val infoType : String,
  // お知らせの種別名
  @Json(name = "info_type_name") val infoTypeName : String,
  // 特集ページのID
  @Json(name = "special_feature_id") val specialFeatureId : Int?,
  // お知らせの登録日時
  @Json(name = "open_at") val openAt : String
) : Parcelable
