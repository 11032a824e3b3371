/*
 * Moves a Realm database forward one schema version at a time. Each version step runs in order,
 * from the stored version up to the target, so a database several versions behind gets every step
 * in between. Most steps edit the DynamicRealm schema directly. The version 2 step clears
 * SharedPreferences keys, and the version 4 step also sets a flag through AppSettingRepository.
 * Both of those run as IO coroutines that migrate launches and never waits for. A version with no
 * branch only advances the counter.
 */
package com.telbevo.pubnxtapp.common.realm.migration

import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.data.local.DataStoreDataSource
import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RealmCustomMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion

        // Example: oldVersion 1 and newVersion 4 run steps 1, 2 and 3 in that order; the version 4
        // step runs only when newVersion is 5 or more.
        while (version < newVersion) {
            when (version) {
                0L -> migrateRealmFromVersion0(realm)
                1L -> migrateRealmFromVersion1(realm)
                2L -> migrateAppFromVersion2()
                3L -> migrateRealmFromVersion3(realm)
                4L -> migrateRealmFromVersion4(realm)
            }
            version++
        }
    }

    // ユーザトークンモデルを追加する
    private fun migrateRealmFromVersion4(realm: DynamicRealm) {
        // The contains checks avoid creating a class that already exists, so this step does not
        // fail when either class is present.
        if (!realm.schema.contains("RealmUserTokenStoryModel")) {
            realm.schema.create("RealmUserTokenStoryModel")
                .addField("storyServiceId", String::class.java, FieldAttribute.REQUIRED)
                .addField("storyUid", String::class.java, FieldAttribute.REQUIRED)
        }
        if (!realm.schema.contains("RealmUserTokenVolumeModel")) {
            realm.schema.create("RealmUserTokenVolumeModel")
                .addField("volumeServiceId", String::class.java, FieldAttribute.REQUIRED)
                .addField("volumeUid", String::class.java, FieldAttribute.REQUIRED)
        }

        // ユーザトークンフラグをtrueにする
        CoroutineScope(Dispatchers.IO).launch {
            val appSettingRepository = AppSettingRepository(DataStoreDataSource())
            appSettingRepository.setUserTokenFlg(true)
        }
    }

    // ダウンロード日時追加
    private fun migrateRealmFromVersion3(realm: DynamicRealm) {
        // Realmの既存のデータベースにアクセス
        val schema = realm.schema.get("RealmEpubContentsModel")

        // get returns null when the class is absent, and the field is then skipped; downloadedDate
        // has no REQUIRED attribute, so it can hold null.
        schema?.let {
            it.addField("downloadedDate", Date::class.java)
        }
    }

    /**
     * This step changes no Realm schema; it still has a branch so that stored version 2 runs it
     * before moving on.
     */
    private fun migrateAppFromVersion2() {
        // シェアードプリファレンスのチュートリアル用キーバリュー削除
        deleteKeys("tutorial_detail", "tutorial_home")
    }

    private fun migrateRealmFromVersion1(realm: DynamicRealm) {
        val schema = realm.schema.get("RealmTelbeVoUserInfoModel")
        schema?.let {
            it.addField("encryptedAuthToken", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // realmデータべースの変更
    private fun migrateRealmFromVersion0(realm: DynamicRealm) {
        val schema1 = realm.schema.get("RealmStoryModel")

        schema1?.let {
            // The rename must come first: it keeps the old storyName values under uniqueId and
            // frees the name storyName to be added again as a new field below.
            it.renameField("storyName", "uniqueId")
            it.addField("contentId", String::class.java, FieldAttribute.REQUIRED)
            it.addField("volumeNo", String::class.java, FieldAttribute.REQUIRED)
            it.addField("storyName", String::class.java, FieldAttribute.REQUIRED)
            it.addField("titleName", String::class.java, FieldAttribute.REQUIRED)
            it.addField("epubFilePath", String::class.java, FieldAttribute.REQUIRED)
            it.addField("thumbnailImagePath", String::class.java, FieldAttribute.REQUIRED)
            // javaPrimitiveType gives the primitive boolean class rather than the boxed Boolean.
            it.addField("isWebToon", Boolean::class.javaPrimitiveType, FieldAttribute.REQUIRED)
        }

        val schema2 = realm.schema.get("RealmVolumeModel")

        schema2?.let {
            // Same rename-then-re-add order as RealmStoryModel, so the old volumeName values move
            // to uniqueId.
            it.renameField("volumeName", "uniqueId")
            it.addField("contentId", String::class.java, FieldAttribute.REQUIRED)
            it.addField("titleName", String::class.java, FieldAttribute.REQUIRED)
            it.addField("volumeName", String::class.java, FieldAttribute.REQUIRED)
            it.addField("epubFilePath", String::class.java, FieldAttribute.REQUIRED)
            it.addField("thumbnailImagePath", String::class.java, FieldAttribute.REQUIRED)
        }

        // 最終アクセス日時のテーブル追加
        val schema3 = realm.schema.create("RealmLastAccessDateModel")
        schema3?.let {
            it.addField("lastAccessDate", Date::class.java, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Removes each given key from the default SharedPreferences on an IO coroutine; any exception
     * is logged to Crashlytics and not rethrown, so the migration goes on.
     */
    private fun deleteKeys(vararg keys: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val editor = PreferenceManager.getDefaultSharedPreferences(PubnxtApplication.appContext).edit()

                keys.forEach { key ->
                    editor.remove(key)
                }

                // A single apply after all the removals saves them together; apply returns at once
                // and writes to disk in the background.
                editor.apply()

            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }
}
