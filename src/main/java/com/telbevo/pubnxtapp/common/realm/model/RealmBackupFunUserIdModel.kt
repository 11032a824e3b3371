/*
 * Realm object keyed by backupFunUserId; toString prints that value after a label.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmBackupFunUserIdModel(
    @PrimaryKey var backupFunUserId : String = ""
) : RealmObject() {
    override fun toString(): String {
        return "backupFunUserId=" + this.backupFunUserId
    }
}
