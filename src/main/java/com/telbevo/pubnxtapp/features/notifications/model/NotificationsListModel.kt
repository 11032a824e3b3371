package com.telbevo.pubnxtapp.features.notifications.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// **********************
// 通知一覧格納モデル
// **********************

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationsListModel(
  // お知らせ情報リスト
  @Json(name = "info_list") val infoList : List<NotificationsModel>? = emptyList(),
) : Parcelable
