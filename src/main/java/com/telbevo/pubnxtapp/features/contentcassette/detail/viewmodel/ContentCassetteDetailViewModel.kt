/*
 * Loads a content cassette's details from the repository and exposes its name, total title count,
 * visible titles and errors as LiveData. getContentCassetteDetail must run first: it splits the
 * fetched titles into a first shown batch in titleList and a backlog in remainTitleList. Each
 * addRemainTitleList call then moves the next batch from the backlog into titleList and posts it
 * again. isAllLoaded compares the shown count with the reported total.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailTitleModel
import com.telbevo.pubnxtapp.features.contentcassette.repository.ContentCassetteRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ContentCassetteDetailViewModel @Inject constructor(
    private val repository: ContentCassetteRepository
) : ViewModel() {

    /** コンテンツカセット名 */
    private val _contentCassetteName by lazy { MutableLiveData<String>() }
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    val contentCassetteName: LiveData<String> get() = _contentCassetteName

    /** タイトル総数 */
    private val _allTitleCount by lazy { MutableLiveData<Int>() }

    /** 表示最大数 */
    private val MAX_FIRST_DISPLAY_ITEM_COUNT = 100

    val allTitleCount: LiveData<Int> get() = _allTitleCount

    /** タイトル一覧リスト */
    private val _titleListData by lazy { MutableLiveData<List<ContentCassetteDetailTitleModel>>() }
    val titleListData: LiveData<List<ContentCassetteDetailTitleModel>> get() = _titleListData

    /**
     * Visible titles; this list grows through addRemainTitleList and is what isAllLoaded measures.
     */
    var titleList: MutableList<ContentCassetteDetailTitleModel> = mutableListOf()
    var remainTitleList: MutableList<ContentCassetteDetailTitleModel> = mutableListOf()

    /**
     *　すべてのタイトルが読み込み済みであるかないか
     */
    fun isAllLoaded(): Boolean =
        titleList.size == allTitleCount.value

    /**
     *　タイトルリストを最初の表示分と残りに分ける
     */
    private fun separateTitleListFirstDisplayItem(allTitleList: List<ContentCassetteDetailTitleModel>) {
        // Only the first split fills the lists; once titleList holds items, a repeated fetch adds
        // nothing.
        if (titleList.size > 0) {
            return
        }
        // Indices 0 through 99 stay visible, so 250 titles give 100 in titleList and 150 in
        // remainTitleList.
        for (i in allTitleList.indices) {
            if (i >= MAX_FIRST_DISPLAY_ITEM_COUNT) {
                remainTitleList.add(allTitleList[i])
            } else {
                titleList.add(allTitleList[i])
            }
        }
    }

    /**
     * スクロールした余剰分を表示リストに追加する
     **/
    fun addRemainTitleList() {
        if (remainTitleList.size == 0) {
            return
        }
        // The leading backlog items up to index 99 are collected first and removed afterwards, so
        // remainTitleList is not changed while it is iterated; 150 remaining moves 100 and leaves
        // 50 for the next call.
        val removeTitleList = mutableListOf<ContentCassetteDetailTitleModel>()
        for (i in remainTitleList.indices) {
            if (i >= MAX_FIRST_DISPLAY_ITEM_COUNT) {
                continue
            }
            removeTitleList.add(remainTitleList[i])
        }
        for (i in removeTitleList.indices) {
            remainTitleList.remove(removeTitleList[i])
        }
        titleList.addAll(removeTitleList)
        // Posts the same titleList instance that this class keeps mutating.
        _titleListData.postValue(titleList)
    }

    /**
     * コンテンツカセット詳細を取得する
     */
    fun getContentCassetteDetail(contentCassetteId: String) {
        viewModelScope.launch {
            runCatching {
                repository.getContentCassetteDetail(contentCassetteId)
            }.onSuccess {
                _contentCassetteName.postValue(it.contentCassetteName)
                separateTitleListFirstDisplayItem(it.titleList)
                _titleListData.postValue(titleList)
                // The total comes from contentsCassetteCount, not from the list size, and is
                // posted after the list.
                _allTitleCount.postValue(it.contentsCassetteCount)
            }.onFailure {
                LogUtil.e("Error Response, getContentCassetteDetail: ${it.message}")
                // A null message on the exception or its cause becomes an empty string.
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }
}
