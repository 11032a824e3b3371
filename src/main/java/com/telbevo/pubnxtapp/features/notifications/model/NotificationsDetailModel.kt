package com.telbevo.pubnxtapp.features.notifications.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// **********************
// 通知詳細取得モデル
// **********************

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationsDetailModel(
  // お知らせ名
  @Json(name = "info_name") val infoName : String = "",
  // お知らせの種別ID
  @Json(name = "info_type") val infoType :  Int = 0,
  // お知らせの種別名
  @Json(name = "info_type_name") val infoTypeName : String = "",
  // お知らせの詳細
  @Json(name = "info_contents") val infoContents : String = "",
  // お知らせの登録日時
  @Json(name = "open_at") val openAt : String = ""
): Parcelable
