/*
 * Backs a bulk-purchase screen for stories: it fetches a page of purchasable stories, looks up
 * which ones were already read in Realm, and tracks which stories are checked along with their
 * running count and total price. The selection is kept in checkedStorySequenceSet, keyed by
 * storySequence. The count and price live in separate LiveData, so every method that changes the
 * set must also post matching totals. loadStoryListData is the main path: on success it refreshes
 * the read-status map, rebuilds or prunes the selection, and then publishes the list and total.
 * All totals are set with postValue, so their value only changes once the main thread runs the
 * post.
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

/**
 * 一括購入 話のViewModel
 * @property storyListRepository 話一覧Repository
 * @property realmRepository Realm(話)Repository
 */
@HiltViewModel
class BulkBuyingStoryViewModel @Inject constructor(
    private val storyListRepository: TitleStoryListRepository,
    private val realmRepository: RealmStoryRepository,
) : ViewModel() {

    /**
     * Cap on checked stories, enforced by changeCheckingState, checkingMaxSelectable and the
     * first-load auto-selection.
     */
    companion object {
        /** 選択可能最大件数 */
        const val CHECKABLE_MAXIMUM_COUNT = 100
    }

    //region LiveData
    /**
     * エラー情報
     */
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /** 話一覧取得合計 */
    private val _storyTotal = MutableLiveData(0)
    val storyTotal: LiveData<Int> = _storyTotal

    private val _loadedStoryList: MutableLiveData<List<StoryPurchaseModel>> by lazy {
        MutableLiveData(emptyList())
    }
    /** 話一覧の配列 */
    val loadedStoryList: LiveData<List<StoryPurchaseModel>> = _loadedStoryList

    /** 選択されている話数 */
    private val _checkedTotalCount = MutableLiveData(0)
    val checkedTotalCount: LiveData<Int> = _checkedTotalCount

    /** 選択された話の合計金額 */
    private val _checkedTotalPrice = MutableLiveData(0)
    val checkedTotalPrice: LiveData<Int> = _checkedTotalPrice
    //endregion

    /** 選択した話のstorySequence の集合 */
    val checkedStorySequenceSet = TreeSet<String>()

    //region Inner Params
    /** 自動選択設定 */
    var autoSelectState: AutoSelectState = AutoSelectState.DESELECTION

    /** 話一覧の最初のロード判定フラグ */
    var isFirstLoadFlag: Boolean = true

    /** 話一覧のソート順 */
    var orderBy: VolumeOrderBy = VolumeOrderBy.FIRST

    /** Realmに保存されている作品内の話Map */
    private val _realmStoryInfoMap: MutableLiveData<Map<String, RealmStoryModel>> by lazy {
        MutableLiveData()
    }
    val realmStoryInfoMap: LiveData<Map<String, RealmStoryModel>> = _realmStoryInfoMap

    /** 閲読位置情報 */
    private val _readingStorySeq: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val readingStorySeq: LiveData<String> = _readingStorySeq

    /**
     * 作品名 Realm からの話の存在確認に使用
     */
    var titleName = ""
    //endregion

    /**
     * 一括購入 話リストを返却する
     *
     * @return 現在読み込み済の話リスト
     */
    fun getStoryList(): List<StoryPurchaseModel> {
        return loadedStoryList.value ?: emptyList()
    }

    /**
     * 選択している話が最大数に達しているかを判定
     *
     * @return true:選択済:選択済最大数に達している
     */
    fun isMaxCheckedStory(): Boolean {
        // Returns true only when the count equals the cap exactly, and false while the count
        // LiveData is still null.
        return checkedTotalCount.value?.let {
            it == CHECKABLE_MAXIMUM_COUNT
        } ?: false
    }

    /**
     * 現在読み込み済の話リストが、APIから返却された総数に達しているかを判定
     *
     * @return true読み込み済
     */
    fun isAllLoaded(): Boolean {
        // Returns false while storyTotal is null, and also before loadStoryListData has posted
        // both the list and waCount.
        return getStoryList().size == storyTotal.value
    }

    /**
     * 指定された話に選択状態が付いているかを判定
     *
     * @param story 話情報
     * @return true 選択済
     */
    fun isCheckedFor(story: StoryPurchaseModel): Boolean {
        return (story.storySequence in checkedStorySequenceSet)
    }

    /**
     * 現在閲読中かを判定
     *
     * @param story 話情報
     * @return true 閲読中
     */
    fun isReadingFor(story: StoryPurchaseModel): Boolean {
        return (readingStorySeq.value == story.storySequence)
    }

    /**
     * 話が既読であるかを判定
     *
     * @param story 話情報
     * @return true既読
     */
    fun isAlreadyRead(story: StoryPurchaseModel): Boolean {
        // The key is titleName, titleId and fileNo joined as strings. For example, "A", "12" and
        // "3" give "A123", which must match the keys built in fetchRealmStoryInfoMap.
        return (realmStoryInfoMap.value?.containsKey(titleName+story.titleId+story.fileNo) ?: false)
    }

    /**
     * チェック状態設定
     * 指定の話を選択状態/未選択状態にする
     * @param story StoryPurchaseModel
     * @param isChecked Boolean true:選択状態/false:未選択
     */
    fun setChecked(story: StoryPurchaseModel, isChecked: Boolean) {
        // Changes only the set and does not touch the count or price LiveData, so the caller must
        // keep the totals in step.
        if(isChecked) {
            checkedStorySequenceSet.add(story.storySequence)
        }else{
            checkedStorySequenceSet.remove(story.storySequence)
        }
    }

    /**
     * チェック状態が変更された際の挙動
     * 選択最大数を超えようとしていた場合、即リターン
     * @param checked Boolean
     * @param storyPosition Int
     */
    fun changeCheckingState(checked: Boolean,storyPosition:Int){
        // The cap blocks only new checks; unchecking is always allowed, even at 100.
        if(checked && isMaxCheckedStory()) {
            return
        }
        // storyPosition indexes the currently loaded list, and an out-of-range position throws.
        val selectedModel = getStoryList()[storyPosition]

        val tempTotalCount = if (checked) {
            checkedStorySequenceSet.add(selectedModel.storySequence)
            (checkedTotalCount.value?.plus(1) ?: 0)
        } else {
            checkedStorySequenceSet.remove(selectedModel.storySequence)
            (checkedTotalCount.value?.minus(1) ?: 0)
        }

        // Price moves by the story's own price. For example, a total of 300 with a 50-priced story
        // unchecked gives 250.
        val tempTotalPrice = if (checked){
            (checkedTotalPrice.value?.plus(selectedModel.price) ?: 0)
        } else{
            (checkedTotalPrice.value?.minus(selectedModel.price) ?: 0)
        }
        _checkedTotalCount.postValue(tempTotalCount)
        _checkedTotalPrice.postValue(tempTotalPrice)
    }


    /**
     * 自動選択時に最大数を超えた時にその管理を行う
     * @return Boolean true:超えた/false:超えない
     */
    fun checkingMaxSelectable():Boolean {
        // Walks the loaded list in order and checks dispType 0 stories until the set holds 100. It
        // returns true only when it stopped at the cap while the list has more than 100 such
        // stories. With 150 selectable and none checked, the first 100 are added and it returns
        // true. With 80 selectable, all 80 are added and it returns false.
        var isOverMax = false
        // 選択最大数に達していればすぐ返す
        if (isMaxCheckedStory()) {
            return isOverMax
        }
        var tempTotalPrice : Int = 0
        // dispType が 0 の話を選択最大数まで選択状態にする
        for (storyModel in getStoryList()){
            if (storyModel.dispType != 0){
                continue
            }
            // Already-checked stories add no price, so they are not counted twice.
            if (checkedStorySequenceSet.contains(storyModel.storySequence) != true) {
                tempTotalPrice += storyModel.price
                checkedStorySequenceSet.add(storyModel.storySequence)
            }
            if (checkedStorySequenceSet.size == CHECKABLE_MAXIMUM_COUNT){
                if (CHECKABLE_MAXIMUM_COUNT < getStoryList().count { it.dispType == 0 }){
                    isOverMax = true
                }
                break
            }
        }
        // The count is taken from the set size, and only prices of newly added stories are added
        // to the existing total.
        _checkedTotalCount.postValue(checkedStorySequenceSet.size)
        _checkedTotalPrice.postValue( tempTotalPrice + (_checkedTotalPrice.value?:0) )
        return isOverMax
    }

    /**
     * データ更新
     * 　選択状態をすべて解除する
     */
    fun uncheckingAll(){
        // The set and both totals are reset together, so the display and the selection agree.
        checkedStorySequenceSet.clear()
        // 合計選択パラメータの出力
        _checkedTotalCount.postValue(0)
        _checkedTotalPrice.postValue(0)
    }

    /**
     * 話リストの初期化
     */
    private fun clearStoryList() {
        _loadedStoryList.postValue(emptyList())
    }

    /**
     * ソート条件を変更し、読み込み済データを初期化する
     *
     * @param titleId 作品id
     * @param orderBy ソート条件
     */
    fun sortStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ) {
        // The cleared list and the stored orderBy come first. The reload uses isFirstLoad = false,
        // so current selections survive and are only pruned.
        this.clearStoryList()
        this.orderBy = orderBy
        loadStoryListData(
            titleId = titleId,
            orderBy = orderBy,
            isFirstLoad = false
        )
    }

    /**
     * 話リストフェッチ
     *
     * @param titleId 作品id
     * @param limit 一回のリクエストでの取得件数
     * @param offset リクエスト位置
     * @param orderBy ソート条件
     * @param isFirstLoad 初回読み込みか
     */
    fun loadStoryListData(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.FIRST,
        isFirstLoad: Boolean = offset == 0
    ) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. runCatching
        // turns repository exceptions into the onFailure branch.
        viewModelScope.launch {
             runCatching {
                 storyListRepository.getPurchaseStoryList(
                     titleId = titleId,
                     limit = limit,
                     offset = offset,
                     orderBy = orderBy
                )
            }.onSuccess { resultModel ->
                fetchRealmStoryInfoMap(storyList = resultModel)

                // 選択件数と合計金額の一時値
                var tempCount = checkedTotalCount.value ?: 0
                var tempPrice = checkedTotalPrice.value ?: 0

                    // On a first load, earlier totals are ignored. Count and price start from 0
                    // and include only dispType 0 stories selected in this pass.
                    if (isFirstLoad){
                        tempCount = 0
                        tempPrice = 0
                        for (story in resultModel.waList) {
                            if (story.dispType != 0) {
                                continue
                            }
                            // Once the count reaches 100, later stories are skipped, but the loop
                            // still runs to the end.
                            if (tempCount != CHECKABLE_MAXIMUM_COUNT) {
                                tempCount++
                                tempPrice += story.price
                                checkedStorySequenceSet.add(story.storySequence)
                            }
                        }
                        // 合計選択パラメータの出力
                        _checkedTotalCount.postValue(tempCount)
                        _checkedTotalPrice.postValue(tempPrice)
                    }else{
                        // On later loads, checked stories whose dispType is no longer 0 are
                        // unchecked and their price is subtracted. For example, count 5 and price
                        // 500 with one such story priced 100 become 4 and 400.
                        for (story in resultModel.waList) {
                            if (story.dispType != 0) {
                                if (checkedStorySequenceSet.contains(story.storySequence)) {
                                    tempCount -= 1
                                    tempPrice -= story.price
                                    checkedStorySequenceSet.remove(story.storySequence)
                                }
                            }
                        }
                        // 合計選択パラメータの出力
                        _checkedTotalCount.postValue(tempCount)
                        _checkedTotalPrice.postValue(tempPrice)
                    }

                // Cleared after the first successful load; nothing here sets it back to true.
                if (isFirstLoadFlag) {
                    isFirstLoadFlag = false
                }

                // The list is replaced by this response's page, not appended. storyTotal comes
                // from waCount, which isAllLoaded compares against.
                _loadedStoryList.postValue(resultModel.waList)
                _storyTotal.postValue(resultModel.waCount)
            }.onFailure { exception ->
                LogUtil.e("Error Response, getPurchaseStoryList: ${exception.message}")
                // Null messages become empty strings, so observers always receive non-null text.
                _errorCode.postValue(
                    ErrorResultModel(
                        exception.message ?: "",
                        exception.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * realmから閲読位置取得
     *
     * @param titleId 作品id
     */
    fun fetchReadingStory(
        titleId: String
    ) {
        // Runs synchronously on the caller's thread. On failure the stack trace is printed and
        // readingStorySeq keeps its previous value.
        runCatching {
            realmRepository.getReadingStorySeq(titleId = titleId)
        }.onSuccess {
            _readingStorySeq.postValue(it)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * realmから既読情報の一覧を作成
     *
     * @param storyList 話リスト
     */
    private fun fetchRealmStoryInfoMap(
        storyList: StoryPurchaseListModel
    ) {
        // Builds each story's key, queries Realm with it, and keeps only stories that have a
        // record. If any lookup throws, there is no onFailure, so the map is left unchanged.
        runCatching {
            storyList.waList.map { storyModel ->
                titleName+storyModel.titleId+storyModel.fileNo to realmRepository.getStoryByStoryName(titleName+storyModel.titleId+storyModel.fileNo)
            }
            .mapNotNull { (storyId, realmStoryModel) ->
                if (realmStoryModel != null ) {  storyId to realmStoryModel } else null
            }.toMap()
        }.onSuccess {
            // The result is merged with the existing map, so entries from earlier pages are kept
            // and matching keys are overwritten with the newer records.
            val resultMap = mutableMapOf<String, RealmStoryModel>()
            realmStoryInfoMap.value?.run {
                if(isNotEmpty()) { resultMap.putAll(this) }
            }
            resultMap.putAll(it)
            _realmStoryInfoMap.postValue(resultMap)
        }
    }
}
