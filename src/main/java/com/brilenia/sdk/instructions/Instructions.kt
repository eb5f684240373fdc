/*
 * Builds the byte frames sent to a device for each command type. Every subtype keeps its fields
 * and joins them, in a fixed order, into the instructions array. That order is usually head, then
 * a mode or query byte, then low-byte-first size fields, then the payload. ShortInstructions and
 * EmptyInstructions hand their bytes on unchanged. The companion builds one firmware-update
 * packet: it derives the packet count, packet number and length bytes, computes a checksum over
 * them plus the data, and returns a SystemUpdateInstructions whose getter emits the same bytes
 * followed by that checksum.
 */
package com.brilenia.sdk.instructions

import com.mw.airlabel.bluetooth.mwprintsdk.CRC32Helper
import kotlin.math.ceil

/**
 * Description 指令的基本格式
 */
sealed class Instructions {

    /**
     * The exact bytes to transmit for this command; each subtype either stores them or rebuilds
     * them on every read.
     */
    abstract val instructions: ByteArray

    /**
     * @param code   传入的指令
     *
     * 1.1、功能：原样发送传入的指令
     */
    data class ShortInstructions(val code: ByteArray) : Instructions() {
        /**
         * The passed array itself is exposed, so any later change to code also changes what is
         * sent.
         */
        override val instructions: ByteArray = code

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ShortInstructions

            if (!code.contentEquals(other.code)) return false

            return true
        }

