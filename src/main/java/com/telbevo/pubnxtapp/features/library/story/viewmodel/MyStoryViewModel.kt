/*
 * Loads the user's story list from the repository in the chosen sort order, groups it into rows of
 * up to three items keyed "0", "1" and "2", and publishes the rows and the total item count
 * through LiveData. addRemainTitleList appends up to 100 rows at a time from remainTitleList onto
 * titleList and republishes it. getNavigationInfo fetches title detail and posts a navigation
 * event. A failure in either repository call is logged and posted to errorCode instead. The sort
 * order is read when loadUserStory launches, so applyCurrentUserStoryOrderBy must be called first;
 * it defaults to VIEW_DESC.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UserStoryOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryListModel
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryModel
import com.telbevo.pubnxtapp.features.library.story.repository.MyStoryRepository
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyStoryViewModel @Inject constructor(
    private val myStoryRepository: MyStoryRepository
) : ViewModel() {
    //エラー
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    /**
     * Maximum number of rows that one addRemainTitleList call moves into titleList.
     */
    private val MAX_FIRST_DISPLAY_ITEM_COUNT = 100
    private val _allTitleCount by lazy { MutableLiveData<Int>() }
    val allTitleCount: LiveData<Int> get() = _allTitleCount

    private val _titleListData by lazy { MutableLiveData<List<Map<String, UserStoryListModel>>>() }
    val titleListData: LiveData<List<Map<String, UserStoryListModel>>> get() = _titleListData
    /**
     * This same list instance is posted as the LiveData value, so later addAll calls change the
     * list that observers already hold.
     */
    var titleList = mutableListOf<Map<String, UserStoryListModel>>()

    private val _navigationInfo by lazy { MutableLiveData<SingleEvent<NavigationInfo>>() }
    val navigationInfo: LiveData<SingleEvent<NavigationInfo>> get() = _navigationInfo

    /**
     * Compares the number of items in the shown rows against the posted total; it is false until allTitleCount has a
     * value, because null never equals an Int.
     */
    fun isAllLoaded(): Boolean {
        return titleListData.value.orEmpty().sumOf { it.size } == allTitleCount.value
    }

    var remainTitleList = mutableListOf<Map<String, UserStoryListModel>>()

    /**
     * ユーザーストーリーのソート条件
     */
    private var currentUserStoryOrderBy: UserStoryOrderBy = UserStoryOrderBy.VIEW_DESC

    /**
     * ユーザーストーリーのソート条件を設定
     */
    fun applyCurrentUserStoryOrderBy(userStoryOrderBy: UserStoryOrderBy) {
        currentUserStoryOrderBy = userStoryOrderBy
    }

    /**
     * Example: with 250 remaining rows, the first two calls move 100 each and the third moves 50;
     * after that the early return skips posting.
     */
    fun addRemainTitleList() {
        if (remainTitleList.isEmpty()) {
            return
        }
        var last100ListSubList: MutableList<Map<String, UserStoryListModel>> = mutableListOf()
        val remainTitleListCount = remainTitleList.size
        // Copies the first min(size, 100) rows.
        for (index in 0 until remainTitleListCount) {
            if (index < MAX_FIRST_DISPLAY_ITEM_COUNT) {
                last100ListSubList.add(remainTitleList[index])
            }
        }
        // 追加分を残りのリストから取り除き、表示リストへ追加
        last100ListSubList.forEach {
            remainTitleList.remove(it)
        }
        titleList.addAll(last100ListSubList)

        _titleListData.postValue(titleList)
    }

    fun loadUserStory() {

            viewModelScope.launch {
                var userStoryModel: UserStoryModel
                try {
                    // TitleをListで取得
                    userStoryModel = myStoryRepository.getUserStory(
                        currentUserStoryOrderBy
                    )
                } catch (e: Throwable) {
                    // On failure, an error built from the message and cause message (empty strings
                    // when null) is posted, and the early return leaves the list and count
                    // unchanged.
                    LogUtil.e("Error Response, getUserStory: ${e.message}")
                    _errorCode.postValue(
                        ErrorResultModel(
                            e.message ?: "",
                            e.cause?.message ?: ""
                        )
                    )
                    return@launch
                }
                /**
                 * listに格納するmapのkeyに0,1,2とつける。
                 */
                val storeList = mutableListOf<Map<String, UserStoryListModel>>()
                // Example: 7 items give rows [0,1,2] and [3,4,5], plus a leftover map holding item
                // 6 under key "0"; 6 items leave store empty.
                var store = mutableMapOf<String, UserStoryListModel>()
                userStoryModel.waList.forEachIndexed { index, userStoryListModel ->
                    when (index % 3) {
                        0 -> store["0"] = userStoryListModel
                        1 -> store["1"] = userStoryListModel
                        2 -> {
                            store["2"] = userStoryListModel
                            storeList.add(store)
                            store = mutableMapOf()
                        }
                    }
                }
                // A partial last row is added only when one or two items are left over, so an
                // empty map never becomes a row.
                if ((1..2).contains(store.size)) {
                    storeList.add(store)
                }
                //ここでLiveDataを更新
                _titleListData.postValue(storeList)
                // The total item count comes from the response and is posted separately from the
                // rows.
                _allTitleCount.postValue(userStoryModel.waCount)
        }
    }
    /**
     * データリセット.
     * @see titleListData
     */
    fun clearTitleListData() {
        // Only the LiveData is reset; titleList and remainTitleList keep their contents.
        _titleListData.postValue(mutableListOf())
    }

    /**
     * 画面遷移データ取得.
     */
    fun getNavigationInfo(
        titleId: String,
        titleMiniModel: TitleMiniModel,
        showScreenType: TitleInformationTabSelectType = TitleInformationTabSelectType.STORY
    ) {
        viewModelScope.launch {
            val response = try {
                myStoryRepository.getTitleDetail(titleId)
            } catch (e: Throwable) {
                LogUtil.e("Error Response, getTitleDetail: ${e.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        e.message ?: "",
                        e.cause?.message ?: ""
                    )
                )
                return@launch
            }
            // The tab comes from the fetched detail, while showScreenType comes from the caller
            // (STORY by default).
            val navigationInfo = NavigationInfo(
                titleMiniModel = titleMiniModel,
                tabSelectType = response.titleInformationTabSelectType,
                showScreenType = showScreenType
            )
            _navigationInfo.postValue(SingleEvent(navigationInfo))
        }
    }

    /**
     * Because showScreenType is a var, a receiver can change it after the event is created.
     */
    data class NavigationInfo(
        val titleMiniModel: TitleMiniModel,
        val tabSelectType: TitleInformationTabSelectType,
        var showScreenType: TitleInformationTabSelectType = TitleInformationTabSelectType.STORY
    )
}
