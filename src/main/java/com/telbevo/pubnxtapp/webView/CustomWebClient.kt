/*
 * Shows or hides a WebView according to whether its latest page load failed. onPageStarted makes
 * the view visible and clears isPageError, onReceivedError sets the flag, and onPageFinished reads
 * it to hide the view, stop any pull-to-refresh spinner set by setRefresher, and show the offline
 * dialog when the device is offline. Both link-click callbacks route to handleOverrideUrlLoading,
 * which subclasses override.
 */
package com.telbevo.pubnxtapp.webView

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.OfflineDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * Webクライアント基底クラス
 */
open class CustomWebClient(var activity: AppCompatActivity) : WebViewClient() {
    /** プルリフレッシュ */
    private var _refresher: SwipeRefreshLayout? = null

    /** Boolean : ページ取得結果 */
    var isPageError: Boolean = false

    /** 読み込み初期状態設定 */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // 読み込み開始時にビュー表示
        view?.visibility = WebView.VISIBLE
        // Cleared on each new load so an error from the previous page does not hide this one.
        isPageError = false
    }

    /** 読み込みエラー時処理 */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
        // This callback also fires for failed subresources; only a failed main-frame request marks
        // the whole page as failed.
        FirebaseCrashlyticsManager.logFirebase("onReceivedError : request.url = ${request.url}")
        FirebaseCrashlyticsManager.logFirebase("onReceivedError : error = ${error?.errorCode} , errorDescription = ${error?.description}")
        var url = request.url.toString()

        // localhostへのアクセスエラーはスルー
        if (url.contains("localhost")) {
            FirebaseCrashlyticsManager.logFirebase("onReceivedError : localhost access error")
            return
        }

        if (request.isForMainFrame) isPageError = true
    }

    /** 読み込み完了時にビューの表示切替 */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // プルリフレッシュステータス描画処理を終了
        _refresher?.isRefreshing = false

        // エラー時はビューを非表示
        if (isPageError) view?.visibility = WebView.INVISIBLE

        // Without a view there is no context, so the offline check is skipped.
        var context: Context = view?.context ?: return

        // オフライン時はオフラインダイアログを表示する
        val networkStatusManager = NetworkStatusManager(context)
        if (networkStatusManager.isOffline()) {
            OfflineDialog.show(context)
        }
    }

    /** プルリフレッシュセット */
    fun setRefresher(refresh: SwipeRefreshLayout) {
        _refresher = refresh
    }

    /** リンククリック全般のイベントハンドリング */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleOverrideUrlLoading(view, request?.url)
    }

    /** リンククリック全般のイベントハンドリング(Androidバージョンが古い場合) */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleOverrideUrlLoading(view, Uri.parse(url))
    }

    /** リンククリック全般のイベントハンドリング */
    protected open fun handleOverrideUrlLoading(view: WebView?, uri: Uri?): Boolean {
        LogUtil.e("$uri")
        // Returning false lets the WebView load the URL itself.
        return false
    }
}
