/*
 * A test that compresses random bytes as raw deflate, inflates them back with zlib(size), and
 * expects a DataFormatException from a stream cut in half.
 */
package com.telbevo.pubnxtapp.extensions

import java.util.Random
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConvertArrayToTest {

    @Test(timeout = 10_000)
    fun rawDeflateDataInflatesAndACutOffPieceIsAFormatError() {
        val data = ByteArray(4096).also { Random(7).nextBytes(it) }
        // nowrap = true writes raw deflate, with no zlib header or checksum.
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflater.setInput(data)
        deflater.finish()
        // deflate returns the number of bytes written, and copyOf trims the buffer to exactly that
        // many.
        val compressed = ByteArray(8192).let { it.copyOf(deflater.deflate(it)) }

        assertArrayEquals(data, compressed.zlib(data.size))
        assertThrows(DataFormatException::class.java) { compressed.copyOf(compressed.size / 2).zlib(data.size) }
    }
}
