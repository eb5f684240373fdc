package com.mw.airlabel.bluetooth.mwprintsdk

import java.util.zip.CRC32

object CRC32Helper {
    /**
     * CRC-32 of the first [length] bytes of [data], low byte first, as the other values of a packet.
     */
    @JvmStatic
    fun calculateCrc32(data: ByteArray, length: Int): ByteArray {
        val crc = CRC32()
        // length must lie within data; bytes past it are left out of the sum.
        crc.update(data, 0, length)
        val value = crc.value
        // For example, 0x12345678 comes out as 78 56 34 12.
        return byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())
    }
}
