/*
 * A Robolectric test of the search history limit: only ten entries are kept, newest first, and a
 * repeated word moves to the front instead of being added again.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmSearchHistoryRepositoryTest {

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("search-history-test.realm").build())
        // The store is emptied first, so entries from earlier runs do not count toward the ten.
        RealmSearchHistoryRepository().deleteSearchHistoryAll()
    }

    @Test
    fun keepsTheTenNewestSearchesWithoutRepeats() {
        (1..11).forEach { RealmSearchHistoryRepository().createSearchHistory("word$it") }
        RealmSearchHistoryRepository().createSearchHistory("word5")

        val texts = RealmSearchHistoryRepository().getSearchHistoryAll().map { it.text }
        // After word1..word11 the oldest, word1, has been dropped; adding word5 again moves it to
        // the front, leaving ten entries with no duplicate.
        assertEquals(listOf("word5", "word11", "word10", "word9", "word8", "word7", "word6", "word4", "word3", "word2"), texts)
    }
}
