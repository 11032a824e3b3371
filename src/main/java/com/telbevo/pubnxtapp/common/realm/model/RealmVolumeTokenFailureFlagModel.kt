/*
 * Realm record holding one integer flag that is also its primary key, with a readable string form.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmVolumeTokenFailureFlagModel(
    @PrimaryKey
    var volumeTokenFailureFlag: Int = 0
) : RealmObject() {
    override fun toString(): String {
        return "volumeTokenFailureFlag=$volumeTokenFailureFlag"
    }
}
