/*
 * Indexes a ZIP archive read through a MediaStream and returns the bytes of named entries,
 * decompressing them when needed. The constructor does all the indexing. It finds the end record
 * near the tail, jumps to the central directory and records each entry. When it meets the end
 * record again, it rescans from offset 0 to record local file headers and data descriptors.
 * Between known signatures it slides a four-byte window one byte at a time through a cached
 * buffer, rewinding the shared reader so each header parser starts just after its signature.
 * openContent later uses these maps and the same reader to fetch one entry.
 */
package com.talbeza.android.publus.mediastream

import com.telbevo.pubnxtapp.extensions.isTextFile
import com.telbevo.pubnxtapp.extensions.toHexString
import com.telbevo.pubnxtapp.extensions.zlib
import com.intertrust.wasabi.ErrorCodeException
import com.intertrust.wasabi.media.MediaStream

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.DataFormatException

/**
 * WASABI® MediaStreamを使用する際に
 * コンテンツを展開するクラス。
 *
 *
 * zipファイルを解凍する為のクラスです。
 */
class MediaStreamExtractor @Throws(ErrorCodeException::class) constructor(val stream: MediaStream) {
    val msr: MediaStreamReader

    /**
     * local_file_header, file_data, data_descriptor
     * の末尾にはdata_descriptor がある場合がある
     */
    val localFileList: MutableMap<String, ZipLocalFile> = LinkedHashMap()

    /**
     * data_descriptor 要素を保持する
     */
    val descriptorList: MutableMap<String, ZipDataDescriptor> = LinkedHashMap()

    /**
     * zipの後ろにあるファイルリスト
     */
    val directoryList: MutableMap<String, ZipCentralDirectory> = LinkedHashMap()
    var record: ZipDirectoryRecord? = null
    var descriptor: ZipDataDescriptor? = null

    init {
        // 18 is the end record's length after its signature. With the 0x80 search window, the
        // reader starts 146 bytes before the end and reads up to size-18.
        var offset = 18
        var signature: String?
        var targetBuffer = ByteArray(4)
        var key = ""
        msr = MediaStreamReader(stream)

        // コンテンツ末尾から(終端レコードのサイズ＋探索範囲)だけ手前へ移動する
        msr.offsetPosition(msr.size - offset - 0x80)
        var buff: ByteArray? = msr.read(0x80)

        /*
         ** ファイルの後ろ(最大0x80 Byte)からCentralDirectoryEndSignatureを捜す
         */
        for (i in 0..buff!!.size - 4) {
            // Scans backwards. i=0 tests the last four bytes of the window, which sit at size-22,
            // where the end record of an archive with no comment begins.
            signature = buff.toHexString(buff.size - (4 + i), 4, true)
            if (signature == SIGNATURE_CENTRALDIRECTORY_ENDRECORD) {
                // SIGNATURE_CENTRALDIRECTORY_ENDRECORDを発見したらファイルリスト先頭へ移動する
                msr.seek(msr.size - offset - i)
                val directoryOffset = (ZipDirectoryRecord(msr).also { record = it }).directoryOffset
                // Masking treats the 32-bit field as unsigned, so offsets of 2^31 or more stay
                // positive as a Long.
                msr.seek((directoryOffset.toLong() and 0x00000000ffffffffL))
                break
            }
        }

        // This is the read-ahead size for byte-wise scanning. Once fewer than 512 bytes remain it
        // is lowered to the remainder, and it stays lowered for the rest of the scan.
        var cacheSize = 512
        var nextOffset = 0
        var index = 0
        var nextInput = true
        while (!msr.eos()) {
            if (nextInput) {
                targetBuffer = msr.read(4)
            } else {
                if ((buff == null) || (index) > cacheSize - 1) {
                    val len = msr.size - msr.position
                    if (len < cacheSize) {
                        cacheSize = len.toInt()
                    }
                    buff = msr.read(cacheSize)
                    index = 0
                }
                // 1バイトずつずらしてシグネチャを探す
                targetBuffer[0] = targetBuffer[1]
                targetBuffer[1] = targetBuffer[2]
                targetBuffer[2] = targetBuffer[3]
                targetBuffer[3] = buff!![index]
                // This counts the bytes read ahead but not yet consumed. With a 512-byte buffer at
                // index 10, eleven bytes are consumed and 501 remain, which a match rewinds.
                nextOffset = buff.size - 1 - index
                index++
            }
            nextInput = true
            signature = targetBuffer.toHexString(true)
            when (signature) {
                SIGNATURE_LOCALFILE,
                SIGNATURE_CENTRALDIRECTORY_ENDRECORD, SIGNATURE_CENTRALDIRECTORY, SIGNATURE_DATA_DESCRIPTOR -> {
                    // 読み出したバイト分戻して初期化する
                    if (nextOffset > 0) {
                        // Rewinding leaves the stream right after the four signature bytes.
                        // Dropping the buffer then forces a fresh read after the parser has moved
                        // the position.
                        msr.offsetPosition(-nextOffset.toLong())
                    }
                    buff = null
                    nextOffset = 0
                }
            }

            when (signature) {
                SIGNATURE_LOCALFILE -> {
                    val header = ZipLocalFile(msr)
                    key = header.fileName
                    // Central directory entries are read before local headers, so this lookup can
                    // fill a CRC or size that a local header leaves zero, as when a data
                    // descriptor follows the data.
                    val headerCentral = directoryList.get(key)
                    if (headerCentral != null) {
                        // ヘッダが0埋めの場合はcentralDirectoryの値で補う
                        if (header.crc32 == 0u) {
                            header.crc32 = headerCentral.crc32
                        }
                        if (header.compressedSize == 0u) {
                            header.compressedSize = headerCentral.compressedSize
                        }
                        if (header.uncompressedSize == 0u) {
                            header.uncompressedSize = headerCentral.uncompressedSize
                        }
                    }
                    header.setData(msr)
                    // A later local header with the same name replaces the earlier one.
                    localFileList.put(header.fileName, header)
                }

                SIGNATURE_CENTRALDIRECTORY -> {
                    // Once as many entries as the end record declares are stored, a further
                    // central directory signature met during the rescan from offset 0 ends the
                    // loop by jumping to the end.
                    if (directoryList.size < record?.directoryLength!!) {
                        val central = ZipCentralDirectory(msr)
                        directoryList.put(central.fileName, central)
                    } else {
                        // zipファイルの末尾に飛ばして見つからなかったことにする。無限ループを回避するため
                        msr.seek(msr.size)
                    }
                }

                SIGNATURE_DATA_DESCRIPTOR -> {
                    // This is keyed by the name of the most recently parsed local file, or by the
                    // initial empty key if none came before.
                    descriptorList.put(key, ZipDataDescriptor(msr).also { descriptor = it })
                }

                SIGNATURE_CENTRALDIRECTORY_ENDRECORD -> {
                    if (record == null) {
                        val directoryOffset = (ZipDirectoryRecord(msr).also { record = it }).directoryOffset
                        msr.seek((directoryOffset.toLong() and 0x00000000ffffffffL))
                    } else {
                        // 終端レコードを読み飛ばす
                        msr.offsetPosition(18)
                        // ローカルファイルが未読ならzipファイル先頭から読み直す
                        if (localFileList.size == 0) {
                            // The second sighting of the end record follows the central directory,
                            // so with no local files yet the scan restarts at offset 0 to collect
                            // them.
                            msr.seek(0)
                        }
                    }
                }

                // シグネチャでなければ次は1バイトずつ読み進める
                else -> nextInput = false
            }
        }
    }

