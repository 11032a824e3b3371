/*
 * Backs a bulk rental purchase screen for the volumes of one title. `loadStoryListData` fetches a
 * page of volumes in a coroutine, merges their read records from Realm into `realmStoryInfoMap`,
 * adjusts which volumes are checked, then posts the list, the checked count, the checked price and
 * the total. Checks are held as `storySequence` strings in `checkedStorySequenceSet`, while the
 * count and price live in LiveData and are updated alongside it by the checking methods.
 * `titleName` is part of every Realm key, so it must be set before loading for read states to
 * match.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.AutoSelectState
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseListModel
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BulkBuyingRentalStoryViewModel @Inject constructor(
    private val storyListRepository: TitleStoryListRepository,
    private val realmRepository: RealmStoryRepository
) : ViewModel() {

    companion object {
        /**
         * Upper bound on checked volumes, enforced by the manual, bulk and first-load checking
         * paths.
         */
        const val CHECKABLE_MAXIMUM_COUNT = 100
    }

    // 初回表示かどうか
    var isFirstLoadFlag: Boolean = true

    /**
     * Receives an `ErrorResultModel` only when the story list request fails.
     */
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    /**
     * 巻総数
     */
    private val _storyTotal by lazy { MutableLiveData<Int>().apply { value = 0 } }
    val storyTotal: LiveData<Int> get() = _storyTotal


    /**
     * 読み込まれた巻一覧
     */
    private val _loadedStoryList by lazy { MutableLiveData<List<StoryPurchaseModel>>().apply { value = listOf() } }
    val loadedStoryList: LiveData<List<StoryPurchaseModel>> get() = _loadedStoryList

    /**
     * Falls back to an empty list when the LiveData holds null, so indexing and iteration need no
     * null check.
     */
    val storyList: List<StoryPurchaseModel>
        get() = _loadedStoryList.value ?: emptyList()

    /**
     * チェックされた巻の総数
     */
    private val _checkedTotalCount by lazy { MutableLiveData<Int>().apply { value = 0 } }
    val checkedTotalCount: LiveData<Int> get() = _checkedTotalCount

    /**
     * チェック巻で合計金額
     */
    private val _checkedTotalPrice by lazy { MutableLiveData<Int>().apply { value = 0 } }
    val checkedTotalPrice: LiveData<Int> get() = _checkedTotalPrice

    /**
     * チェックされた巻一覧
     */
    val checkedStorySequenceSet = TreeSet<String>()

    fun isMaxCheckedStory(): Boolean {
        // True only when the count equals exactly 100. It reads LiveData, and `postValue` delivers
        // on the main thread later, so a value posted just before may not be visible yet.
        return _checkedTotalCount.value?.let { it == CHECKABLE_MAXIMUM_COUNT } ?: false
    }

    /**
     * Compares the loaded page size with the server total, e.g. 40 loaded of 40 gives true.
     */
    val isAllLoaded: Boolean
        get() = storyList.size == _storyTotal.value

    fun isCheckedFor(story: StoryPurchaseModel): Boolean {
        return checkedStorySequenceSet.contains(story.storySequence)
    }

    /**
     * Touches only the set; the count and price LiveData stay unchanged, so the caller must keep
     * them in step.
     */
    fun setChecked(story: StoryPurchaseModel, isChecked: Boolean) {
        if (isChecked) {
            checkedStorySequenceSet.add(story.storySequence)
        } else {
            checkedStorySequenceSet.remove(story.storySequence)
        }
    }

    /**
     * Adding is refused at the limit while removing is always allowed; `storyPosition` indexes
     * `storyList`, and an index outside it throws.
     */
    fun changeCheckingState(checked: Boolean, storyPosition: Int) {
        if (checked && this.isMaxCheckedStory()) {
            return
        }
        val storyModel = storyList[storyPosition]

        val checkedTotalCount: Int
        val checkedTotalPrice: Int

        // Example: with count 3 and price 600, checking a volume priced 200 posts 4 and 800, and
        // unchecking it afterwards posts 3 and 600.
        if (checked) {
            checkedStorySequenceSet.add(storyModel.storySequence)
            // A null LiveData value yields 0 instead of the incremented total.
            checkedTotalCount = _checkedTotalCount.value?.plus(1) ?: 0
            checkedTotalPrice = _checkedTotalPrice.value?.plus(storyModel.price) ?: 0
        } else {
            checkedStorySequenceSet.remove(storyModel.storySequence)
            checkedTotalCount = _checkedTotalCount.value?.minus(1) ?: 0
            checkedTotalPrice = _checkedTotalPrice.value?.minus(storyModel.price) ?: 0
        }

        _checkedTotalCount.postValue(checkedTotalCount)
        _checkedTotalPrice.postValue(checkedTotalPrice)
    }

    /**
     * Walks the loaded list in display order and checks unchecked volumes with `dispType` 0 until
     * the set reaches 100. Example: 150 such volumes loaded and 20 already checked adds 80 volumes
     * and returns true, because 150 exceeds the limit.
     */
    fun checkingMaxSelectable(): Boolean {
        if (isMaxCheckedStory()) return false
        var isError = false
        var additionalPrice = 0

        // 画面で表示されている分からチェックしていく
        for (story in storyList) {
            // 表示種別が0以外の巻はスルー
            if (story.dispType != 0) continue
            if (!checkedStorySequenceSet.contains(story.storySequence)) {
                additionalPrice += story.price
                checkedStorySequenceSet.add(story.storySequence)
            }
            if (checkedStorySequenceSet.size == CHECKABLE_MAXIMUM_COUNT) {
                // 上限を超える選択可能な巻が残っていればtrue
                isError = storyList.count { it.dispType == 0 } > CHECKABLE_MAXIMUM_COUNT
                break
            }
        }

        // The count is taken from the set size, while the price adds only the newly checked
        // volumes to the current total.
        _checkedTotalCount.postValue(checkedStorySequenceSet.size)
        _checkedTotalPrice.postValue(additionalPrice + (_checkedTotalPrice.value ?: 0))
        return isError
    }

    /**
     * Empties the set and zeroes both totals in one step.
     */
    fun uncheckingAll() {
        checkedStorySequenceSet.clear()
        _checkedTotalCount.postValue(0)
        _checkedTotalPrice.postValue(0)
    }

    private fun clearStoryList() {
        _loadedStoryList.postValue(listOf())
    }

    /**
     * Empties the list first, then reloads from offset 0 with the default limit and `isFirstLoad`
     * false, so existing checks survive except on volumes whose `dispType` is not 0.
     */
    fun sortStoryList(titleId: String, orderBy: VolumeOrderBy) {
        clearStoryList()
        this.orderBy = orderBy
        this.loadStoryListData(titleId, orderBy = orderBy)
    }

    /**
     * Each call replaces `_loadedStoryList` with the fetched page rather than appending to it.
     */
    fun loadStoryListData(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.FIRST,
        isFirstLoad: Boolean = false
    ) {
        viewModelScope.launch {
            runCatching {
                storyListRepository.getPurchaseRentalStoryList(titleId, limit, offset, orderBy)
            }.onSuccess { waStoryList ->
                fetchRealmStoryInfoMap(waStoryList)
                var checkedTotalCount = _checkedTotalCount.value ?: 0
                var checkedTotalPrice = _checkedTotalPrice.value ?: 0


                // Resets both totals to 0 without clearing the set, then checks up to 100 volumes
                // with `dispType` 0 in page order.
                if (isFirstLoad) {
                    checkedTotalCount = 0
                    checkedTotalPrice = 0
                    for (story in waStoryList.waList) {
                        // 表示種別が0の巻のみ
                        // 100選択し終わったら終了
                        if (story.dispType == 0 && checkedTotalCount != CHECKABLE_MAXIMUM_COUNT) {
                            checkedTotalCount += 1
                            checkedTotalPrice += story.price
                            checkedStorySequenceSet.add(story.storySequence)
                        }
                    }
                } else {
                    // 表示種別が0以外の巻に付いたチェックを削除
                    for (story in waStoryList.waList) {
                        // Only checked volumes count here, so each removal subtracts exactly one
                        // volume and its price from the running totals.
                        if (story.dispType != 0 && checkedStorySequenceSet.contains(story.storySequence)) {
                            checkedTotalCount -= 1
                            checkedTotalPrice -= story.price
                            checkedStorySequenceSet.remove(story.storySequence)
                        }
                    }
                }

                // This class never reads the flag; it is cleared on the first successful load,
                // whatever `isFirstLoad` was.
                if (isFirstLoadFlag) {
                    isFirstLoadFlag = false
                }

                _checkedTotalCount.postValue(checkedTotalCount)
                _checkedTotalPrice.postValue(checkedTotalPrice)
                _loadedStoryList.postValue(waStoryList.waList)
                _storyTotal.postValue(waStoryList.waCount)

            }.onFailure { e ->
                LogUtil.e("Error Response, getPurchaseRentalStoryList: ${e.message}")
                // A null message or null cause falls back to an empty string.
                _errorCode.postValue(
                    ErrorResultModel(
                        e.message ?: "",
                        e.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * 読書中巻情報
     */
    private val _readingStorySeq by lazy { MutableLiveData<String>() }
    val readingStorySeq: LiveData<String> get() = _readingStorySeq
    var titleName: String = ""

    /**
     * False while no reading sequence has been posted, because a null value never equals a
     * volume's sequence.
     */
    fun isReadingFor(story: StoryPurchaseModel): Boolean {
        return readingStorySeq.value == story.storySequence
    }

    fun isAlreadyRead(story: StoryPurchaseModel): Boolean {
        // The key joins `titleName`, `titleId` and `fileNo` exactly as `fetchRealmStoryInfoMap`
        // builds it.
        val realmStoryKey = titleName + story.titleId + story.fileNo
        if (_realmStoryInfoMap.value?.containsKey(realmStoryKey) == true) return true
        return false
    }

    // 現在の並び替え順
    var orderBy: VolumeOrderBy = VolumeOrderBy.FIRST

    /**
     * Runs on the caller's thread, outside any coroutine; a failure is only printed and leaves
     * `readingStorySeq` unchanged.
     */
    fun fetchReadingStory(titleId: String) {
        runCatching {
            realmRepository.getReadingStorySeq(titleId)
        }.onSuccess { readingStorySeq ->
            _readingStorySeq.postValue(readingStorySeq)
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    var autoSelectState: AutoSelectState = AutoSelectState.DESELECTION

    /**
     * 既読情報
     */
    private val _realmStoryInfoMap by lazy { MutableLiveData<Map<String, RealmStoryModel>>() }
    val realmStoryInfoMap: LiveData<Map<String, RealmStoryModel>> get() = _realmStoryInfoMap

    /**
     * Keeps only volumes that have a Realm record, then merges them over the existing map. Entries
     * from earlier pages persist, and same-key entries are replaced. A thrown exception leaves the
     * map untouched because there is no failure branch.
     */
    private fun fetchRealmStoryInfoMap(storyList: StoryPurchaseListModel) {
        runCatching {
            val originStoryInfoList = storyList.waList.mapNotNull { storyData ->
                val realmStoryKey = titleName + storyData.titleId + storyData.fileNo
                val storyInfo = realmRepository.getStoryByStoryName(realmStoryKey)
                return@mapNotNull if (storyInfo != null) {
                    realmStoryKey to storyInfo
                } else {
                    null
                }
            }.toMap() as MutableMap<String, RealmStoryModel>

            return@runCatching originStoryInfoList
        }.onSuccess { storyInfoMap ->
            val newStoryInfoList = mutableMapOf<String, RealmStoryModel>()
            // Copies the current map into a new one so observers receive a fresh instance.
            _realmStoryInfoMap.value?.let {
                if (it.isNotEmpty()) {
                    newStoryInfoList.putAll(it)
                }
            }
            newStoryInfoList.putAll(storyInfoMap)
            _realmStoryInfoMap.postValue(newStoryInfoList)
        }
    }

}
