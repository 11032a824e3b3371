/*
 * Reports finished rewarded CM views to the server and exposes the outcome as one-shot LiveData
 * events. postMovieCmComplete proceeds only when the log id is among the rewarded results stored
 * in default SharedPreferences and no report is in flight. It then shows the shared loading dialog
 * and calls the repository on viewModelScope. On success, or on an error that returns to title
 * information, it removes the stored result. The in-flight flag lives in the companion object, so
 * every instance of this ViewModel shares it.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.extensions.getRewardedResults
import com.telbevo.pubnxtapp.extensions.removeRewardedResultById
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * 動画リワード関連APIのViewModel Class
 */
@HiltViewModel
class RewardedVideoViewModel @Inject constructor(
    private val repository: RewardedVideoRepository
) : ViewModel() {

    // ごほうびCMの視聴終了報告結果
    private val _movieCmCompleteResult by lazy { MutableLiveData<SingleEvent<MovieCmCompleteModel>>() }
    val movieCmCompleteResult: LiveData<SingleEvent<MovieCmCompleteModel>> = _movieCmCompleteResult

    // ごほうびCMの視聴終了報告エラー結果
    private val _movieCmCompleteErrorResult by lazy { MutableLiveData<SingleEvent<ErrorResultModel>>() }
    val movieCmCompleteErrorResult: LiveData<SingleEvent<ErrorResultModel>> = _movieCmCompleteErrorResult

    /**
     * ごほうびCMの視聴可否を問い合わせる
     */
    fun postMovieCmCheckStatus() {
        viewModelScope.launch {
            // Failures are swallowed, so the status check reports nothing to observers.
            runCatching {
                repository.postMovieCmCheckStatus()
            }
        }
    }

    /**
     * ごほうびCMの視聴終了報告する
     *
     * @param movieCmLogId ごほうびCMのmovie_cm_log_id
     */
    fun postMovieCmComplete(context: Context, movieCmLogId: Int) {
        // Stops a duplicate report while one is running, and a report for an id that is no longer
        // stored.
        if (!canPostMovieCmComplete(context, movieCmLogId)) {
            return
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        // Set before launching, so a second call that arrives during the request is rejected by
        // the guard.
        isCompleteApiProcessing = true
        LoadingProgressBarDialog.getInstance().run {
            openDialog(context)
            show()
        }
        viewModelScope.launch {
            runCatching {
                repository.postMovieCmComplete(movieCmLogId)
            }.onSuccess {
                // Cleared on both outcomes, so later reports are not blocked.
                isCompleteApiProcessing = false
                LoadingProgressBarDialog.getInstance().hide()
                _movieCmCompleteResult.postValue(SingleEvent(it))
                // Removing the stored entry makes later calls with this id fail the guard, so each
                // completion is reported once.
                prefs!!.removeRewardedResultById(movieCmLogId)
            }.onFailure {
                isCompleteApiProcessing = false
                LoadingProgressBarDialog.getInstance().hide()
                // code takes the throwable's message and message takes its cause's message, each
                // empty when absent.
                _movieCmCompleteErrorResult.postValue(
                    SingleEvent(
                        ErrorResultModel(
                            code = it.message.orEmpty(),
                            message = it.cause?.message.orEmpty()
                        )
                    )
                )
                // An unknown code can give null here, and then the stored result is kept so the
                // guard lets a later report through.
                BladeServerApiResultType.fromApiResultCode(it.message.orEmpty()).run {
                    if (this?.shouldToTitleInformation == true) {
                        // タイトル情報へ戻すエラーの場合も保存済みの結果を削除する
                        prefs!!.removeRewardedResultById(movieCmLogId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Held at companion level, so one in-flight report blocks every instance.
         */
        private var isCompleteApiProcessing = false
        private fun canPostMovieCmComplete(context: Context, movieCmLogId: Int): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            val rewardedResultList: List<RewardedVideoManager.RewardedResult>? = prefs!!.getRewardedResults()
            // A null stored list counts as absent and fails the check; for example, stored ids [3,
            // 7] with movieCmLogId 7 pass.
            val exists = rewardedResultList?.map {
                it.movieCmLogId
            }?.contains(movieCmLogId) ?: false
            return !isCompleteApiProcessing && exists
        }
    }
}
