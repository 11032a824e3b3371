/*
 * Parses a ZIP end-of-central-directory record: an 18-byte fixed block holding disk numbers, entry
 * counts, directory size and offset, followed by a comment whose length is the block's last field.
 */
package com.talbeza.android.publus.mediastream

data class ZipDirectoryRecord(
        ////バイナリ構造//////////

        val msr:MediaStreamReader
){
    val buffer = msr.readBuffer(18)
    val diskNumber:UShort = buffer.short.toUShort()
    val startDirectoryNumber:UShort = buffer.short.toUShort()
    val diskLength:Int = buffer.short.toUShort().toInt()
    val directoryLength:Int = buffer.short.toUShort().toInt()
    val directorySize:UInt = buffer.int.toUInt()
    val directoryOffset:UInt = buffer.int.toUInt()
    var commentLength:Int = buffer.short.toUShort().toInt()
    val comment:String = if(commentLength>0)msr.readText(commentLength) else ""       //variable lendth
}
