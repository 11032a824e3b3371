/*
 * Realm record holding a single integer story token failure flag, which is also its primary key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmStoryTokenFailureFlagModel (@PrimaryKey var storyTokenFailureFlag: Int = 0): RealmObject() {

    override fun toString(): String{
        return "storyTokenFailureFlag=" + this.storyTokenFailureFlag
    }

}
