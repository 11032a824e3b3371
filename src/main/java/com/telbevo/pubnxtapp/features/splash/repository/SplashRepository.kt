/*
 * Keeps a first-run flag in private shared preferences. isAppOpened reads the flag and defaults to
 * false, and storeFirstRunCompleted sets it to true.
 */
package com.telbevo.pubnxtapp.features.splash.repository

import android.content.Context

class SplashRepository {
    private val KEY_SHARED_PREFS = "splash_pref"
    private val KEY_HAS_RUN = "app_has_run"

    /**
     * 設定でアプリが開かれたかを返す
     *
     * @param context
     * @return true:開かれている,false:開かれていない
     */
    fun isAppOpened(context: Context?): Boolean {
        val sharedPreferences = context?.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE)

        // A null context gives no preferences, and a missing key gives the default, so both cases
        // report not opened.
        return sharedPreferences?.let {
            it.getBoolean(KEY_HAS_RUN, false)
        } ?: false
    }

    /**
     * アプリを開いた時に設定に保存する
     *
     * @param context
     */
    fun storeFirstRunCompleted(context: Context) {
        val sharedPreferences = context.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE)

        // apply commits in memory at once and writes to disk in the background.
        sharedPreferences?.edit()?.putBoolean(KEY_HAS_RUN, true)?.apply()
    }
}
