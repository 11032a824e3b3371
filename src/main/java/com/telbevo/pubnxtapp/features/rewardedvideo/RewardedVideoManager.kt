/*
 * Wraps a single FluctRewardedVideo ad unit so the app can load it with automatic retries, show
 * it, and get one result saying whether the viewer earned the reward. All callbacks, states, retry
 * counters and results sit in companion maps keyed by the AdType name, so every manager built for
 * the same AdType shares them and the last listener set wins. The expected order is loadAd, then
 * showAd once loaded; the SDK then drives the init listener through started, should-reward and
 * closed. The result is then delivered through the OnRewardedResultListener and persisted in
 * shared preferences.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.extensions.addRewardedResult
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.extensions.updateRewardedResult
import jp.fluct.fluctsdk.FluctErrorCode
import jp.fluct.fluctsdk.FluctRewardedVideo
import jp.fluct.fluctsdk.FluctRewardedVideoSettings

class RewardedVideoManager(private val activity: Activity, private val adType: AdType) {

    /**
     * Each constant carries the group and unit ids handed to FluctRewardedVideo.getInstance;
     * clearCache joins them as "groupId-unitId" to find this ad's cache entry.
     */
    enum class AdType(
        private val groupId: String,
        private val unitId: String
    ) {
        DETAIL(groupId = "YOUR_DETAIL_GROUP_ID", unitId = "YOUR_DETAIL_UNIT_ID"),
        CONTENT_END(groupId = "YOUR_CONTENT_END_GROUP_ID", unitId = "YOUR_CONTENT_END_UNIT_ID");

        fun getGroupId(): String {
            return groupId
        }

        fun getUnitId(): String {
            return unitId
        }
    }

    /**
     * 動画の状態を保持
     */
    enum class RewardedVideoState {
        /**
         * Default when no state has been stored for an AdType. It is also set again after a result
         * is delivered, so canAdLoad allows a new load.
         */
        NONE,
        LOADING,
        LOADED,
        FAILED,
        STARTED,
        /**
         * Set in onClosed. onShouldReward checks for it to decide whether the close has already
         * happened and the result can be sent at once.
         */
        CLOSED
    }

    /**
     * リワード動画結果を保持
     */
    data class RewardedResult(
        val movieCmLogId: Int,
        var rewardedFlag: Boolean,
        val titleId: String
    )

    /**
     * リワード動画リスナー
     */
    interface RewardedVideoListener

    /**
     * リワード動画のリソースが読み込まれたときのコールバック
     */
    fun interface OnLoadedListener : RewardedVideoListener {
        fun onLoaded()
    }

    /**
     * リワード動画のリソースが読み込み失敗したときのコールバック
     */
    interface OnFailedToLoadListener : RewardedVideoListener {
        fun onFailedToLoad(errorCode: FluctErrorCode)
    }

    /**
     * リワード動画が開かれたときのコールバック
     */
    interface OnOpenedListener : RewardedVideoListener {
        fun onOpened()
    }

    /**
     * リワード動画が再生されたときのコールバック
     */
    interface OnStartedListener : RewardedVideoListener {
        fun onStarted()
    }

    /**
     * リワード動画の再生完了時（該当動画を視聴した場合に報酬されるコールバック
     */
    interface OnShouldRewardListener : RewardedVideoListener {
        fun onShouldReward()
    }

    /**
     * リワード動画が閉じられたときのコールバック
     */
    fun interface OnClosedListener : RewardedVideoListener {
        fun onClosed()
    }

    /**
     * リワード動画の再生が失敗したときのコールバック
     */
    fun interface OnFailedToPlayListener : RewardedVideoListener {
        /**
         * movieCmLogId is null when showAd has not stored a RewardedResult for this AdType.
         */
        fun onFailedToPlay(errorCode: FluctErrorCode, movieCmLogId: Int?)
    }

    /**
     * リワード動画の読み込み失敗（リトライで規定回数の失敗）したときのコールバック
     */
    fun interface OnFailedRetryToLoadListener : RewardedVideoListener {
        fun onFailedRetryToLoad(errorCode: FluctErrorCode)
    }

    /**
     * リワード動画結果を通知するコールバック
     */
    fun interface OnRewardedResultListener : RewardedVideoListener {
        fun onRewardedResult(rewardedResult: RewardedResult)
    }

    /**
     * リワード動画リスナークラス呼出失敗したときのコールバック
     */
    interface OnFailedCallListener : RewardedVideoListener {
        /**
         * listenerClass names the callback interface whose call threw, so the receiver can tell
         * which handler failed.
         */
        fun onFailedCall(error: Throwable, listenerClass: Class<out RewardedVideoListener>)
    }

    /**
     * Every map is keyed by AdType.name and lives for the whole process, so state survives across
     * manager instances and activities. Clearing a listener stores null rather than removing the
     * key.
     */
    companion object {
        internal val onLoadedListeners = LinkedHashMap<String, OnLoadedListener?>()
        internal val onFailedToLoadListeners = LinkedHashMap<String, OnFailedToLoadListener?>()
        internal val onOpenedListeners = LinkedHashMap<String, OnOpenedListener?>()
        internal val onStartedListeners = LinkedHashMap<String, OnStartedListener?>()
        internal val onShouldRewardListeners = LinkedHashMap<String, OnShouldRewardListener?>()
        internal val onClosedListeners = LinkedHashMap<String, OnClosedListener?>()
        internal val onFailedToPlayListeners = LinkedHashMap<String, OnFailedToPlayListener?>()
        internal val onFailedRetryToLoadListeners = LinkedHashMap<String, OnFailedRetryToLoadListener?>()
        internal val onRewardedResultListeners = LinkedHashMap<String, OnRewardedResultListener?>()
        internal val onFailedCallListeners = LinkedHashMap<String, OnFailedCallListener?>()

        internal val rewardedVideoStates = LinkedHashMap<String, RewardedVideoState?>()
        /**
         * Remaining retries for the current load chain. The failure callback counts it down and a
         * successful load resets it to 0.
         */
        internal val retryCounts = LinkedHashMap<String, Int>()
        internal val rewardedResults = LinkedHashMap<String, RewardedResult?>()
        /**
         * Filled with a fresh SingleEvent by showAd. notifyRewardedResult does nothing until this
         * entry exists.
         */
        internal val notifyRewardedResultHandlers = LinkedHashMap<String, SingleEvent<Unit>?>()
    }

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
    /**
     * Grace period after close for onShouldReward to arrive before the result is sent anyway,
     * possibly with rewardedFlag still false.
     */
    internal val rewardedTimeoutMillis: Long = 5000

    private val settings = FluctRewardedVideoSettings.Builder()
        .testMode(false)
        .debugMode(false)
        .build()
    /**
     * Built with the activity passed to this manager. loadAd clears the SDK's cached entry for
     * this ad when that activity is invalid.
     */
    private val rewardedVideo = FluctRewardedVideo.getInstance(adType.getGroupId(), adType.getUnitId(), activity, settings)

    init {
        rewardedVideo.setListener(object : FluctRewardedVideo.Listener {

            /**
             * 広告リソースの読み込み完了時に呼び出されます。
             */
            override fun onLoaded(groupId: String, unitId: String) {
                // The state is updated before the listener runs, so getRewardedVideoState already
                // reports LOADED inside onLoaded.
                rewardedVideoStates[adType.name] = RewardedVideoState.LOADED
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnLoadedListener::class.java) {
                    onLoadedListeners[adType.name]?.onLoaded()
                }
                // Resets the retry budget after the listener call so the next failure chain starts
                // from whatever loadAd is given.
                retryCounts[adType.name] = 0
            }

            /**
             * 広告リソースの読み込みに失敗したときに呼び出されます。
             */
            override fun onFailedToLoad(groupId: String, unitId: String, errorCode: FluctErrorCode) {
                rewardedVideoStates[adType.name] = RewardedVideoState.FAILED
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnFailedToLoadListener::class.java) {
                    onFailedToLoadListeners[adType.name]?.onFailedToLoad(errorCode)
                }
                // Trace for loadAd(2) with every attempt failing: count 2 leads to loadAd(1),
                // count 1 leads to loadAd(0), and count 0 fires onFailedRetryToLoad. That is three
                // loads in all, and onFailedToLoad fires on each one.
                val retryCount = retryCounts.getOrDefault(adType.name, 0)
                if (retryCount > 0) {
                    retryCounts[adType.name] = retryCount - 1
                    loadAd(retryCount - 1)
                } else {
                    // Fires only when the retry budget is used up. It receives the last attempt's
                    // error code.
                    tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnFailedRetryToLoadListener::class.java) {
                        onFailedRetryToLoadListeners[adType.name]?.onFailedRetryToLoad(errorCode)
                    }
                }
            }

            /**
             * 広告が開かれたときに呼び出されます。
             */
            override fun onOpened(groupId: String, unitId: String) {
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnOpenedListener::class.java) {
                    onOpenedListeners[adType.name]?.onOpened()
                }
            }

            /**
             * 広告再生の開始時に呼び出されます。
             */
            override fun onStarted(groupId: String, unitId: String) {
                rewardedVideoStates[adType.name] = RewardedVideoState.STARTED
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnStartedListener::class.java) {
                    onStartedListeners[adType.name]?.onStarted()
                }
            }

            /**
             * 報酬対象動画終了時に呼び出されます。
             */
            override fun onShouldReward(groupId: String, unitId: String) {
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnShouldRewardListener::class.java) {
                    onShouldRewardListeners[adType.name]?.onShouldReward()
                }

                // Flips the flag in place on the RewardedResult stored by showAd, then writes the
                // changed entry (or null if none) back to preferences.
                rewardedResults[adType.name]?.rewardedFlag = true
                sharedPreferences.updateRewardedResult(rewardedResults[adType.name])
                // If the ad is already closed, the close handler's delayed notify is still
                // pending; this sends the result now with the flag set.
                if (rewardedVideoStates[adType.name] == RewardedVideoState.CLOSED) {
                    notifyRewardedResult()
                }
            }

            /**
             * 広告が閉じられたときに呼び出されます。
             */
            override fun onClosed(groupId: String, unitId: String) {
                rewardedVideoStates[adType.name] = RewardedVideoState.CLOSED
                // リワード動画クローズ
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnClosedListener::class.java) {
                    onClosedListeners[adType.name]?.onClosed()
                }

                // If the reward arrived before the close, the result is sent at once; otherwise it
                // waits rewardedTimeoutMillis for onShouldReward. The delayed post is never
                // cancelled, so notifyRewardedResult can be reached twice through the same
                // SingleEvent.
                if (rewardedResults[adType.name]?.rewardedFlag == true) {
                    // すでにリワードフラグがtrueの場合はすぐに結果通知
                    notifyRewardedResult()
                } else {
                    // Posted to the main looper, so the result listener runs on the main thread
                    // after 5000 ms however early onShouldReward arrives.
                    val pendingHandler = notifyRewardedResultHandlers[adType.name]
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (notifyRewardedResultHandlers[adType.name] === pendingHandler) {
                            notifyRewardedResult()
                        }
                    }, rewardedTimeoutMillis)
                }
            }

            /**
             * 広告再生に失敗した場合に呼び出されます。
             */
            override fun onFailedToPlay(groupId: String, unitId: String, errorCode: FluctErrorCode) {
                tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnFailedToPlayListener::class.java) {
                    val movieCmLogId = rewardedResults[adType.name]?.movieCmLogId
                    onFailedToPlayListeners[adType.name]?.onFailedToPlay(errorCode, movieCmLogId)
                }
            }


            /**
             * リワード動画結果通知
             */
            private fun notifyRewardedResult() {
                // The result is delivered only through the SingleEvent that showAd set. Without a
                // prior showAd, the map entry is null and nothing happens.
                notifyRewardedResultHandlers[adType.name]?.handle {
                    // The state is reset to NONE before the listener runs, so the listener may
                    // call loadAd again and canAdLoad is true.
                    rewardedVideoStates[adType.name] = RewardedVideoState.NONE
                    rewardedResults[adType.name]?.let { rewardedResult ->
                        tryCallListener(com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager.OnRewardedResultListener::class.java) {
                            onRewardedResultListeners[adType.name]?.onRewardedResult(rewardedResult)
                        }
                    }
                }
            }

            /**
             * リスナー呼出失敗通知
             */
            private fun tryCallListener(listenerClass: Class<out RewardedVideoListener>, listenerProcess: () -> Unit) {
                // Any Throwable from a listener is caught, so an app callback error never escapes
                // into the SDK callback. It is handed to the OnFailedCallListener, or dropped if
                // none is set.
                try {
                    listenerProcess()
                } catch (error: Throwable) {
                    onFailedCallListeners[adType.name]?.onFailedCall(error, listenerClass)
                }
            }

        })
    }

    /**
     * The same pattern holds for every setter and clearer below: they replace the shared entry for
     * this AdType, and this affects all managers of that type.
     */
    fun setOnLoadedListener(listener: OnLoadedListener) {
        onLoadedListeners[adType.name] = listener
    }

    fun clearOnLoadedListener() {
        onLoadedListeners[adType.name] = null
    }

    fun setOnFailedToLoadListener(listener: OnFailedToLoadListener) {
        onFailedToLoadListeners[adType.name] = listener
    }

    fun clearOnFailedToLoadListener() {
        onFailedToLoadListeners[adType.name] = null
    }

    fun setOnOpenedListener(listener: OnOpenedListener) {
        onOpenedListeners[adType.name] = listener
    }

    fun clearOnOpenedListener() {
        onOpenedListeners[adType.name] = null
    }

    fun setOnStartedListener(listener: OnStartedListener) {
        onStartedListeners[adType.name] = listener
    }

    fun clearOnStartedListener() {
        onStartedListeners[adType.name] = null
    }

    fun setOnShouldRewardListener(listener: OnShouldRewardListener) {
        onShouldRewardListeners[adType.name] = listener
    }

    fun clearOnShouldRewardListener() {
        onShouldRewardListeners[adType.name] = null
    }

    fun setOnClosedListener(listener: OnClosedListener) {
        onClosedListeners[adType.name] = listener
    }

    fun clearOnClosedListener() {
        onClosedListeners[adType.name] = null
    }

    fun setOnFailedToPlayListener(listener: OnFailedToPlayListener) {
        onFailedToPlayListeners[adType.name] = listener
    }

    fun clearOnFailedToPlayListener() {
        onFailedToPlayListeners[adType.name] = null
    }

    fun setOnFailedRetryToLoadListener(listener: OnFailedRetryToLoadListener) {
        onFailedRetryToLoadListeners[adType.name] = listener
    }

    fun clearOnFailedRetryToLoadListener() {
        onFailedRetryToLoadListeners[adType.name] = null
    }

    fun setOnRewardedResultListener(listener: OnRewardedResultListener) {
        onRewardedResultListeners[adType.name] = listener
    }

    fun clearOnRewardedResultListener() {
        onRewardedResultListeners[adType.name] = null
    }

    fun setOnFailedCallListener(listener: OnFailedCallListener) {
        onFailedCallListeners[adType.name] = listener
    }

    fun clearOnFailedCallListener() {
        onFailedCallListeners[adType.name] = null
    }

    // SDK内部のキャッシュから該当広告のインスタンスを取り除く
    private fun clearCache(adType: AdType = this.adType) {
        // Uses reflection to reach the SDK's private "rewardedVideos" map and remove the
        // "groupId-unitId" entry. Any failure, such as a missing field or a different map type, is
        // silently ignored.
        try {
            FluctRewardedVideo::class.java.getDeclaredField("rewardedVideos").apply {
                isAccessible = true
            }[rewardedVideo]?.let {
                (it as? HashMap<Any?, Any?>)?.remove("${adType.getGroupId()}-${adType.getUnitId()}")
            }
            // Resets only the state. Listeners, retry counts and results for this AdType are kept.
            rewardedVideoStates[adType.name] = RewardedVideoState.NONE
        } catch (ignore: Throwable) {
        }
    }

    /**
     * リワード動画リソースの読み込みを開始
     *
     * @param retryCount リトライ上限
     */
    fun loadAd(retryCount: Int = 0) {
        // The cache entry is cleared first when the activity is invalid. The state it sets to NONE
        // is then overwritten with LOADING below.
        if (activity.isInvalid()) {
            clearCache()
        }
        // Sets the retry budget that onFailedToLoad counts down. The default of 0 means a single
        // attempt with no retry.
        retryCounts[adType.name] = retryCount
        rewardedVideoStates[adType.name] = RewardedVideoState.LOADING
        rewardedVideo.loadAd()
    }

    /**
     * リワード動画リソースが読み込まれている場合にtrueを返します。
     *
     * @return リワード動画リソースが読み込まれている場合はtrue
     */
    fun isAdLoaded(): Boolean {
        return rewardedVideo.isAdLoaded
    }

    /**
     * リワード動画の状態を返します。
     */
    fun getRewardedVideoState(): RewardedVideoState? {
        // Returns NONE for an AdType that has never been loaded rather than null.
        return rewardedVideoStates.getOrDefault(adType.name, RewardedVideoState.NONE)
    }

    /**
     * リワード動画リソースの読み込み可否を返します。
     *
     * @return 読み込み可能はtrue
     */
    val canAdLoad: Boolean
        get() {
            val state = getRewardedVideoState()
            // Allows loading from NONE, FAILED, STARTED or CLOSED. It blocks only while a load is
            // pending or an ad is ready, to avoid a duplicate load.
            return state != RewardedVideoState.LOADING &&
                    state != RewardedVideoState.LOADED
        }

    /**
     * リワード動画の再生
     */
    fun showAd(movieCmLogId: Int, titleId: String) {
        // If the ad is not loaded, NOT_READY and the requested movieCmLogId go to the failure
        // listener and the method returns without storing a result. Otherwise it records a RewardedResult with
        // rewardedFlag false, creates a new SingleEvent for its delivery, and persists the result
        // before the video opens. After that it calls show.
        if (!rewardedVideo.isAdLoaded) {
            // リワード動画が再生できない場合は終了
            try {
                onFailedToPlayListeners[adType.name]?.onFailedToPlay(FluctErrorCode.NOT_READY, movieCmLogId)
            } catch (error: Throwable) {
                onFailedCallListeners[adType.name]?.onFailedCall(error, OnFailedToPlayListener::class.java)
            }
            return
        }
        // リワード動画番号保持
        RewardedResult(movieCmLogId, false, titleId).let { rewardedResult ->
            rewardedResults[adType.name] = rewardedResult
            // リワード動画結果通知準備
            notifyRewardedResultHandlers[adType.name] = SingleEvent(Unit)
            // リワード動画番号と確定フラグの保持
            sharedPreferences.addRewardedResult(rewardedResult)
        }
        // リワード動画表示
        rewardedVideo.show()
    }
}
