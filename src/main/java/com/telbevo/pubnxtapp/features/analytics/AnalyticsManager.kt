/*
 * Fans analytics out to Braze, Firebase Analytics and Crashlytics through one process-wide object,
 * so callers make a single call per user action. Most methods pass their arguments straight to
 * FirebaseAnalyticsManager. Viewer open, close and end also go to BrazeManager, and closing the
 * viewer also posts to the server through EpubViewerRepository and logs whatever Braze custom
 * events the response lists. The start-up event goes through a SingleEvent held in a field, which
 * resetStartUpCustomEvent swaps for a new instance. Several methods first map a UI enum or a count
 * onto a ScreenClass and then send one screen event.
 */
package com.telbevo.pubnxtapp.features.analytics

import android.content.Context
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.enums.ViewerErrorType
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.analytics.braze.BrazeManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseAnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.history.view.CoinHistoryContentsType
import com.telbevo.pubnxtapp.features.library.view.LibraryContentsType
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

object AnalyticsManager {
    /**
     * Held in a var so resetStartUpCustomEvent can replace the whole instance rather than change
     * its state. startUpCustomEvent only ever acts through this instance's handle.
     */
    private var startUpCustomEvent = SingleEvent(Unit)

    /**
     * The same ID goes to all three SDKs so that Braze users, analytics events and crash reports
     * can be matched across them.
     */
    fun setUserId(context: Context, userId: String) {
        Braze.getInstance(context).changeUser(userId)
        FirebaseAnalyticsManager.setUserID(userId)
        FirebaseCrashlyticsManager.setUserID(userId)
    }

    fun resetStartUpCustomEvent() {
        startUpCustomEvent = SingleEvent(Unit)
    }

    /**
     * Whether Braze logs anything depends on the current SingleEvent's handle, not on how often
     * this method is called. Call resetStartUpCustomEvent first to give the event a new instance.
     */
    fun startUpCustomEvent(context: Context) {
        startUpCustomEvent.handle { BrazeManager.startUpCustomEvent(context) }
    }

    /**
     * The two SDKs get different arguments: Braze receives the titleId, but the Firebase VIEWER
     * screen event gets only volumeNo and storyNo.
     */
    fun openViewer(context: Context, titleId: String, volumeNo: String, storyNo: String) {
        BrazeManager.openViewerCustomEvent(context, titleId, volumeNo, storyNo)
        FirebaseAnalyticsManager.screenEvent(ScreenClass.VIEWER, volumeNo, storyNo)
    }

