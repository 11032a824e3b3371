/*
 * Reads and writes the single advertising-ID record in the default Realm through one instance
 * opened at construction; the setter closes that instance, so it must be the repository's last
 * call.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmAdvertiseInfoModel
import com.telbevo.pubnxtapp.features.preference.model.AdvertisingIdInfo
import io.realm.Realm

class RealmAdvertiseInfoRepository {
    private val realm = Realm.getDefaultInstance()

    fun getAdvertisingId(): String {
        val advertisingIdModel = realm.where(RealmAdvertiseInfoModel::class.java).findFirst()
        // A missing record, or a limit-tracking flag that is null or true, yields an empty string.
        return if (advertisingIdModel?.isLimitAdTrackingEnabled != null && advertisingIdModel.isLimitAdTrackingEnabled == false) {
            advertisingIdModel.googleAdId
        } else {
            ""
        }
    }

    fun setGoogleAdId(newIdInfo: AdvertisingIdInfo) {
        realm.beginTransaction()
        val item = realm.where(RealmAdvertiseInfoModel::class.java).findFirst()
        if (item != null) {
            // Fields are copied only when equals against the AdvertisingIdInfo reports a
            // difference; the commit still runs either way.
            if (!item.equals(newIdInfo)) {
                item.googleAdId = newIdInfo.id ?: ""
                item.advertiserIdEnabled = newIdInfo.advertiserIdEnabled ?: "false"
                item.isLimitAdTrackingEnabled = newIdInfo.isLimitAdTrackingEnabled
            }
            realm.commitTransaction()
            realm.close()
        } else {
            // With no record yet, the object from newIdInfo.getRealmObj() is stored inside the open
            // transaction.
            realm.insertOrUpdate(newIdInfo.getRealmObj())
            realm.commitTransaction()
            realm.close()
        }
    }
}
