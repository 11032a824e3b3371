/*
 * Realm record of one search text, keyed by an integer id that defaults to 0.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmSearchHistoryModel (
    @PrimaryKey
    var id: Int = 0,
    var text: String = ""
) : RealmObject()
