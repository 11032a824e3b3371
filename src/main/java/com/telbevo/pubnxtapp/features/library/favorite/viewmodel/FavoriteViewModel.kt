/*
 * Holds the state of a favorites (bookshelf) screen: the title list fetched from
 * FavoriteRepository, an optional readable filter, free-pass totals from FreePassUseCase, and
 * error reports, all exposed as LiveData. A fetch goes through sortFavoriteList or
 * getFavoriteList, which caches the full server list in _allListData and publishes it either
 * directly or through filterReadingList and setFavoriteList. Filter changes re-filter that cache
 * without calling the network, so they show nothing until a fetch has filled it. postFavorite is
 * independent and only reports success or failure through isTitleFavorite and errorCode.
 */
package com.telbevo.pubnxtapp.features.library.favorite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.enums.FavoriteListOrderBy
import com.telbevo.pubnxtapp.common.enums.ReadableFilter
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteTitleModel
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val freePassUseCase: FreePassUseCase
) : ViewModel() {

    /**
     * Only read when getFavoriteList runs; assigning it alone does not refetch the list.
     */
    var orderBy: FavoriteListOrderBy = FavoriteListOrderBy.UPDATE

    private val _favoriteListData: MutableLiveData<List<UserFavoriteTitleModel>> by lazy {
        MutableLiveData(emptyList())
    }
    val favoriteListData: LiveData<List<UserFavoriteTitleModel>>
        get() = _favoriteListData

    /** 取得済み本棚リスト　 */
    var _allListData: List<UserFavoriteTitleModel> = listOf()


    // お気に入り登録成功判定
    private val _isTitleFavorite: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val isTitleFavorite: LiveData<Boolean> get() = _isTitleFavorite

    /** 閲覧可能フィルターの状態　 */
    var readableFilter = ReadableFilter.OFF

    // エラーコード関連
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    //フリーパスの数
    private val _freePassCount: MutableLiveData<Int> by lazy {
        // Starts at 0, so freePassCount reads 0 and OFF-filter updates report no free pass until a
        // fetch succeeds.
        MutableLiveData(0)
    }

    // 本棚リストにフリーパス作品を含むか判定
    private val _containsFreePass: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    private val containsFreePass: LiveData<Boolean> get() = _containsFreePass

    //フリーパスの情報
    private val _freePassTotalModel: MutableLiveData<FreePassTotalModel> by lazy {
        MutableLiveData()
    }
    val freePassTotalModel: LiveData<FreePassTotalModel> get() = _freePassTotalModel

    private val freePassCount: Int
        get() = _freePassCount.value ?: 0

    fun getContainsFreePass(): Boolean {
        return containsFreePass.value ?: false
    }

    /**
     * Both this and remainCount read 0 until a free-pass total has been posted.
     */
    val rewardLimit: Int
        get() = _freePassTotalModel.value?.rewardLimit ?: 0

    val remainCount: Int
        get() = _freePassTotalModel.value?.remainCount ?: 0

    /**
     * フィルターをセットし、フィルター済みのリストを渡す
     * @param filter ReadableFilter
     */
    fun filterReadingList(filter: ReadableFilter) {
        // Works only on the cached _allListData, so after sortFavoriteList has cleared it and
        // before the new fetch lands, this publishes an empty list.
        LogUtil.d("フィルター更新 $filter")
        readableFilter = filter
        setFavoriteList(_allListData)
    }

    /**
     * フィルターを適用して本棚リストをセットする。
     * @param list List<UserFavoriteTitleModel>
     */
    private fun setFavoriteList(list: List<UserFavoriteTitleModel>) {
        // With the filter OFF, containsFreePass comes from the server's free-pass count rather
        // than from the titles in the list.
        if (readableFilter == ReadableFilter.OFF) {
            _containsFreePass.postValue(freePassCount > 0)
            _favoriteListData.postValue(list)
            return
        }

        // E.g. three titles where two have completeChargeFreeFlg and one of those two has
        // freePassFlg: the list shrinks to two and containsFreePass becomes true; free-pass titles
        // without completeChargeFreeFlg are dropped and not counted.
        var containsFreePass = 0
        val list = list.filter {
            if (it.completeChargeFreeFlg) {
                if (it.freePassFlg) {
                    containsFreePass += 1
                }
                true
            } else {
                false
            }
        }
        _containsFreePass.postValue(containsFreePass > 0)
        _favoriteListData.postValue(list)
    }

    /**
     * お気に入り登録のAPIを呼び、成功・失敗時の処理
     */
    fun postFavorite(titleId: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; postValue
        // keeps the updates independent of the calling thread.
        viewModelScope.launch {
            runCatching {
                favoriteRepository.postFavorite(RequestFavoriteModel(titleId))
            }.onSuccess {
                // お気に入り登録成功
                _isTitleFavorite.postValue(true)
            }.onFailure { throwable ->
                // 失敗時の処理
                _isTitleFavorite.postValue(false)
                LogUtil.e("Error Response, postFavorite: ${throwable.message}")
                // Null exception or cause messages become empty strings.
                _errorCode.postValue(
                    ErrorResultModel(
                        throwable.message ?: "",
                        throwable.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * 本棚リストのソートをして本棚リスト取得
     * @param order FavoriteListOrderBy
     * @param isFirst Boolean
     */
    fun sortFavoriteList(order: FavoriteListOrderBy, isFirst: Boolean = false) {
        // Emptying the cache first means a filter change made while the new order is loading shows
        // an empty list instead of the old order.
        _allListData = emptyList()
        orderBy = order
        getFavoriteList(isFirst)
    }

    /**
     * 本棚リスト取得APIをコールして、リストを更新
     * @param isFirst Boolean
     */
    fun getFavoriteList(isFirst: Boolean) {
        viewModelScope.launch {
            runCatching {
                // isFirst is only passed through to the repository.
                favoriteRepository.getUserFavoriteList(orderBy.value, isFirst)
            }.onSuccess {
                _freePassCount.postValue(it.freePassCount)
                val containsFreePass = it.freePassCount > 0
                _containsFreePass.postValue(containsFreePass)
                // Cached before the free-pass check, so the list stays available to later filter
                // changes even when this update returns early.
                _allListData = it.titleList

                //フリーパス作品を含む場合はフリーパス情報を取得し、失敗した時はリストを更新しない
                if (containsFreePass && !hasUserFreePassTotal()) {
                    return@launch
                }
                //ここのロジック要は、allListDataをフィルター済みのリストに変換してfavoriteListDataに入れればいい
                when (readableFilter) {
                    // Re-applies the current filter through filterReadingList, which reads the
                    // _allListData just assigned; any other value posts the server list unchanged.
                    ReadableFilter.ON -> {
                        filterReadingList(readableFilter)
                    }

                    else -> {
                        _favoriteListData.postValue(it.titleList)
                    }
                }
            }.onFailure {
                // 失敗時の処理
                LogUtil.e("Error Response, getUserFavoriteList: ${it.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * フリーパスの情報APIをコールして、情報を更新
     */
    private suspend fun hasUserFreePassTotal(): Boolean {
        var isSuccess = true
        run {
            runCatching {
                // The posted total is what rewardLimit and remainCount read.
                _freePassTotalModel.postValue(freePassUseCase.hasUserFreePassTotal())
            }.onFailure {
                // 失敗時の処理
                LogUtil.e("Error Response, hasUserFreePassTotal: ${it.message}")
                isSuccess = false
                val errorModel = convertExceptionToAPIResultModel(it)
                // Prefers the code and message parsed by convertExceptionToAPIResultModel, falling
                // back to the exception's message and its cause's message, then to empty strings.
                val code = errorModel?.code ?: it.message ?: ""
                val message = errorModel?.message ?: it.cause?.message ?: ""
                _errorCode.postValue(ErrorResultModel(code ?: "", message ?: ""))
            }
        }
        return isSuccess
    }

    // 本棚リストを空にする
    fun clearFavoriteListData() {
        // Only the published list is emptied; _allListData is kept, so a later filterReadingList
        // call shows the cached titles again.
        _favoriteListData.postValue(arrayListOf())
    }
}
