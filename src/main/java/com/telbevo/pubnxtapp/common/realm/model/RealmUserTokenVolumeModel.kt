/*
 * Realm record pairing volumeServiceId with volumeUid, also declaring no primary key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject

open class RealmUserTokenVolumeModel(var volumeServiceId: String = "",
                                     var volumeUid: String = ""): RealmObject() {

}
