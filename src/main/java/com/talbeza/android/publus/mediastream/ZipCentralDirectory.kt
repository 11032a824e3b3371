/*
 * Parses one ZIP central directory entry as the object is built. It decodes a 42-byte fixed block,
 * then reads the name, extra field and comment from the stream using the lengths in that block.
 * This leaves the reader just past the entry.
 */
package com.talbeza.android.publus.mediastream

data class ZipCentralDirectory(

        ////バイナリ構造//////////

        val msr:MediaStreamReader
){
    /**
     * Each property below takes the next bytes from this buffer, so declaration order must match
     * the binary layout; reordering shifts every later field.
     */
    val buffer = msr.readBuffer(42)
    val versionMadeBy:UShort = buffer.short.toUShort()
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
    val commentLength:Int = buffer.short.toUShort().toInt()
    val diskNumberStart:UInt = buffer.short.toUInt()
    val internalFileAttributes:UShort = buffer.short.toUShort()
    val externalFileAttributes:UInt = buffer.int.toUInt()
    val localHeaderOffset:Int = buffer.int
    val fileName:String = msr.readText(fileNameLength)       //variable lendth
    val extraField:String =  if(extraFieldLength>0)msr.readAscii(extraFieldLength) else "" //variable lendth
    val comment:String = if(commentLength>0)msr.readText(commentLength) else "" //variable lendth
}
