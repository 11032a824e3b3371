/*
 * Robolectric tests of AppMigrationManager, reading and writing the migration version through one
 * AppSettingRepository that both use cases share. Before each test, setUp clears the stored user,
 * sets the version back to 0 and writes a .dcf file into the external files dir. Whether a Fun
 * user id is stored then decides the case. With no id, the version goes straight to
 * NEW_MIGRATION_VERSION and the file stays. With an id, the step runs, the version ends at 1 and
 * the file is deleted.
 */
package com.telbevo.pubnxtapp.domain.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.data.local.DataStoreDataSource
import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository
import com.telbevo.pubnxtapp.domain.usecase.GetAppMigrationVersionUseCase
import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.domain.usecase.SetAppMigrationVersionUseCase
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PubnxtApplication::class)
class AppMigrationManagerTest {

    private val settings = AppSettingRepository(DataStoreDataSource())
    private lateinit var dcf: File

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // A store of its own, whatever Realm store earlier tests in this JVM left behind.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("app-migration-test.realm").build())
        // With no Fun user id stored, the app counts as a new user; the second test sets one to
        // make the other case.
        RealmTelbeVoUserInfoRepository().deleteRealmUserInfo()
        // Every test starts from version 0, whatever the previous test left.
        runBlocking { settings.setMigrationVersion(0) }
        // Only the file name and where it lives matter to the migration step; its content does
        // not.
        dcf = File(context.getExternalFilesDir(null), "T1001.epub.dcf").apply { writeText("x") }
    }

    private fun migrate() = runBlocking {
        AppMigrationManager(SetAppMigrationVersionUseCase(settings), GetAppMigrationVersionUseCase(settings)).migrate()
    }

    @Test
    fun newUserIsStoredAtTheLatestVersionWithoutRunningSteps() {
        assertTrue(migrate())
        assertEquals(Result.Success(AppMigrationManager.NEW_MIGRATION_VERSION), runBlocking { settings.getMigrationVersion() })
        // The file surviving shows that no migration step ran for the new user.
        assertTrue(dcf.exists())
    }

    @Test
    fun existingUserAtVersionZeroLosesItsDcfFiles() {
        RealmTelbeVoUserInfoRepository().setFunUserId("F000001")
        assertTrue(migrate())
        assertEquals(Result.Success(1), runBlocking { settings.getMigrationVersion() })
        // Version 0 with a stored user runs the step that deletes .dcf files.
        assertFalse(dcf.exists())
    }
}
