/*
 * Moshi-based helpers that convert any object to JSON and back, reporting failure as an empty
 * result or null instead of throwing.
 */
package com.telbevo.pubnxtapp.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * 自身をJson文字列化します
 */
inline fun <reified T> T.toJson(indentSpaces: Int? = null): String {
    var json = ""
    try {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        json = moshi.adapter(T::class.java).toJson(this)
        if (indentSpaces != null) {
            // A positive indentSpaces pretty-prints through JSONObject; a top-level array fails
            // here and yields an empty result.
            json = JSONObject(json).toString(indentSpaces)
        }
    } catch (e: Throwable) {
        json = ""
    }
    return json
}
inline fun <reified T> fromJson(string: String?): T? {
    if (string == null) {
        return null
    }
    try {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        return moshi
            .adapter(T::class.java)
            .fromJson(string)
    } catch (e: Throwable) {
        return null
    }
}
