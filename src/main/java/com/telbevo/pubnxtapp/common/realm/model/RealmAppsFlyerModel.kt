/*
 * Realm object whose only field, the string id, is its primary key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmAppsFlyerModel(
    @Suppress("UNUSED") @PrimaryKey var id: String = ""
) : RealmObject()
