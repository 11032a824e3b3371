/*
 * Byte-array helpers that render bytes as lowercase hex, assemble little-endian integers and
 * floats, and inflate raw deflate data.
 */
package com.telbevo.pubnxtapp.extensions

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Reversal swaps byte order, not digits: bytes 0x01, 0xAB give "01ab", or "ab01" when reversed.
 */
fun ByteArray.toHexString(asReverse: Boolean = false): String {
    return map {
        String.format("%02x", it)
    }.run {
        if (asReverse) asReversed() else this
    }.joinToString("")
}

/**
 * Covers indices start through start+length-1. A length of 0 returns an empty string, and indices
 * past the end throw.
 */
fun ByteArray.toHexString(start: Int, length: Int, asReverse: Boolean = false): String {
    var str = ""
    if (asReverse) {
        // 始点からあつめるサイズ数を集めて逆順にして戻す。
        for (i in start + length - 1 downTo start) {
            str += String.format("%02x", this[i])
        }
    } else {
        for (i in start..start + length - 1) {
            str += String.format("%02x", this[i])
        }
    }
    return str
}

/**
 * Little-endian: the byte at i is shifted left by 8*(i-start), so bytes 0x34, 0x12 give 0x1234.
 * Masking with 0xFF stops sign extension of negative bytes.
 */
fun ByteArray.toShort(start: Int = 0): Short {
    var value = 0
    for (i in start..start + 2 - 1) {
        value = value or ((0xFF and this[i].toInt()) shl (8 * (i - start)))
    }
    return value.toShort()
}

fun ByteArray.toInt(start: Int = 0): Int {
    var value = 0
    for (i in start..start + 4 - 1) {
        value = value or ((0xFF and this[i].toInt()).shl(8 * (i - start)))
    }
    return value
}

fun ByteArray.toLong(start: Int = 0): Long {
    var value = 0L
    for (i in start..start + 8 - 1) {
        value = value or ((0xFFL and this[i].toLong()).shl(8 * (i - start)))
    }
    return value
}

fun ByteArray.toFloat() = java.lang.Float.intBitsToFloat(toInt())
fun ByteArray.toDouble() = java.lang.Double.longBitsToDouble(toLong())

fun ByteArray.zlib(uncompressedSize: Int): ByteArray {
    // true selects raw deflate input with no zlib header or checksum.
    val inflater = Inflater(true)
    try {
        return ByteArrayOutputStream().use { outputStream ->
            val buffer = ByteArray(1024)
            inflater.setInput(this)
            while (!inflater.finished()) {
                val sizeUncompressed = inflater.inflate(buffer)
                if (sizeUncompressed == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw DataFormatException("Incomplete deflate data")
                }
                outputStream.write(buffer, 0, sizeUncompressed)
            }
            outputStream.toByteArray()
        }
    } finally {
        inflater.end()
    }
}