    /**
     * 指定したファイルを読み込み、必要なら解凍してコンテンツのストリームを返す。
     *
     * @param path zip内のファイルパス
     */
    @Throws(ErrorCodeException::class, DataFormatException::class)
    fun openContent(path: String): InputStream {
        val header = localFileList.get(path)
        val headerCentral = directoryList.get(path)
        // A path with no local header throws NullPointerException here.
        header!!
        // データ未読の場合はローカルヘッダの位置から読み込む
        if (!header.isReadData) {
            // ローカルヘッダのオフセット + データまでのオフセット
            var offset = headerCentral?.localHeaderOffset
            offset!!
            // Entry data begins at the local header's offset plus the header's own length up to
            // the data.
            offset += header.getOffsetToData()

            // コンテンツを読む offsetはファイルの先頭であるのでそれ以外をread
            msr.seek(offset.toLong())
            header.data = msr.read(header.compressedSize.toInt())
        }

        // A compression method of 0 in the low 16 bits means stored, so the bytes are returned as
        // read.
        val data = if ((0x0000FFFF and header.compressMethod.toInt()) == 0) {
            // 無圧縮の場合はデータをそのまま渡す
            header.data
        } else {
            // テキストファイルは解凍後のデータをheaderに保持する
            val isText = header.fileName!!.isTextFile()
            // 一度解凍したテキストファイルは再解凍しないで解凍済みデータを返す
            if (isText && header.isUncompresse && header.uncompresseData != null) {
                header.uncompresseData
            } else if (isText) {
                // Text entries are inflated once and cached on the header. Later calls return the
                // cached bytes.
                header.uncompresseData = header.data!!.zlib(header.uncompressedSize.toInt())
                header.isUncompresse = true
                header.uncompresseData
            } else {
                // Non-text results are not kept, so each open inflates the data again.
                header.data!!.zlib(header.uncompressedSize.toInt())
            }
        }
        return ByteArrayInputStream((data!!))
    }

    companion object {
        // ローカルファイルヘッダのシグネチャ
        const val SIGNATURE_LOCALFILE: String = "04034b50"

        // データディスクリプタのシグネチャ
        const val SIGNATURE_DATA_DESCRIPTOR: String = "08074b50"

        /**
         * セントラルディレクトリファイルヘッダのシグネチャ。
         */
        const val SIGNATURE_CENTRALDIRECTORY: String = "02014b50"

        // セントラルディレクトリ終端レコードのシグネチャ
        const val SIGNATURE_CENTRALDIRECTORY_ENDRECORD: String = "06054b50"
    }
}
