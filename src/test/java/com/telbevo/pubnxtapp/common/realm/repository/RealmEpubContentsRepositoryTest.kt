/*
 * A Robolectric test that uses a single RealmEpubContentsRepository for a full cycle: store an
 * epub URL for a contents id, read it back, delete it, and find nothing.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmEpubContentsRepositoryTest {

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A named store keeps this test's rows apart from the stores other tests in the same JVM
        // use.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("epub-contents-test.realm").build())
    }

    @Test
    fun oneRepositoryKeepsWorkingAfterAddingAndDeletingAContent() {
        val repository = RealmEpubContentsRepository()
        repository.setEpubUrl("W00011", "https://example.com/W0001/1.epub")
        assertEquals("https://example.com/W0001/1.epub", repository.getEpubContentUrlByContentsId("W00011"))
        // The same repository object is used after the delete, so it must not be left unusable by
        // its own write.
        repository.deleteEpubContentByContentsId("W00011")
        assertNull(repository.getEpubContentUrlByContentsId("W00011"))
    }
}
