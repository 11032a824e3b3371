/*
 * Holds an auth ID and its label as a Parcelable value.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthModel(
    val auth_id: String,
    val auth_label: String
) : Parcelable
