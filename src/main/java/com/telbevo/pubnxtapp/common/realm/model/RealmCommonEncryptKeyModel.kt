/*
 * Realm object with commonEncryptKey as its primary key; toString prints it after a label.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCommonEncryptKeyModel(
    @PrimaryKey var commonEncryptKey : String = ""
) : RealmObject() {
    override fun toString(): String {
        return "commonEncryptKey=" + this.commonEncryptKey
    }
}
