/*
 * Holds the welcome screen's state as LiveData: a policy-agreement toggle and a flag that is set
 * when notification permission is missing. checkPermission needs a Context and both returns the
 * permission result and updates that flag. onWelcomeComplete stores completion through the
 * repository inside viewModelScope. onNotificationPermissionResult turns the permission dialog's
 * outcome into an analytics event.
 */
package com.telbevo.pubnxtapp.features.welcome.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.domain.usecase.NotificationPermissionUseCase
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseAnalyticsManager
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(private val repository: WelcomeRepository) :
    ViewModel() {
    //// internal data
    private val _clickedAgreePolicy = MutableLiveData(false)
    val clickedAgreePolicy: LiveData<Boolean> get() = _clickedAgreePolicy

    private val _clicked = MutableLiveData<Boolean>()
    val clicked: LiveData<Boolean> get() = _clicked

    // Marks clicked when notifications are not yet permitted
    fun checkPermission(context: Context): Boolean {

        return NotificationPermissionUseCase(context).checkNotificationsPermission().also {
            // Only ever sets the flag to true when permission is missing; nothing here resets it
            // to false.
            if (it.not()) _clicked.value = true
        }
    }

    //// controller
    fun onClickedAgreePolicy() {
        // A null value becomes false rather than true; otherwise the value flips, so the starting
        // false gives true, then false again.
        _clickedAgreePolicy.let { it.value = it.value?.not() ?: false }
    }

    fun onWelcomeComplete() {
        viewModelScope.launch {
            repository.storeWelcomeCompleted()
        }
    }

    fun onNotificationPermissionResult(isGranted: Boolean, notPermitted: Boolean) =
        AnalyticsManager.sendNotificationPermissionEvent(
            when {
                // isGranted is checked before notPermitted, so granted wins if both are true; both
                // false gives UNSPECIFIED.
                isGranted -> FirebaseAnalyticsManager.PermissionOptions.PERMITTED
                notPermitted -> FirebaseAnalyticsManager.PermissionOptions.NOT_PERMITTED
                else -> FirebaseAnalyticsManager.PermissionOptions.UNSPECIFIED
            },
        )
}
