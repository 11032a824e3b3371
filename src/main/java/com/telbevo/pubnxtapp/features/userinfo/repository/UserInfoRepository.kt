/*
 * Reads user identifiers from RealmTelbeVoUserInfoRepository. The two properties are captured
 * once, at construction. getFunId queries a new instance on every call, so its result can differ
 * from the guestId captured earlier.
 */
package com.telbevo.pubnxtapp.features.userinfo.repository

import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository

/**
 * ユーザ情報管理用クラス
 *
 */
class UserInfoRepository {

    /**
     * FUNID
     */
    var guestId: String = RealmTelbeVoUserInfoRepository().funUserId

    /**
     * BookLiveユーザID
     */
    var telbeVoUserId: String? = RealmTelbeVoUserInfoRepository().telbeVoUserId

    /**
     * FUNIDを取得する
     * @return FUNID
     */
    fun getFunId(): String {
        return RealmTelbeVoUserInfoRepository().funUserId
    }
}