        override fun hashCode(): Int {
            return code.contentHashCode()
        }
    }

    /**
     * @param head   指令头
     * @param mode   模式
     *
     * 1.1、功能：模式选择
     */
    data class PrepareInstructions(
        val head: ByteArray = byteArrayOf(),
        val mode: Byte,
    ) : Instructions() {
        /**
         * Rebuilt on each access as head followed by the single mode byte, e.g. head [0x1B] with
         * mode 0x01 gives [0x1B, 0x01].
         */
        override val instructions: ByteArray
            get() {
                val list = ArrayList<Byte>()
                list.addAll(head.toList())
                list.add(mode)
                return list.toByteArray()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PrepareInstructions

            if (!head.contentEquals(other.head)) return false
            return mode == other.mode
        }

        override fun hashCode(): Int {
            var result = head.contentHashCode()
            // The Byte is widened to Int before the add, so a negative mode such as 0xFF as a Byte
            // contributes -1 rather than 255.
            result = 31 * result + mode
            return result
        }
    }

    /**
     * @param head   指令头
     * @param n      查询类型
     *
     * 1.1、功能：状态询问
     */
    data class StatusInstructions(
        val head: ByteArray = byteArrayOf(),
        val n: Byte = 0x02
    ) : Instructions() {
        /**
         * Same layout as PrepareInstructions: head, then the query-type byte n, which defaults to
         * 0x02 when not given.
         */
        override val instructions: ByteArray
            get() {
                val list = ArrayList<Byte>()
                list.addAll(head.toList())
                list.add(n)
                return list.toByteArray()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StatusInstructions

            if (!head.contentEquals(other.head)) return false
            return n == other.n
        }

        override fun hashCode(): Int {
            var result = head.contentHashCode()
            result = 31 * result + n
            return result
        }
    }

    /**
     * @param head   指令头
     * @param mode   打印模式
     * @param xL     Xl打印图片宽度的低位，为null时不发送
     * @param xH     Xh打印图片宽度的高位，为null时不发送
     * @param yL     Yl打印图片高度的低位，为null时不发送
     * @param yH     Yh打印图片高度的高位，为null时不发送
     * @param data   需打印的图片内容
     *
     * 1.1、功能：打印
     */
    data class PrintInstructions(
        val head: ByteArray = byteArrayOf(),
        val mode: Byte = 0x00,
        val xL: Byte?,
        val xH: Byte?,
        val yL: Byte?,
        val yH: Byte?,
        val data: ByteArray,
    ) : Instructions() {
        /**
         * Frame order is head, mode, then the width and height bytes, then the image data; with
         * both head and data empty the result is just the mode byte plus any non-null size bytes.
         */
        override val instructions: ByteArray
            get() {
                val list = ArrayList<Byte>()
                list.addAll(head.toList())
                list.add(mode)
                //图片的格式低8位在前，高8位在后
                if (xL != null) {
                    list.add(xL) //L
                }
                if (xH != null) {
                    list.add(xH) //H
                }
                if (yL != null) {
                    list.add(yL) //L
                }
                if (yH != null) {
                    list.add(yH) //H
                }
                list.addAll(data.toList())
                return list.toByteArray()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PrintInstructions

            if (!head.contentEquals(other.head)) return false

            return true
        }

        override fun hashCode(): Int {
            return head.contentHashCode()
        }
    }

    /**
     * @param head   指令头
     * @param mode   打印模式
     * @param xL     Xl打印图片宽度的低位
     * @param xH     Xh打印图片宽度的高位
     * @param yL     Yl打印图片高度的低位
     * @param yH     Yh打印图片高度的高位
     * @param data   需打印的图片内容(测试数据)
     *
     * 1.1、功能：测试打印
     */
    data class TestInstructions(
        val head: ByteArray = byteArrayOf(),
        val mode: Byte = 0x30,
        val xL: Byte,
        val xH: Byte,
        val yL: Byte,
        val yH: Byte,
        val data: ByteArray
    ) : Instructions() {

        override val instructions: ByteArray
            get() {
                val list = ArrayList<Byte>()
                // The list is empty here, so inserting at index 0 gives the same result as
                // appending.
                list.addAll(0, head.toList())
                list.add(mode)

                list.add(xL) //L
                list.add(xH) //H

                list.add(yL) //L
                list.add(yH) //H

                // Inserting at list.size appends the test data after the six fixed bytes that
                // follow head.
                list.addAll(list.size, data.toList())

                return list.toByteArray()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TestInstructions

            if (!head.contentEquals(other.head)) return false

            return true
        }

        override fun hashCode(): Int {
            return head.contentHashCode()
        }
    }

    /**
     * @param head   指令头
     * @param pSumL  总包数的低位
     * @param pSumH  总包数的高位
     * @param pnL    包序号的低位
     * @param pnH    包序号的高位
     * @param xL     数据包长度的低位
     * @param xH     数据包长度的高位
     * @param data   数据包
     * @param crc32  校验码
     *
     * 1.1、功能：升级数据
     */
    data class SystemUpdateInstructions(
        val head: ByteArray = byteArrayOf(),
        val pSumL: Byte,
        val pSumH: Byte,
        val pnL: Byte,
        val pnH: Byte,
        val xL: Byte,
        val xH: Byte,
        val data: ByteArray,
        val crc32: ByteArray
    ) : Instructions() {
        /**
         * Order is head, total count (L, H), packet number (L, H), data length (L, H), data,
         * crc32, which matches the bytes generateSystemData feeds into the checksum, with head
         * placed before them.
         */
        override val instructions: ByteArray
            get() {
                val list = ArrayList<Byte>()
                list.addAll(head.toList())

                list.add(pSumL) //L
                list.add(pSumH) //H

                list.add(pnL) //L
                list.add(pnH) //H

                list.add(xL) //L
                list.add(xH) //H
                list.addAll(data.toList())//数据
                // The checksum comes last and is not itself covered by any other field in the
                // frame.
                list.addAll(crc32.toList())//校验码
                return list.toByteArray()
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SystemUpdateInstructions

            if (!head.contentEquals(other.head)) return false

            return true
        }

        override fun hashCode(): Int {
            return head.contentHashCode()
        }
    }

    /**
     * @param data   原样发送的数据
     */
    data class EmptyInstructions(
        val data: ByteArray,
    ) : Instructions() {
        /**
         * Like ShortInstructions, this passes the caller's array through directly rather than a
         * copy.
         */
        override val instructions: ByteArray = data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EmptyInstructions

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }

    companion object {
        /**
         * Firmware bytes carried per packet; it sets the packet count only, since the length bytes
         * come from the actual data passed in.
         */
        const val SYSTEM_UPDATE_SIZE = 256

        /**
         * 传入size代表固件大小(byte)
         * @param size  固件大小
         * @param index 包序号
         * @param data  data
         */
        fun generateSystemData(size: Int, index: Int, data: ByteArray): SystemUpdateInstructions {
            // Rounds up so a short final packet is still counted, e.g. size 1000 gives 1000 / 256
            // = 3.906, which becomes 4 packets.
            val pSum = ceil(size.toFloat() / SYSTEM_UPDATE_SIZE).toInt()
            // Splits the count into low and high bytes; with 4 packets pSumL is 4 and pSumH is 0.
            // toByte keeps only the low 8 bits, so the pair covers counts up to 65535.
            val pSumL = (pSum % 256).toByte()
            val pSumH = (pSum / 256).toByte()

            val pn = index
            // index is used as given, e.g. 300 gives pnL 44 and pnH 1, with no check against pSum.
            val pnL = (pn % 256).toByte()
            val pnH = (pn / 256).toByte()

            // The length comes from this packet's data, so a full 256-byte packet gives xL 0 and
            // xH 1.
            val xL = (data.size % 256).toByte()
            val xH = (data.size / 256).toByte()


            // The checksum input is these six header bytes plus data, without head. Changing this
            // order without also changing the getter's order would break the match between
            // checksum and frame.
            val listData = arrayListOf(pSumL, pSumH, pnL, pnH, xL, xH)
            listData.addAll(data.toList())
            // CRC32Helper receives the assembled bytes and their count; its result is stored as
            // crc32 and sent after the data.
            val crc32 = CRC32Helper.calculateCrc32(listData.toByteArray(), listData.size)

            return SystemUpdateInstructions(
                pSumL = pSumL,
                pSumH = pSumH,
                pnL = pnL,
                pnH = pnH,
                xL = xL,
                xH = xH,
                data = data,
                crc32 = crc32
            )
        }

        /**
         * Wraps the given bytes in a one-element list of EmptyInstructions, for callers that take
         * a list of instructions.
         */
        fun generateEmptyInstructions(byteArray: ByteArray): List<EmptyInstructions> {
            val list = arrayListOf<EmptyInstructions>()
            list.add(EmptyInstructions(byteArray))
            return list
        }
    }


}
