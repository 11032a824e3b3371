/*
 * Reads and writes two DataStore preferences through DataStoreDataSource: an Int migration version
 * and a Boolean user-token flag. Each accessor first makes the data-source call, then logs the key
 * name and value to Crashlytics, then wraps the outcome in a Result. An Exception from either the
 * store or the logger becomes Result.Error. Setters return Result.Success(true) instead of echoing
 * the stored value.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.data.local.DataStoreDataSource
import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import javax.inject.Inject

class AppSettingRepository @Inject constructor(private val dataSource: DataStoreDataSource) {
    // Dataストア保存（マイグレーションバージョン）
    suspend fun setMigrationVersion(value: Int): Result<Boolean> {
        return try {
            // データ保存
            dataSource.setDataStoreInt(DataStoreDataSource.PreferenceKeys.migrationVersion, value)
            // Logging runs only after the write returns, so a failed write leaves no log line,
            // while a logging failure turns an already completed write into Result.Error.
            FirebaseCrashlyticsManager.logFirebase(
                "DataStore保存 key："
                    + DataStoreDataSource.PreferenceKeys.migrationVersion.name
                    + " value："
                    + value
            )

            Result.Success(true)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // Dataストア取得（マイグレーションバージョン）
    suspend fun getMigrationVersion(): Result<Int> {
        return try {
            // データ取得
            val settings = dataSource.getDataStoreInt(
                DataStoreDataSource.PreferenceKeys.migrationVersion
            )
            // If the logger throws, the value that was already read is discarded and the caller
            // gets Result.Error.
            FirebaseCrashlyticsManager.logFirebase(
                "DataStore取得 key："
                    + DataStoreDataSource.PreferenceKeys.migrationVersion.name
                    + " value："
                    + settings
            )

            Result.Success(settings)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // Dataストア保存（ユーザートークンフラグ）
    suspend fun setUserTokenFlg(value: Boolean): Result<Boolean> {
        return try {
            // データ保存
            dataSource.setDataStoreBoolean(DataStoreDataSource.PreferenceKeys.userTokenFlg, value)
            FirebaseCrashlyticsManager.logFirebase(
                "DataStore保存 key："
                    + DataStoreDataSource.PreferenceKeys.userTokenFlg.name
                    + " value："
                    + value
            )

            // Uses the same order as setMigrationVersion: write, then log, then report true.
            Result.Success(true)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // Dataストア取得（ユーザートークンフラグ）
    suspend fun getUserTokenFlg(): Result<Boolean> {
        return try {
            // データ取得
            val settings = dataSource.getDataStoreBoolean(DataStoreDataSource.PreferenceKeys.userTokenFlg)
            FirebaseCrashlyticsManager.logFirebase(
                "DataStore取得 key："
                    + DataStoreDataSource.PreferenceKeys.userTokenFlg.name
                    + " value："
                    + settings
            )

            // The Boolean comes straight from getDataStoreBoolean, so what an unset key yields is
            // decided there.
            Result.Success(settings)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
