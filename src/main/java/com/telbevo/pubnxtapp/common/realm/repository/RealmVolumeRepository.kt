/*
 * Keeps downloaded volume records in the default Realm through one instance that is opened when
 * the repository is created. That instance serves lookups by seq, unique id or title id, and
 * sorting by date descending makes the lookups by unique id and title return the newest record.
 * setVolumeInfo replaces the records with one unique id, and deleteVolumeInfo empties the table.
 * Each write runs in a transaction that closes the instance afterwards, so a write must be the
 * last call on a given repository object.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import io.realm.Realm
import io.realm.Sort

class RealmVolumeRepository {

    private val realm = Realm.getDefaultInstance()

    /**
     * Returns null when no volume has this seq.
     */
    fun getVolumeInfoByVolumeSeq(volumeSeq: String): RealmVolumeModel? {
        return realm.where(RealmVolumeModel::class.java)
            .equalTo(KEY_SEQ, volumeSeq).findFirst()
    }

    //全てのボリューム情報を戻す
    fun getAllVolume(): MutableList<RealmVolumeModel> {
        return realm.where(RealmVolumeModel::class.java).findAll()
    }

    //ボリュームを調べて戻す
    fun getVolumeByVolumeName(volumeName: String): RealmVolumeModel? {
        // Sorted by date, so when records share the unique id the newest one is returned.
        return realm.where(RealmVolumeModel::class.java)
            .equalTo(KEY_UNIQUE_ID, volumeName).sort(KEY_DATE, Sort.DESCENDING).findFirst()
    }

    //ボリュームのUriを調べて戻す
    fun getVolumeUri(volumeName: String): String {
        return realm.where(RealmVolumeModel::class.java)
            .equalTo(KEY_UNIQUE_ID, volumeName)
            .sort(KEY_DATE, Sort.DESCENDING)
            .findFirst()?.uri ?: ""
    }

    //titleIdのボリュームのDLを終了して開いた最新のseqを取得
    fun getReadingVolumeSeq(titleId: String): String {
        // Example: if the newest volume for the title has uri "" and an older one has a uri, the
        // result is "", because only the newest record is checked.
        val model =
            realm.where(RealmVolumeModel::class.java).equalTo(KEY_TITLE_ID, titleId)
                .sort(KEY_DATE, Sort.DESCENDING)
                .findFirst()
        return if (model != null) {
            if (model.uri.isNotEmpty()) {
                model.seq
            } else {
                ""
            }
        } else {
            ""
        }
    }

    //ボリュームを生成する
    fun setVolumeInfo(
        uniqueId: String, contentId: String, seq: String, titleId: String, number: String,
        titleName: String, volumeName: String, epubFilePath: String,
        thumbnailImagePath: String, uri: String
    ) {
        val volume = RealmVolumeModel(
            uniqueId, contentId, seq, titleId,
            number, titleName, volumeName, epubFilePath, thumbnailImagePath,
            uri
        )

        // The delete and the insert share one transaction, so readers never see the unique id
        // missing or doubled.
        realm.beginTransaction()
        realm.where(RealmVolumeModel::class.java)
            .equalTo(KEY_UNIQUE_ID, uniqueId).findAll().forEach { it.deleteFromRealm() }
        realm.insert(volume)
        realm.commitTransaction()
        // Closing here ends use of this instance; later reads need a new repository.
        realm.close()
    }

    //ボリュームを削除する
    fun deleteVolumeInfo() {
        realm.beginTransaction()
        // Removes every volume record, not only those of one title.
        realm.where(RealmVolumeModel::class.java).findAll().forEach {
            it.deleteFromRealm()
        }
        realm.commitTransaction()
        realm.close()
    }

    companion object {
        private const val KEY_DATE = "date"
        private const val KEY_SEQ = "seq"
        private const val KEY_TITLE_ID = "titleId"
        private const val KEY_UNIQUE_ID = "uniqueId"
    }
}
