/*
 * Realm record of a reading direction per title, keyed by titleId so each title holds at most one
 * entry.
 */
package com.telbevo.pubnxtapp.common.realm.model

import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmDirectionModel(
    @PrimaryKey
    var titleId: String = "",
    var direction: Int = ContentsDirectionType.HORIZONTAL.id
) : RealmObject()
