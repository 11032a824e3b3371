/*
 * Realm-stored app settings: a reading direction held as a ContentsDirectionType id (horizontal by
 * default) and two boolean flags.
 */
package com.telbevo.pubnxtapp.common.realm.model

import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import io.realm.RealmObject

open class RealmConfigModel (
    var direction: Int = ContentsDirectionType.HORIZONTAL.id,
    var isSentFirstRead: Boolean = false,
    var agreeTerms: Boolean = false
) : RealmObject()
