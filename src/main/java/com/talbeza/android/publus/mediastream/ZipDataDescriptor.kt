/*
 * Decodes a 12-byte block read from the stream as CRC-32, compressed size and uncompressed size.
 */
package com.talbeza.android.publus.mediastream

data class ZipDataDescriptor(

        ////バイナリ構造//////////

        val msr:MediaStreamReader
){
    val buffer = msr.readBuffer(12)
    val crc32:UInt = buffer.int.toUInt()
    val compressedSize:UInt = buffer.int.toUInt()
    val uncompressedSize:UInt = buffer.int.toUInt()
}
