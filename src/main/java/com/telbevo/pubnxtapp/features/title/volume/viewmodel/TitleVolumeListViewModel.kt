/*
 * Loads a title's volume list, keeps it in LiveData for the screen, runs per-volume purchases and
 * opens the EPUB viewer for a chosen story. getVolumeListData chooses one of three repository
 * calls based on the screen the user came from. On success it posts the volumes, the total count
 * and a map of locally stored Realm records. Then it reads the last-read volume sequence.
 * isAllLoaded compares the posted list with the posted count. Failures from both loading and
 * purchasing go to the shared errorCode stream. Every update uses postValue, so observers see new
 * values later, on the main thread.
 */
package com.telbevo.pubnxtapp.features.title.volume.viewmodel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TitleVolumeListViewModel @Inject constructor(
    private val repository: TitleVolumeListRepository,
    private val epubViewerRepository: EpubViewerRepository,
    private var purchaseRepository: PurchaseRepository
) : ViewModel() {

    // Error
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    /**
     * Fed by both getVolumeListData and postPurchaseVolume; a null throwable message or cause
     * becomes an empty string.
     */
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    // All Volume count
    private val _countAllVolume: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * Each public property reads its lazy backing field during construction, so every
     * MutableLiveData exists as soon as the ViewModel is built.
     */
    val countAllVolume: LiveData<Int> = _countAllVolume

    /**
     * Returns an empty list before the first successful load.
     */
    fun getVolumeList(): List<VolumeModel> = titleVolumeList.value ?: listOf()

    // 全巻読み込み済みの場合、Trueを返す
    fun isAllLoaded(): Boolean {
        // True only once a count has been posted and the list size equals it. For example, 20
        // loaded with a count of 20 gives true; 20 loaded with a count of 45 gives false.
        val volumesSize = getVolumeList().size
        val maxCount = countAllVolume.value
        return maxCount != null && volumesSize == maxCount
    }

    // Last Reading info
    private val _readingInfoData by lazy { MutableLiveData<VolumeReadingInfoModel>() }
    val readingInfoData: LiveData<VolumeReadingInfoModel> = _readingInfoData

    // Volume List
    private val _titleVolumeList by lazy { MutableLiveData<List<VolumeModel>>() }
    val titleVolumeList: LiveData<List<VolumeModel>> = _titleVolumeList

    // Realm Volume List
    private val _realmVolumeInfoMap by lazy { MutableLiveData<Map<String, RealmVolumeModel>>() }
    val realmVolumeInfoMap: LiveData<Map<String, RealmVolumeModel>> = _realmVolumeInfoMap

    // Last Reading Volume Sequence No
    private val _readingVolumeSeq by lazy { MutableLiveData<String>() }
    val readingVolumeSeq: LiveData<String> = _readingVolumeSeq

    // 商品のソート順
    var orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    // タイトルID
    var volumeTitleId: String = ""
    // タイトル名
    var volumeTitleName: String = ""

    /**
     * Request
     */

    fun clearVolumeList() {
        // Only the list is reset; the count and the Realm map keep their old values.
        _titleVolumeList.postValue(listOf())
    }

    /**
     * タイトルの商品一覧を取得
     */
    fun getVolumeListData(
        titleId: String, orderBy: VolumeOrderBy = VolumeOrderBy.FIRST,
        type: TitleInformationTabSelectType
    ) {
        // 1.タイトル商品一覧を取得
        viewModelScope.launch {
            runCatching {
                // Library sources are matched by enum identity; the two STR library sources are
                // matched by their value field.
                if (type == TitleInformationTabSelectType.FROM_LIBRARY ||
                    type == TitleInformationTabSelectType.FROM_VOL_LIBRARY
                ) {
                    repository.getTitleVolumeListFromLibrary(titleId, orderBy)
                } else if (type.value == TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value ||
                    type.value == TitleInformationTabSelectType.FROM_STR_LIBRARY.value
                ) {
                    repository.getTitleVolumeListFromLibraryClose(titleId, orderBy)
                } else {
                    repository.getTitleVolumeList(titleId, orderBy)
                }
            }.onSuccess { response ->
                getRealmVolumeInfoMap(response.titleId, response.volumeList)
                // volumeTitleId changes only when the load succeeds.
                volumeTitleId = titleId
                _titleVolumeList.postValue(response.volumeList)
                _countAllVolume.postValue(response.volumeCount)
            }.onFailure {
                LogUtil.e("Error Response, getVolumeListData: ${it.message}")
                // Count, list and Realm map stay unchanged on failure.
                _errorCode.postValue(
                    ErrorResultModel(it.message ?: "", it.cause?.message ?: "")
                )
            }

            // 2. 最後に読んだ巻を取得
            runCatching {
                // Runs after step 1 whether it succeeded or failed, because runCatching keeps that
                // failure from leaving the coroutine.
                RealmVolumeRepository().getReadingVolumeSeq(titleId)
            }.onSuccess { response ->
                _readingVolumeSeq.postValue((response))
            }.onFailure {
                // A failure is only printed; readingVolumeSeq keeps its previous value.
                it.printStackTrace()
            }

        }
    }

    /**
     * 商品情報をRealmから取得
     */
    private fun getRealmVolumeInfoMap(
        titleId: String,
        volumeList: List<VolumeModel>
    ) {
        // Keys are the title ID joined to the volume number, for example "T1" and "3" give "T13".
        // Volumes with no Realm record are dropped. A failure here is ignored without any report.
        runCatching {
            volumeList.map { volume ->
                Pair(
                    titleId + volume.volumeNo,
                    RealmVolumeRepository().getVolumeByVolumeName(titleId + volume.volumeNo)
                )
            }.filterNot { it.second == null }
                .toMap() as MutableMap<String, RealmVolumeModel>
        }.onSuccess { response ->
            val realmResult = mutableMapOf<String, RealmVolumeModel>()
            // Merges into the existing map, so records from earlier loads stay. A new record
            // replaces an old one under the same key.
            realmVolumeInfoMap.value?.let { map ->
                if (map.isNotEmpty()) {
                    realmResult.putAll(map)
                }
            }
            realmResult.putAll(response)
            _realmVolumeInfoMap.postValue(realmResult)
        }
    }

    /**
     * 都度購入実行
     */
    fun postPurchaseVolume(volumeList: List<PurchasableVolumeModel>) {
        // An empty selection sends no request. The title ID comes from the first entry only, and
        // every volume number goes into one request.
        val titleId = volumeList.firstOrNull()?.titleId ?: return
        val volumeNos = volumeList.map { it.volume.volumeNo }

        val request = RequestPurchaseVolumeModel(titleId, volumeNos)

        viewModelScope.launch {
            runCatching {
                purchaseRepository.postPurchaseVolume(request)
            }.onSuccess {
                // Wrapping the result code in SingleEvent lets the observer handle one purchase
                // result only once; a result with no known code posts nothing.
                _purchaseVolumeResult.postValue(SingleEvent(it.resultCode ?: return@onSuccess))
            }.onFailure {
                LogUtil.e("$it")
                val error = ErrorResultModel(it.message ?: "", it.cause?.message ?: "")
                // Errors share the stream used by list loading.
                _errorCode.postValue(error)
            }
        }
    }

    // 都度購入結果
    private val _purchaseVolumeResult by lazy {
        // Declared after postPurchaseVolume, but the public property below still creates it at
        // construction.
        MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>>()
    }
    val purchaseVolumeResult: LiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> =
        _purchaseVolumeResult

    /**
     * Normal Reader
     */
    fun openReader(
        view: View,
        storyName: String,
        titleId: String,
        volumeNumber: String,
        storyNumber: String,
        storySequence: String,
        contentsId: String,
        type: ContentsType = ContentsType.STORY,
        isSample: Boolean = false,
        thumbnailUrl: String
    ) {
        // Analytics Log
        AnalyticsManager.openTitle(titleId, volumeNumber, storyNumber)
        // Uses the view's context, so calling this needs a view attached to a live context. The
        // intent always asks for full content in fixed layout.
        ContextCompat.startActivity(
            view.context,
            EpubViewerActivity.openContentIntent(
                context = view.context,
                contentId = contentsId,
                contentType = ContentType.FULL,
                contentFormat = ContentFormat.FIXED_LAYOUT,
                titleId = titleId,
                vol_no = volumeNumber,
                story_no = storyNumber,
                type = type,
                seq = storySequence,
                storyName = storyName,
                isSample = isSample,
                thumbnailUrl = thumbnailUrl
            ),
            null
        )
    }
}
