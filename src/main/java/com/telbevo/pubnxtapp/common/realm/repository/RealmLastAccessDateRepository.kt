/*
 * Keeps one last-access date in the default Realm as a single-row table. The check for whether the
 * offline limit has been exceeded is delegated to the stored model.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmLastAccessDateModel
import io.realm.Realm
import java.util.Date

class RealmLastAccessDateRepository {

    private val realm: Realm = Realm.getDefaultInstance()

    fun updateLastAccessDate(date: Date?) {
        // A null date leaves the stored row unchanged.
        if (date == null) {
            realm.close()
            return
        }

        realm.beginTransaction()
        // Clearing the table before inserting keeps exactly one row, so findFirst always reads the
        // newest date.
        realm.delete(RealmLastAccessDateModel::class.java)
        realm.insert(RealmLastAccessDateModel(date))
        realm.commitTransaction()

        realm.close()
    }

    fun getLastAccessDate(): Date? {
        val model =
            realm.where(RealmLastAccessDateModel::class.java).findFirst()
        return model?.lastAccessDate
    }

    fun isOfflineLimitOver(): Boolean {
        val model =
            realm.where(RealmLastAccessDateModel::class.java).findFirst()
        // With no stored date yet, the limit counts as not exceeded.
        return model?.isOfflineLimitOver() ?: false
    }

}
