/*
 * Reads and writes the welcome-completed flag in a private SharedPreferences file, and reports
 * sign-in by whether a TelbeVo user ID is stored in Realm.
 */
package com.telbevo.pubnxtapp.features.welcome.repository

import android.content.Context
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WelcomeRepository {

    // Tạo ra keys dùng để check lịch sử welcome screen
    private val KEY_SHARED_PREFS = "welcome_screen_pref"
    /**
     * The read, store and remove methods all share both keys, so renaming either one orphans
     * previously saved completion.
     */
    private val KEY_HAS_RUN = "welcome_screen_has_run"

    /**
     * Welcome đã được show trước đây hay chưa. Kiểm tra trong [SharedPreferences].
     */
    fun isWelcomeScreenCompleted(context: Context?): Boolean {
        // A null context yields false, as does a missing key.
        val pref = context?.getSharedPreferences(KEY_SHARED_PREFS,
            Context.MODE_PRIVATE
        )
        return pref?.getBoolean(
            KEY_HAS_RUN,
            false
        ) ?: false
    }

    /**
     * Hàm kiểm tra đã signIn chưa.
     *
     * - Có TelbeVo user ID sẽ được xem là đã signIn
     * - Nếu user ID rỗng, xem như là chưa signIn
     */
    fun isLoggedIn(): Boolean {
        return RealmTelbeVoUserInfoRepository().getTelbeVoUserId().isNotEmpty()
    }

    /**
     * Lưu lịch sử đã show welcome, một cách hoàn chỉnh (COMPLETED)
     * - Lưu vào trong [SharedPreferences]
     */
    suspend fun storeWelcomeCompleted() = withContext(Dispatchers.IO) {
        // Uses the application context, so callers pass none, and runs on the IO dispatcher.
        val pref = PubnxtApplication.appContext.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE)
        pref?.edit()?.putBoolean(KEY_HAS_RUN, true)?.apply()
    }

    /**
     * Xóa lịch sử đã show welcome, đã hoàn chỉnh của trước đây đang được lưu trong local
     * - Xóa khỏi [SharedPreferences]
     */
    fun removeWelcomeCompleted(context: Context?) {
        val pref = context?.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE)
        // Removing the key makes isWelcomeScreenCompleted fall back to false; a null context makes
        // this a no-op.
        pref?.edit()?.remove(KEY_HAS_RUN)?.apply()
    }
}