    /**
     * This is a suspend function because it waits for the repository's server call. The Braze
     * close event is logged before that call, so it is recorded even if the server request fails.
     */
    suspend fun closeViewer(
        context: Context,
        titleId: String,
        volumeNo: String,
        storyNo: String,
        isPurchased: Boolean,
        isLoggedIn: Boolean
    ) {
        BrazeManager.closeViewerCustomEvent(context, titleId, volumeNo, storyNo, isPurchased, isLoggedIn)

        // The server response lists further Braze custom events to log for this close
        runCatching {
            // Any failure is only printed, never rethrown, so callers can't tell whether the
            // server call worked. On success, entries whose customEventName or properties is null
            // are skipped without logging.
            EpubViewerRepository().postCloseViewer(titleId, isPurchased, volumeNo, storyNo)
        }.onSuccess { response ->
            response.blazeCustomEvents.forEach { model ->
                if (model.customEventName == null || model.properties == null) return@forEach
                // Each complete entry becomes its own Braze event, with its properties wrapped in
                // BrazeProperties.
                BrazeManager.logCustomEvent(
                    context = context,
                    eventName = model.customEventName,
                    properties = BrazeProperties(model.properties)
                )
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    /**
     * Braze gets only the context, with no content IDs, while Firebase gets the title, volume and
     * story.
     */
    fun contentEnd(context: Context, titleId: String, volumeNo: String, storyNo: String) {
        BrazeManager.contentEndCustomEvent(context)

        FirebaseAnalyticsManager.contentEnd(titleId, volumeNo, storyNo)
    }

    fun openTitle(titleId: String, volumeNo: String, storyNo: String) {
        FirebaseAnalyticsManager.openTitleViewer(titleId, volumeNo, storyNo)
    }

    fun searchKeyword(keyword: String) {
        FirebaseAnalyticsManager.searchKeyword(keyword)
    }

    fun sendNotificationPermissionEvent(selectValue: FirebaseAnalyticsManager.PermissionOptions) {
        FirebaseAnalyticsManager.sendNotificationPermissionEvent(selectValue = selectValue)
    }

    fun impressionFreePass(titleId: String, storyNo: String) {
        FirebaseAnalyticsManager.impressionFreePass(titleId, storyNo)
    }

    fun useFreePass(titleId: String, storyNo: String) {
        FirebaseAnalyticsManager.useFreePass(titleId, storyNo)
    }

    /**
     * The flag values are passed as strings, unchanged.
     */
    fun sendMissionDialogView(
        missionEventId: String,
        joinButtonDispFlg: String,
        userFlow: UserFlow,
    ) {
        FirebaseAnalyticsManager.sendMissionDialogView(
            missionEventId,
            joinButtonDispFlg,
            userFlow
        )
    }

    fun sendMissionDialogTapJoinButtonEvent(missionEventId: String, notDispFlg: String) {
        FirebaseAnalyticsManager.sendMissionDialogTapJoinButtonEvent(missionEventId, notDispFlg)
    }

    fun sendMissionDialogTapCloseButtonEvent(missionEventId: String, notDispFlg: String) {
        FirebaseAnalyticsManager.sendMissionDialogTapCloseButtonEvent(missionEventId, notDispFlg)
    }

    fun sendMissionDialogTapGoEvent(missionEventId: String, missionId: String) {
        FirebaseAnalyticsManager.sendMissionDialogTapGoEvent(missionEventId, missionId)
    }

    fun sendMissionDialogTapNotesEvent(missionEventId: String) {
        FirebaseAnalyticsManager.sendMissionDialogTapNotesEvent(missionEventId)
    }

    fun sendMissionJoinedIconViewEvent() {
        FirebaseAnalyticsManager.sendMissionJoinedIconViewEvent()
    }

    fun sendMissionJoinedIconTapEvent() {
        FirebaseAnalyticsManager.sendMissionJoinedIconTapEvent()
    }

    fun sendPurchaseDialogViewMissionOptionEvent() {
        FirebaseAnalyticsManager.sendPurchaseDialogViewMissionOptionEvent()
    }

    fun sendPurchaseDialogTapMissionOptionEvent() {
        FirebaseAnalyticsManager.sendPurchaseDialogTapMissionOptionEvent()
    }

    fun sendMyPageTapMissionEvent() {
        FirebaseAnalyticsManager.sendMyPageTapMissionEvent()
    }

    /**
     * The spread operator forwards the varargs as they are, so a call with no params sends a
     * screen event that carries only the class.
     */
    fun screenViewEvent(screenClass: ScreenClass, vararg params: String) {
        FirebaseAnalyticsManager.screenEvent(screenClass, *params)
    }

    /**
     * Any count above zero counts as a hit. For example, 3 sends SEARCH_RESULT with the keyword,
     * while 0, or any negative count, sends SEARCH_NO_RESULT.
     */
    fun searchResult(keyword: String, resultCount: Int) {
        val screenClass =
            if (resultCount > 0) ScreenClass.SEARCH_RESULT else ScreenClass.SEARCH_NO_RESULT
        FirebaseAnalyticsManager.screenEvent(screenClass, keyword)
    }

    fun viewerScreenViewEvent(
        contentsType: ContentsType, titleId: String, titleName: String
    ) {
        // STORY sends both titleId and titleName, and VOLUME sends only titleId. Any other
        // contents type sends no event at all.
        when (contentsType) {
            ContentsType.STORY ->
                FirebaseAnalyticsManager.screenEvent(
                    ScreenClass.VIEWER, titleId, titleName
                )
            ContentsType.VOLUME ->
                FirebaseAnalyticsManager.screenEvent(
                    ScreenClass.VIEWER, titleId
                )
            else -> {}
        }
    }

    fun bookshelfScreenViewEvent(screen: LibraryContentsType) {
        // This when is used as an expression and has no else branch, so it must cover every
        // LibraryContentsType. A new case won't compile until it is given a ScreenClass here.
        val screenClass =
            when (screen) {
                LibraryContentsType.ReadingHistory -> ScreenClass.BOOKSHELF_READ_TITLE
                LibraryContentsType.Favorite -> ScreenClass.BOOKSHELF_FAVORITES
                LibraryContentsType.MyStory -> ScreenClass.BOOKSHELF_PURCHASED_WA
                LibraryContentsType.MyBooks -> ScreenClass.BOOKSHELF_PURCHASED_COMICS
            }
        FirebaseAnalyticsManager.screenEvent(screenClass)
    }

    fun coinLogScreenViewEvent(screen: CoinHistoryContentsType) {
        // Like the bookshelf mapping, this when must cover every CoinHistoryContentsType, so
        // adding a case means choosing its ScreenClass here.
        val screenClass =
            when (screen) {
                CoinHistoryContentsType.PurchaseCoins -> ScreenClass.COIN_PAID
                CoinHistoryContentsType.LimitedTimeCoin -> ScreenClass.COIN_FREE
                CoinHistoryContentsType.UsageHistory -> ScreenClass.COIN_HISTORY
            }
        FirebaseAnalyticsManager.screenEvent(screenClass)
    }

    /**
     * This method and sendReDownloadFailureEvent share one Firebase call and differ only in the
     * Result value they pass.
     */
    fun sendReDownloadSuccessEvent(
        viewerErrorType: ViewerErrorType,
        titleId: String,
        volumeNo: String,
        storyNo: String
    ) {
        FirebaseAnalyticsManager.sendReDownloadSuccessOrFailureEvent(
            viewerErrorType, FirebaseAnalyticsManager.Result.SUCCESS,
            titleId, volumeNo, storyNo
        )
    }

    fun sendReDownloadFailureEvent(
        viewerErrorType: ViewerErrorType,
        titleId: String,
        volumeNo: String,
        storyNo: String
    ) {
        FirebaseAnalyticsManager.sendReDownloadSuccessOrFailureEvent(
            viewerErrorType, FirebaseAnalyticsManager.Result.FAILURE,
            titleId, volumeNo, storyNo
        )
    }
}
