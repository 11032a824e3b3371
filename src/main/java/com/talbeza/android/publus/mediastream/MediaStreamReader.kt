/*
 * Wraps a MediaStream and tracks its own byte position, giving the ZIP parser absolute and
 * relative seeks plus fixed-length reads. The size is fetched once at construction. Every read
 * advances the position by the requested length, and eos compares that position with the size.
 * Stream errors are reported to FirebaseCrashlyticsManager; size, seek and read errors are all
 * rethrown.
 */
package com.talbeza.android.publus.mediastream

import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.intertrust.wasabi.ErrorCodeException
import com.intertrust.wasabi.media.MediaStream

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * MediaStreamを読み出すためのクラス。
 */
class MediaStreamReader
/**
 * Constructor
 *
 * @param stream メディアストリーム
 */
@Throws(ErrorCodeException::class) constructor(
    //メディアストリーム本体
    private val stream: MediaStream
) {
    //現在読み出し位置
    var position: Long = 0

    //ファイルサイズ
    val size: Long

    init {
        try {
            // A failure here is logged and rethrown, so no reader is built without a size.
            this.size = stream.getSize()
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.drmLogException(e, sdkFunction = "MediaStream.size()")
            throw e
        }
    }

    /**
     * 指定したバイト数を読み出し配列にする。
     *
     * @param length バイト数
     * @return 読み出したバイト配列
     */
    fun read(length: Int): ByteArray {
        //読み出し容量の配列準備
        val rtn = ByteArray(length)

        //読み出しサイズ加算
        position += length.toLong()
        // The position already counts the full length before the read, so it moves by that length
        // even if the read fails.
        try {
            //読み出し
            stream.read(rtn)
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.drmLogException(e, sdkFunction = "MediaStream.read(byte[] var1)")
            throw e
        }

        //読み出し配列
        return rtn
    }

    /**
     * 指定したバイト数を読んで、バッファとして返す。
     *
     * @param length バイト数
     * @return リトルエンディアンのバッファ
     */
    fun readBuffer(length: Int): ByteBuffer {
        //読み出し容量の配列準備
        val buff = ByteBuffer.wrap(read(length))
        // ZIP header fields are little-endian, so the buffer's multi-byte getters need this order.
        return buff.order(ByteOrder.LITTLE_ENDIAN)
    }

    /**
     * 指定したバイト数を読み出し、UTF-8のテキストとして返す。
     *
     * @param length バイト数
     * @return 読み出したテキスト
     */
    fun readText(length: Int): String {
        return String(read(length), Charsets.UTF_8)
    }

    /**
     * 指定したバイト数を読み出し、UTF-16として解釈したテキストを返す。
     *
     * @param length バイト数
     * @return 読み出したテキスト
     */
    fun readAscii(length: Int): String {
        return String(read(length), Charsets.UTF_16)
    }

    /**
     * 指定したバイト数にシークする。
     *
     * @param position バイト数
     * @throws ErrorCodeException メディアストリームの使用に失敗
     */
    @Throws(ErrorCodeException::class)
    fun seek(position: Long) {
        try {
            stream.seek(position)
            // The position is updated only after the stream seek succeeds, so a failed seek leaves
            // it unchanged.
            this.position = position
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.drmLogException(e, sdkFunction = "MediaStream.seek(long var1)")
            throw e
        }
    }

    /**
     * 指定したバイト数だけ読み出し位置を移動する。
     *
     * @param offset バイト数
     * @throws ErrorCodeException メディアストリームの使用に失敗
     */
    @Throws(ErrorCodeException::class)
    fun offsetPosition(offset: Long) {
        try {
            // The target is computed from the tracked position rather than queried from the
            // stream, and a negative offset moves backwards.
            stream.seek(position + offset)
            position += offset
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.drmLogException(e, sdkFunction = "MediaStream.seek(long var1) (offset)")
            throw e
        }
    }

    /**
     * 読み出し終端を確認する。
     *
     * @return 終端ならtrue
     */
    fun eos(): Boolean {
        // This is also true when the position has passed the size, for example after asking for
        // more bytes than remained.
        return (position >= size)
    }
}
