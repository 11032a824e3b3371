/*
 * Supplies the offline bookshelf with the stories and volumes that can still be opened, read from
 * Realm repositories that this view model creates itself. Each list call loads every record, keeps
 * those whose isReadableOffline check passes for the given Context, then sorts twice; because
 * Kotlin's sortedBy is stable, the later sort by titleName keeps the earlier number order inside
 * each title.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository

import javax.inject.Inject

class OfflineBookshelfViewModel @Inject constructor() : ViewModel() {
    /**
     * The repositories are constructed here rather than injected, so each view model instance owns
     * its own three repositories.
     */
    private val realmStoryRepository = RealmStoryRepository()
    private val realmVolumeRepository = RealmVolumeRepository()
    private val realmLastAccessDateRepository = RealmLastAccessDateRepository()

    fun isOfflineLimitOver() = realmLastAccessDateRepository.isOfflineLimitOver()

    // Sorted by title name, and by story number within the same title
    fun getReadableOfflineStoryList(context: Context): List<RealmStoryModel> = realmStoryRepository.getAllStory()
        .filter { it.isReadableOffline(context) }
        .sortedBy { it.storyNo }
        .sortedBy { it.titleName }

    // Sorted by title name, and by volume number within the same title
    fun getReadableOfflineVolumeList(context: Context): List<RealmVolumeModel> = realmVolumeRepository.getAllVolume()
        .filter { it.isReadableOffline(context) }
        .sortedBy { it.volumeNo }
        .sortedBy { it.titleName }
}
