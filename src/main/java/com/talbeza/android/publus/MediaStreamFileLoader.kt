/*
 * Opens a protected fixed-layout EPUB file through MediaStream and serves its entries to the
 * reader container. Callers register the failure listeners and then call load, which first
 * decrypts the file and then builds an extractor over the stream. Each stage sets its flag on
 * success; on failure it logs to Crashlytics, notifies its listener and stops. After that,
 * openContent reads entries from the extractor one call at a time under a lock.
 */
package com.talbeza.android.publus

import com.talbeza.android.publus.mediastream.MediaStreamExtractor
import com.talbeza.bookreader.container.AbstractFixedLayoutEpubContainer
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.intertrust.wasabi.media.MediaStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Wasabi SDKによるMediaStreamファイルのローダー
 */
class MediaStreamFileLoader(
    private val path: String,
    private val contentId: String
) : AbstractFixedLayoutEpubContainer() {

    /**
     * Set in load once the MediaStream opens; it can be true while isAnalyzed stays false if
     * building the extractor fails.
     */
    private var isDecrypted = false

    fun isDecrypted(): Boolean {
        return isDecrypted
    }

    private var isAnalyzed = false

    fun isAnalyzed(): Boolean {
        return isAnalyzed
    }

    /**
     * Stays null until load builds the extractor, so openContent called before a successful load
     * falls back to an empty stream.
     */
    private var msExtractor: MediaStreamExtractor? = null

    private var mediaStream: MediaStream? = null

    /**
     * ファイルの読み込み
     */
    fun load() {

        // Firebase CrashlyticsへのDRM復号調査ログ出力
        FirebaseCrashlyticsManager.logFirebase("DRM: 復号：開始")

        FirebaseCrashlyticsManager.logFirebase("DRM: 復号 file path: $path")

        // Any Throwable while opening the stream counts as a decryption failure and ends load
        // before the extractor is tried.
        val mediaStream: MediaStream = try {
            val formatInfo = MediaStream.FormatInfoGeneric()
            formatInfo.content_id = contentId
            MediaStream(path, MediaStream.SourceType.DCF, formatInfo)
        } catch (error: Throwable) {
            // Firebase CrashlyticsへのDRM復号調査ログ出力
            FirebaseCrashlyticsManager.logFirebase("DRM: 復号：失敗")

            FirebaseCrashlyticsManager.logFirebase("再ダウンロード調査ログ：「復号失敗」出力")
            FirebaseCrashlyticsManager.drmLogThrowable(
                error,
                contentId,
                "MediaStream(String var1, MediaStream.SourceType var2, MediaStream.FormatInfo var3)"
            )

            // With no listener set, the failure is only logged; a listener must be set before load
            // to be told.
            onFailedDecryptListener?.onFailedDecrypt()
            return
        }

        // Firebase CrashlyticsへのDRM復号調査ログ出力
        FirebaseCrashlyticsManager.logFirebase("DRM: 復号：成功")
        isDecrypted = true


        // Only Exception is caught here, so an Error thrown while building the extractor
        // propagates out of load.
        msExtractor = try {
            MediaStreamExtractor(mediaStream)
        } catch (error: Exception) {

            FirebaseCrashlyticsManager.logFirebase("再ダウンロード調査ログ：「解析失敗」出力")
            FirebaseCrashlyticsManager.logException(
                error,
                mapOf(FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key to path),
            )

            runCatching { mediaStream.close() }
            onFailedAnalyzeListener?.onFailedAnalyze()
            return
        }

        this.mediaStream = mediaStream
        isAnalyzed = true
    }

    // 復号失敗した場合のリスナー
    private var onFailedDecryptListener: OnFailedDecryptListener? = null

    /**
     * 復号失敗リスナー設定
     *
     * @param listener 復号失敗リスナー
     */
    fun setOnFailedDecryptListener(listener: OnFailedDecryptListener) {
        this.onFailedDecryptListener = listener
    }

    private var onFailedAnalyzeListener: OnFailedAnalyzeListener? = null

    /**
     * Setter of OnFailedAnalyzeListener
     *
     * @param listener Failed analyze listener
     */
    fun setOnFailedAnalyzeListener(listener: OnFailedAnalyzeListener) {
        this.onFailedAnalyzeListener = listener
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            lock.withLock {
                msExtractor = null
                mediaStream?.close()
                mediaStream = null
            }
        } finally {
            super.close()
        }
    }

    private val lock = ReentrantLock()

    /**
     * Any exception, including the null check on an unloaded extractor or a missing entry, is
     * swallowed and returned as a zero-length stream.
     */
    @Throws(IOException::class) override fun openContent(path: String): InputStream {
        return try {
            // MediaStreamExtractor#openContentを同時に並列して実行しないようにロックする
            return lock.withLock {
                msExtractor!!.openContent(path)
            }
        } catch (e: Exception) {
            ByteArrayInputStream(ByteArray(0))
        }
    }

    /**
     * 解析が失敗した場合に呼び出されるリスナー
     */
    fun interface OnFailedAnalyzeListener {
        /**
         * 解析失敗
         */
        fun onFailedAnalyze()
    }

    /**
     * 復号が失敗した場合に呼び出されるリスナー
     */
    fun interface OnFailedDecryptListener {
        /**
         * 復号失敗
         */
        fun onFailedDecrypt()
    }
}
