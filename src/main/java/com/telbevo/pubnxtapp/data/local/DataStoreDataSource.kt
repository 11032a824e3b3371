/*
 * Stores int and boolean preferences in one preferences DataStore file named "settings", tied to
 * the application context. Setters suspend until the edit is committed. Getters take the first
 * emission of the data flow and return the stored value. The class holds no state of its own, so
 * instances are interchangeable.
 */
package com.telbevo.pubnxtapp.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.telbevo.pubnxtapp.PubnxtApplication
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreDataSource @Inject constructor() {

    object PreferenceKeys {
        val migrationVersion = intPreferencesKey("migration_version")
        val userTokenFlg = booleanPreferencesKey("user_token_flg")
    }

    suspend fun setDataStoreInt(key: Preferences.Key<Int>, value: Int) {
        PubnxtApplication.appContext.dataStore.edit { mPreferences ->
            mPreferences[key] = value
        }
    }

    suspend fun getDataStoreInt(key: Preferences.Key<Int>): Int {
        // first() returns the current snapshot and stops collecting. A missing key yields 0, so an
        // unset value reads the same as a stored 0.
        return PubnxtApplication.appContext.dataStore.data.map { preferences ->
            preferences[key] ?: 0 // intはデフォルト0
        }.first()
    }

    suspend fun setDataStoreBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
        PubnxtApplication.appContext.dataStore.edit { mPreferences ->
            mPreferences[key] = value
        }
    }

    suspend fun getDataStoreBoolean(key: Preferences.Key<Boolean>): Boolean {
        // A missing key yields false, so an unset flag reads the same as a stored false.
        return PubnxtApplication.appContext.dataStore.data.map { preferences ->
            preferences[key] ?: false // Booleanのデフォルト値
        }.first()
    }

    companion object {
        private const val PREF_DATASTORE = "settings"

        /**
         * The delegate sits in the companion, so every instance shares one DataStore for this file
         * name.
         */
        private val Context.dataStore by preferencesDataStore(name = PREF_DATASTORE)
    }

}
