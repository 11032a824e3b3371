/*
 * Loads mission details, sends a join request and fetches one fixed notice page for a mission
 * dialog. Each action runs on viewModelScope through the inherited processUseCase, posts its
 * result to its own LiveData and posts caught exceptions to _exception. Loaded mission values are
 * also copied into plain vars so they can be read directly. A private event flag records the last
 * requested action: joinMission and getNotificationsDetailData set it, getEvent reads it and
 * initEvent resets it.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.domain.model.MissionDetailListModel
import com.telbevo.pubnxtapp.domain.model.MissionDetailModel
import com.telbevo.pubnxtapp.domain.model.request.GetNotificationsDetailRequestModel
import com.telbevo.pubnxtapp.domain.model.request.JoinMissionRequestModel
import com.telbevo.pubnxtapp.domain.usecase.GetMissionDetailUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetNotificationsDetailUseCase
import com.telbevo.pubnxtapp.domain.usecase.JoinMissionUseCase
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MissionViewModel @Inject constructor(
    private val getMissionDetailUseCase: GetMissionDetailUseCase,
    private val joinMissionUseCase: JoinMissionUseCase,
    private val getNotificationsDetailUseCase: GetNotificationsDetailUseCase
) : BaseViewModel() {

    private val _missionDetail by lazy { MutableLiveData<MissionDetailModel>() }
    val missionDetail: LiveData<MissionDetailModel> = _missionDetail

    /**
     * These three keep their defaults until getMissionDetail's callback copies loaded values in.
     * After that, joinMission can clear notJoinStatus.
     */
    var missionEventId: String = ""
    var notJoinStatus: Boolean = true
    var missionList = emptyList<MissionDetailListModel>()

    private val _joinMission by lazy { MutableLiveData<Boolean>() }
    var joinMission: LiveData<Boolean> = _joinMission

    private val _notificationsDetailData by lazy { MutableLiveData<NotificationsDetailModel>() }
    val notificationsDetailData: LiveData<NotificationsDetailModel> = _notificationsDetailData

    // フラグ管理
    private var event: Event = Event.NONE

    /** ミッション詳細取得 **/
    fun getMissionDetail() {
        viewModelScope.launch {
            try {
                val useCase = getMissionDetailUseCase

                // The fields are assigned before postValue, so an observer reacting to
                // missionDetail already finds them updated.
                processUseCase(useCase) {
                    missionEventId = it.missionEventId
                    notJoinStatus = it.isNotJoinMission
                    missionList = it.missionList

                    _missionDetail.postValue(it)
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            }
        }
    }

    /** ミッション参加 **/
    fun joinMission(event: Event, missionEventJoinFlg: Boolean?, missionDialogNotDispFlg: Boolean?) {
        // The flag is stored before the coroutine starts, so getEvent reports this action while
        // the request is pending and also after it fails.
        this.event = event
        viewModelScope.launch {
            try {
                val requestParam = JoinMissionRequestModel(
                    missionEventJoinFlg = missionEventJoinFlg,
                    missionDialogNotDispFlg = missionDialogNotDispFlg
                )
                val useCase = joinMissionUseCase

                processUseCase(useCase, requestParam) {
                    // This checks the parameter, not the field, so a later call or initEvent made
                    // during the request does not change the outcome. For example, a CLOSE event
                    // still posts the result but leaves notJoinStatus unchanged.
                    if (event == Event.JOIN) {
                        notJoinStatus = false
                    }
                    _joinMission.postValue(it)
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            }
        }
    }

    /** お知らせ詳細取得 **/
    fun getNotificationsDetailData() {
        // フラグ設定
        event = Event.INFO

        viewModelScope.launch {
            try {
                // Every call requests the same page, INFO_PAGE_ID.
                val requestParam = GetNotificationsDetailRequestModel(infoPageId = INFO_PAGE_ID)
                val useCase = getNotificationsDetailUseCase

                processUseCase(useCase, requestParam) {
                    _notificationsDetailData.postValue(it)
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            }
        }
    }

    /** フラグ管理 **/
    enum class Event {
        NONE,
        CLOSE,
        JOIN,
        INFO
    }

    /**
     * Only this method returns the flag to NONE. The other methods only overwrite it.
     */
    fun initEvent() {
        // フラグ初期化
        event = Event.NONE
    }

    fun getEvent(): Event {
        return event
    }

    companion object {
        // お知らせID
        const val INFO_PAGE_ID = 366
    }
}
