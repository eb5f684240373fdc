/*
 * Reads a byte array as a big-endian unsigned number and logs the result; for example, [0x01,
 * 0x02] gives 258.
 */
package com.mw.airlabel.bluetooth.mwprintsdk

fun ByteArray.toInt(): Int {
    var i = 0
    for ((index, byte) in this.withIndex()) {
        i = i or (byte.toInt() and 0xFF)
        if (index != lastIndex) i = i shl 8
    }
    LogUtil.i("After bytearray to Int $i")
    return i
}
