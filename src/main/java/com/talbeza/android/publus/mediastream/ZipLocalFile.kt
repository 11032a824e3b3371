/*
 * Parses a ZIP local file header on construction: a 26-byte fixed block, then the name and extra
 * field. setData must follow while the reader sits at the entry's data. It keeps the bytes only
 * for text files and otherwise skips them, so the next header can be read.
 */
package com.talbeza.android.publus.mediastream

import com.telbevo.pubnxtapp.extensions.isTextFile
import com.intertrust.wasabi.ErrorCodeException

data class ZipLocalFile(

        ////バイナリ構造//////////
        val msr:MediaStreamReader
){
    ////バイナリ構造//////////

    val buffer = msr.readBuffer(26)
    /**
     * Properties consume the buffer in sequence, so their order must follow the header layout.
     */
    val version:UShort = buffer.short.toUShort()
    val bitFlag:UShort = buffer.short.toUShort()
    val compressMethod:UShort = buffer.short.toUShort()
    val modFileTime:UShort = buffer.short.toUShort()
    val modFileDate:UShort = buffer.short.toUShort()
    var crc32:UInt = buffer.int.toUInt()
    var compressedSize:UInt = buffer.int.toUInt()
    var uncompressedSize:UInt = buffer.int.toUInt()
    val fileNameLength:Int = buffer.short.toUShort().toInt()
    val extraFieldLength:Int = buffer.short.toUShort().toInt()
    val fileName:String = msr.readText(fileNameLength)       //variable lendth
    val extraField:String =  if(extraFieldLength>0)msr.readAscii(extraFieldLength) else "" //variable lendth

    ////解凍データ///////////////
    var data:ByteArray? = null          //テキストファイルのみデータ保持する
    var isReadData = false                //Dataが読み込み済みか
    var isUncompresse = false          //Dataが解凍されたか
    lateinit var uncompresseData:ByteArray

    @Throws(ErrorCodeException::class)
    fun setData(msr: MediaStreamReader){
        fileName?.apply{
            // 無圧縮なら展開後サイズ、圧縮ありなら圧縮サイズ分を読む
            val size = if (compressMethod.toInt() == 0) uncompressedSize
            else compressedSize
            // Guards the Int conversion below: a size above Int.MAX_VALUE throws
            // IllegalStateException instead of turning negative.
            check(size <= Int.MAX_VALUE.toUInt()) { "Invalid entry size: $size" }
            // Exactly size bytes are consumed on either branch. For example, method 8 with
            // compressedSize 1000 reads or skips 1000 bytes.
            if(isTextFile()){
                data = msr.read(size.toInt())
                isReadData = true
            }
            else msr.offsetPosition(size.toLong())
        }
    }

    // ローカルファイルヘッダ固定長30バイト + ファイル名 + 拡張フィールド
    fun getOffsetToData() = fileNameLength + 30 + extraFieldLength
}
