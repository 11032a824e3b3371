/*
 * Holds per-weekday banner lists fetched through BladeServerApiClient and exposes each day as its
 * own read-only LiveData, alongside an error stream and today's day string. getDayOfWeekContents
 * loads one chosen day and skips the network when that day already holds a value.
 * getTodayDayOfWeekContents asks the server for the current day, publishes its day string and
 * fills only the matching list. Both run in viewModelScope and report failures through errorCode.
 * The clear methods post nulls, so the next cached load goes to the server again.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.weeklyContents.model.DayContentsModel
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Only this class writes the private MutableLiveData fields, always with postValue, so observers
 * receive updates on the main thread.
 */
@HiltViewModel
class WeeklyContentsViewModel @Inject constructor() : ViewModel() {
    // エラー
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }

    // エラー
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /***************************************************
     * 週間バナー情報取得用の変数
     **************************************************/
    // 取得曜日
    var dayOfWeek = DayOfWeek.NOW

    /***************************************************
     * 曜日ごとのリスト
     **************************************************/
    private val _mondayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val mondayList: LiveData<DayContentsModel> = _mondayList

    private val _tuesdayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val tuesdayList: LiveData<DayContentsModel> = _tuesdayList

    private val _wednesdayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val wednesdayList: LiveData<DayContentsModel> = _wednesdayList

    private val _thursdayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val thursdayList: LiveData<DayContentsModel> = _thursdayList

    private val _fridayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val fridayList: LiveData<DayContentsModel> = _fridayList

    private val _saturdayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val saturdayList: LiveData<DayContentsModel> = _saturdayList

    private val _sundayList by lazy {
        MutableLiveData<DayContentsModel>()
    }
    val sundayList: LiveData<DayContentsModel> = _sundayList

    /***************************************************
     * 曜日エリアにスクロールする情報
     **************************************************/
    // 今日の曜日
    private val _todayDayOfWeekStr by lazy {
        MutableLiveData<String>()
    }
    val todayDayOfWeekStr: LiveData<String> = _todayDayOfWeekStr

    /***************************************************
     * 関数
     **************************************************/
    /**
     * 曜日バナー一覧取得
     */
    fun getDayOfWeekContents(dayOfWeek: DayOfWeek, useCache: Boolean = true) {
        // 取得済みを確認
        val getListFlg = when (dayOfWeek) {
            // A day counts as already fetched when its LiveData holds a non-null value, so once
            // Monday's list has arrived, a later MON call with the default useCache returns early.
            DayOfWeek.MON -> mondayList.value != null
            DayOfWeek.TUE -> tuesdayList.value != null
            DayOfWeek.WED -> wednesdayList.value != null
            DayOfWeek.THU -> thursdayList.value != null
            DayOfWeek.FRI -> fridayList.value != null
            DayOfWeek.SAT -> saturdayList.value != null
            DayOfWeek.SUN -> sundayList.value != null
            else -> false
        }

        // Values other than MON to SUN, such as NOW, are never treated as cached and always fetch.
        // The fetch is skipped only when both flags are true, so useCache = false forces a reload.
        if (useCache and getListFlg) {
            // 取得済みの場合は終了
            return
        }
        viewModelScope.launch {
            runCatching {
                // A new client is built for every request, and anything thrown by the call is
                // caught by runCatching and sent to onFailure.
                val serviceModel =
                    BladeServerApiClient().getDayOfWeek(dayOfWeek, false)
                return@runCatching serviceModel
            }.onSuccess { baseModel ->
                val weekContents = baseModel.weekContents
                // Only the requested day's field is read. If the response leaves it null, nothing
                // is posted and the day keeps its earlier list. Responses for non-weekday values
                // are discarded.
                when (dayOfWeek) {
                    DayOfWeek.MON -> weekContents.monday?.let { _mondayList.postValue(it) }
                    DayOfWeek.TUE -> weekContents.tuesday?.let { _tuesdayList.postValue(it) }
                    DayOfWeek.WED -> weekContents.wednesday?.let { _wednesdayList.postValue(it) }
                    DayOfWeek.THU -> weekContents.thursday?.let { _thursdayList.postValue(it) }
                    DayOfWeek.FRI -> weekContents.friday?.let { _fridayList.postValue(it) }
                    DayOfWeek.SAT -> weekContents.saturday?.let { _saturdayList.postValue(it) }
                    DayOfWeek.SUN -> weekContents.sunday?.let { _sundayList.postValue(it) }
                    else -> {
                        // なにもしない
                    }
                }
            }.onFailure {
                // The exception message and its cause's message become the ErrorResultModel, each
                // replaced by an empty string when absent.
                LogUtil.e("Error Response, getDayOfWeekContents: ${it.message}")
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
     * 今日の曜日バナー一覧取得
     */
    fun getTodayDayOfWeekContents() {
        viewModelScope.launch {
            // 今日の情報を取得
            runCatching {

                // Unlike getDayOfWeekContents, this method never checks the cache, so each call
                // goes to the server.
                val serviceModel =
                    BladeServerApiClient().getDayOfWeek(DayOfWeek.NOW, true)

                return@runCatching serviceModel
            }.onSuccess { baseModel ->
                val nowDayOfWeekStr = baseModel.currentDay

                // 曜日に変換
                val today = DayOfWeek.fromApiResponse(nowDayOfWeekStr)

                // 今日の曜日を通知
                _todayDayOfWeekStr.postValue(nowDayOfWeekStr)

                // The day comes from the server's currentDay, not from the device clock. The raw
                // string is posted even when fromApiResponse gives no weekday, and in that case no
                // list changes.
                val weekContents = baseModel.weekContents
                when (today) {
                    DayOfWeek.MON -> weekContents.monday?.let { _mondayList.postValue(it) }
                    DayOfWeek.TUE -> weekContents.tuesday?.let { _tuesdayList.postValue(it) }
                    DayOfWeek.WED -> weekContents.wednesday?.let { _wednesdayList.postValue(it) }
                    DayOfWeek.THU -> weekContents.thursday?.let { _thursdayList.postValue(it) }
                    DayOfWeek.FRI -> weekContents.friday?.let { _fridayList.postValue(it) }
                    DayOfWeek.SAT -> weekContents.saturday?.let { _saturdayList.postValue(it) }
                    DayOfWeek.SUN -> weekContents.sunday?.let { _sundayList.postValue(it) }
                    else -> {
                        // なにもしない
                    }
                }
            }.onFailure {
                LogUtil.e("Error Response, getTodayDayOfWeekContents: ${it.message}")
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
     * postValue takes effect later on the main thread. The cache check sees null only after that,
     * and from then on every day is fetched again even with useCache true.
     */
    fun clearWeeklyContents() {
        _mondayList.postValue(null)
        _tuesdayList.postValue(null)
        _wednesdayList.postValue(null)
        _thursdayList.postValue(null)
        _fridayList.postValue(null)
        _saturdayList.postValue(null)
        _sundayList.postValue(null)
    }

    /**
     * Observers of todayDayOfWeekStr receive null after this call and must handle it.
     */
    fun clearTodayDayOfWeekStr() {
        // 今日の曜日をクリア
        _todayDayOfWeekStr.postValue(null)
    }
}
