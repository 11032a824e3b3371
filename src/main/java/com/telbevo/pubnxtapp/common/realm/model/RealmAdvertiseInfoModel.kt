/*
 * Realm-stored advertising ID details; the no-argument constructor supplies an empty ID, "false"
 * and true.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject

open class RealmAdvertiseInfoModel(
    @Suppress("UNUSED") var googleAdId: String = "",
    @Suppress("UNUSED") var advertiserIdEnabled: String?,
    @Suppress("UNUSED") var isLimitAdTrackingEnabled: Boolean?
) : RealmObject()  {
    constructor() : this("", "false", true)
}
