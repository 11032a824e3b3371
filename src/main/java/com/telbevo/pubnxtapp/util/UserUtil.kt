/*
 * Checks whether a user ID has been stored, and logs the user out. Logout clears stored user info,
 * config, directions and search history, then notifies logout listeners, and removes the
 * welcome-completed flag last.
 */
package com.telbevo.pubnxtapp.util

import android.content.Context
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmConfigRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmDirectionRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmSearchHistoryRepository
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository

object UserUtil {
    /** ユーザーIDが未登録のユーザーであるか */
    fun isNewUser(): Boolean {
        // A new repository instance is created on each call, and an empty funUserId counts as a
        // new user.
        return RealmTelbeVoUserInfoRepository().funUserId.isEmpty()
    }

    /** ユーザーをログアウトする */
    fun logout(context: Context) {
        // ユーザー情報削除
        RealmTelbeVoUserInfoRepository().deleteTelbeVoUserInfo()
        // RealmConfigsを削除
        RealmConfigRepository().deleteApplicationRealmConfig()
        // RealmDirectionsを削除
        RealmDirectionRepository().deleteRealmDirections()
        // RealmSearchHistoryを削除
        RealmSearchHistoryRepository().deleteSearchHistoryAll()
        // ログアウトを通知
        LogoutCallBack.notifyLogout()
        // WelcomeCompletedを削除
        WelcomeRepository().removeWelcomeCompleted(context)
    }
}
