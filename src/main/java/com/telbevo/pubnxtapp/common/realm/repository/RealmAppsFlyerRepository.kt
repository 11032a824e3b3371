/*
 * Reads and stores the AppsFlyer ID record in the default Realm, using one instance opened at
 * construction.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmAppsFlyerModel
import io.realm.Realm

class RealmAppsFlyerRepository {

    companion object {
        private const val KEY_ID = "id"
    }
    private val realm = Realm.getDefaultInstance()

    fun getAppsFlyerId(): RealmAppsFlyerModel? {
        return realm.where(RealmAppsFlyerModel::class.java).findFirst()
    }

    fun setAppsFlyerId(appsId: String) {
        val model = RealmAppsFlyerModel(appsId)
        realm.beginTransaction()
        realm.insert(model)
        realm.commitTransaction()
        // Closing here ends this repository's instance, so any getAppsFlyerId call must come
        // before setAppsFlyerId.
        realm.close()
    }
}
