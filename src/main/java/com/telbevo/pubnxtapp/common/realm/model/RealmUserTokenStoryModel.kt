/*
 * Realm record pairing storyServiceId with storyUid, declaring no primary key.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject

open class RealmUserTokenStoryModel(var storyServiceId: String = "",
                         var storyUid: String = ""): RealmObject() {

}
