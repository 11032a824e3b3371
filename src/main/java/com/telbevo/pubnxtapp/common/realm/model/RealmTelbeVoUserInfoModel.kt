/*
 * Realm object keyed by telbeVoUserId that also holds an auth key and an encrypted token;
 * toString prints the ID and key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTelbeVoUserInfoModel(
    @PrimaryKey var telbeVoUserId: String = "",
    var telbeVoAuthKey: String = "",
    var encryptedAuthToken: String = ""
) : RealmObject()  {
    override fun toString(): String {
        return "uid=" + this.telbeVoUserId + " key:" + this.telbeVoAuthKey
    }
}
