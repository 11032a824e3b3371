/*
 * Holds the bulk-purchase volume list for one title and tracks which volumes are checked, along
 * with their count and total price. loadVolumeList fetches the purchasable list and looks up read
 * history in Realm, keyed by title ID joined with volume number. On the first load it auto-checks
 * every volume whose buttonType is 1, up to CHECKABLE_MAXIMUM_COUNT. The checked set is a plain
 * TreeSet of volumeNo strings that every method shares, while count and price live in LiveData
 * updated through postValue. setChecked therefore leaves the totals untouched, and callers must
 * keep them in step.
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
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.features.bulkbuying.model.VolumePurchaseModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.TreeSet

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BulkBuyingVolumeViewModel @Inject constructor(
    private val volumeListRepository: TitleVolumeListRepository,
    private val realmRepository: RealmVolumeRepository
) : ViewModel() {

    /**
     * エラーコード元データ
     */
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData() }

    /**
     * エラーコード通信データ
     */
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    /**
     * 購入可能な作品の巻リスト元データ
     */
    private val _purchaseVolumeList: MutableLiveData<VolumePurchaseModel> by lazy { MutableLiveData(null) }

    /**
     * 購入可能な作品の巻リスト通信データ
     */
    val purchaseVolumeList: LiveData<VolumePurchaseModel> get() = _purchaseVolumeList

    /**
     * 現在ロードされている巻リスト元データ
     */
    private val _loadedVolumeList: MutableLiveData<List<VolumeModel>> by lazy { MutableLiveData(listOf()) }

    /**
     * 現在ロードされている巻リスト通信データ
     */
    val loadedVolumeList: LiveData<List<VolumeModel>> get() = _loadedVolumeList

    /**
     * チェックされてる巻総数
     */
    private val _checkedTotalCount: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    /**
     * チェックされてる巻総数の通信データ
     */
    val checkedTotalCount: LiveData<Int> get() = _checkedTotalCount

    /**
     * チェックされてる巻総価格
     */
    private val _checkedTotalPrice: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    /**
     * チェックされてる巻総価格の通信データ
     */
    val checkedTotalPrice: LiveData<Int> get() = _checkedTotalPrice

    /**
     * 既読情報（作品ID + 巻番号 → Realmの巻情報）
     */
    private val _realmVolumeInfoMap: MutableLiveData<Map<String, RealmStoryModel>> by lazy {
        // Starts with no value, so isAlreadyRead returns false until the first Realm lookup posts
        // a map.
        MutableLiveData<Map<String, RealmStoryModel>>()
    }
    val realmVolumeInfoMap: LiveData<Map<String, RealmStoryModel>> get() = _realmVolumeInfoMap

    /**
     * 自動選択状態
     */
    var autoSelectState = AutoSelectState.DESELECTION

    /**
     * 選択済み巻セット.ここでは `volume.volumeNo` を指す.
     */
    val checkedVolumeSequenceSet: TreeSet<String> = sortedSetOf<String>()

    /**
     * データが最初にロードされたかどうかを表す
     */
    var isFirstLoadFlag: Boolean = true

    /**
     * 現在ロードされている巻
     */
    val volumeList: List<VolumeModel> get() = loadedVolumeList.value ?: listOf()

    /**
     * 最大選択可能な巻数が選択されたかどうかを確認します.
     */
    fun isMaxCheckedStory(): Boolean {
        // True only at exactly 100; a null count gives false.
        return checkedTotalCount.value?.let { it == CHECKABLE_MAXIMUM_COUNT } ?: false
    }

    /**
     * 既読の巻かどうかを確認する
     */
    fun isAlreadyRead(volume: VolumeModel) =
        realmVolumeInfoMap.value?.let {
            // The key is titleId concatenated with volumeNo, the same form fetchRealmVolumeInfoMap
            // builds; for example, title "T1" and volume "3" give "T13".
            it.containsKey(purchaseVolumeList.value?.titleId + volume.volumeNo)
        } ?: false

    /**
     * Load Volume list
     */
    fun loadVolumeList(titleId: String, orderBy: VolumeOrderBy) {
        viewModelScope.launch {
            runCatching {
                volumeListRepository.getVolumePurchaseList(titleId, orderBy)
            }.onSuccess { volumeList ->
                fetchRealmVolumeInfoMap(volumeList)
                _purchaseVolumeList.postValue(volumeList)
                _loadedVolumeList.postValue(volumeList.volList)
                // Current totals seed the loop, so any nonzero total from a selection made before
                // the first result skips auto-selection.
                var tCount = _checkedTotalCount.value ?: 0
                var tPrice = _checkedTotalPrice.value ?: 0
                // もし最初のロードならば tCount と tPrice はすべて0
                // そして、選択された巻リストは取得した情報から確認する
                if (isFirstLoadFlag && tCount == 0 && tPrice == 0) {
                    for (volume in volumeList.volList) {
                        // すでに最大巻に到達したら以降の巻は選択しない
                        if (volume.buttonType != 1 || tCount == CHECKABLE_MAXIMUM_COUNT) {
                            continue
                        }
                        tCount += 1
                        tPrice += (volume.price ?: 0)
                        checkedVolumeSequenceSet.add(volume.volumeNo)
                    }
                    _checkedTotalCount.postValue(tCount)
                    _checkedTotalPrice.postValue(tPrice)
                }
                // 最初のロードフラグをFalseにする
                if (isFirstLoadFlag) {
                    // Clearing the flag means later reloads, such as one with a different orderBy,
                    // keep the existing selection.
                    isFirstLoadFlag = false
                }
            }.onFailure {
                LogUtil.e("Error Response, getVolumePurchase: ${it.message}")
                // Empty strings are used when the exception has no message or no cause.
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * 選択可能な巻を最大100巻まで選択し、チェック数と合計金額を更新する。
     * 今回追加で選択した巻数が最大数を超えた場合はtrueを返す。
     */
    fun checkingMaxSelectable(): Boolean {
        // Returns false without selecting when the count is already at or above 100.
        if (CHECKABLE_MAXIMUM_COUNT <= _checkedTotalCount.value!!) {
            return false
        }
        var isOver = false
        var checkCnt = 0
        var checkPrice = 0
        // Walks volumes in list order and adds unchecked eligible ones until the set holds 100.
        // Volumes that are already checked count toward that limit but not toward checkCnt or
        // checkPrice.
        for (volume in volumeList) {
            if (volume.buttonType != 1) {
                continue
            }
            if (!checkedVolumeSequenceSet.contains(volume.volumeNo)) {
                checkCnt += 1
                checkPrice += volume.price ?: 0
                checkedVolumeSequenceSet.add(volume.volumeNo)
            }
            if (checkedVolumeSequenceSet.size == CHECKABLE_MAXIMUM_COUNT) {
                // Over when more volumes are buyable than the limit lets the set hold.
                isOver = CHECKABLE_MAXIMUM_COUNT < volumeList.count { it.buttonType == 1 }
                break
            }
        }
        // The count is taken from the set size rather than incremented, while the price adds only
        // the newly added volumes to the current total.
        _checkedTotalCount.postValue(checkedVolumeSequenceSet.size)
        _checkedTotalPrice.postValue(checkedTotalPrice.value?.let { it + checkPrice } ?: checkPrice)
        return isOver
    }

    /**
     * Looks up each volume in Realm by titleId plus volumeNo and drops volumes with no record. The
     * results are merged over the existing map, so entries from earlier loads persist and new
     * lookups win on a shared key.
     */
    private fun fetchRealmVolumeInfoMap(volumeList: VolumePurchaseModel) {
        runCatching {
            volumeList.volList.map {
                Pair(
                    volumeList.titleId + it.volumeNo,
                    realmRepository.getVolumeByVolumeName(volumeList.titleId + it.volumeNo)
                )
            }.filter { it.second != null }.toMap() as MutableMap<String, RealmStoryModel>
        }.onSuccess {
            val resultMap = mutableMapOf<String, RealmStoryModel>()
            val existVolumeMap = realmVolumeInfoMap.value
            if (!existVolumeMap.isNullOrEmpty()) {
                // Existing entries go in first so the putAll below overwrites them with fresh
                // results.
                resultMap.putAll(existVolumeMap as MutableMap<String, RealmStoryModel>)
            }
            resultMap.putAll(it)

            _realmVolumeInfoMap.postValue(resultMap)
        }
    }

    /**
     * リセット:チェック数、チェック合計金額、すべてのシーケンス番号
     */
    fun uncheckingAll() {
        // The posted zeros reach observers later on the main thread, while the set is cleared at
        // once.
        _checkedTotalCount.postValue(0)
        _checkedTotalPrice.postValue(0)
        checkedVolumeSequenceSet.clear()
    }

    /**
     * チェックステータス
     */
    fun isCheckedFor(volume: VolumeModel) = checkedVolumeSequenceSet.contains(volume.volumeNo)

    /**
     * 指定された巻のチェック状態を設定する。<br>
     * チェック数と合計金額は更新しない。
     */
    fun setChecked(volume: VolumeModel, isChecked: Boolean) {
        // Only membership changes, so callers using this must adjust count and price through other
        // means.
        if (isChecked) {
            checkedVolumeSequenceSet.add(volume.volumeNo)
        } else {
            checkedVolumeSequenceSet.remove(volume.volumeNo)
        }
    }

    /**
     * チェック状態: チェック状態を変更する
     * @param checked チェックするかどうかの状態
     * @param volumePosition 巻リスト内の位置
     */
    fun changeCheckingState(checked: Boolean, volumePosition: Int) {
        // Checking is refused once the count reaches the limit, but unchecking is always allowed.
        if (checked && isMaxCheckedStory()) {
            return
        }
        // volumePosition indexes the currently loaded list, and a position out of range throws
        // IndexOutOfBoundsException.
        val volume = volumeList[volumePosition]
        val tCount: Int
        val tPrice: Int
        if (checked) {
            checkedVolumeSequenceSet.add(volume.volumeNo)
            // Moves the totals by one volume and its price, treating a null price as 0; if a
            // LiveData holds null, the result falls back to 0.
            tCount = checkedTotalCount.value?.let { it + 1 } ?: 0
            tPrice = checkedTotalPrice.value?.let { it + (volume.price ?: 0) } ?: 0
        } else {
            checkedVolumeSequenceSet.remove(volume.volumeNo)
            tCount = checkedTotalCount.value?.let { it - 1 } ?: 0
            tPrice = checkedTotalPrice.value?.let { it - (volume.price ?: 0) } ?: 0
        }
        _checkedTotalCount.postValue(tCount)
        _checkedTotalPrice.postValue(tPrice)
    }

    companion object {
        /**
         * Upper bound on checked volumes, shared by auto-selection, checkingMaxSelectable and
         * changeCheckingState.
         */
        const val CHECKABLE_MAXIMUM_COUNT = 100
    }
}
