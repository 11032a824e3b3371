/*
 * Realm record holding one funUserId, which is also its primary key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmFunUserIdModel(
    @PrimaryKey
    var funUserId: String = ""
) : RealmObject() {
    override fun toString(): String {
        return "funUserId=$funUserId"
    }
}
