/*
 * Realm record keyed by terminalId, pairing that terminal with its guestId, funUserId and authKey
 * strings.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmUserIdModel (@PrimaryKey var terminalId: String = "",
                             var guestId: String = "",
                             var funUserId: String = "",
                             var authKey: String = ""): RealmObject() {

}
