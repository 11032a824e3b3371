/*
 * Realm record of the last access time, used to tell whether more than thirty days have passed
 * since then.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date

open class RealmLastAccessDateModel(
    var lastAccessDate: Date = Date()
) : RealmObject() {
    /**
     * 1ヶ月経過していないかチェックする
     *
     * @return true=1ヶ月を超えている、false=1ヶ月以内
     */
    fun isOfflineLimitOver(): Boolean {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val lastUpdateDate = this.lastAccessDate
            .toInstant()
            .atZone(ZoneOffset.UTC).toLocalDateTime()
        // Both times are in UTC, so the device zone does not shift the count, and only whole days
        // count: 30 days 23 hours gives 30, not over.
        val between = ChronoUnit.DAYS.between(lastUpdateDate, now)

        //    日数で計算
        return between > 30
    }

}
