/*
 * Models printer commands as byte blocks that callers flatten by reading instructions.
 * ShortInstructions hands back its code array as is. PrintInstructions builds a new array from its
 * fields on every read.
 */
package com.draterel.blelibrary.printmanager.instructions

sealed class Instructions {
    abstract val instructions: ByteArray

    companion object

    /**
     * Equality and hash follow the array contents, not array identity.
     */
    data class ShortInstructions(val code: ByteArray) : Instructions() {
        override val instructions: ByteArray
            get() = code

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

    data class PrintInstructions(
        val head: ByteArray = byteArrayOf(),
        val mode: Byte = 0,
        val xL: Byte?,
        val xH: Byte?,
        val yL: Byte?,
        val yH: Byte?,
        val data: ByteArray
    ) : Instructions() {
        /**
         * The order is fixed: head, mode, then xL, xH, yL and yH, each only if non-null, then
         * data. For example, head 1B 2A, mode 21, xL 80, xH 01, null y bytes and 1152 data bytes
         * give 1157 bytes.
         */
        override val instructions: ByteArray
            get() = run {
                val resList = mutableListOf<Byte>()
                resList.addAll(head.toList())
                resList.add(mode)
               if (xL!=null) resList.add(xL)
               if (xH!=null) resList.add(xH)
               if (yL!=null) resList.add(yL)
               if (yH!=null) resList.add(yH)
                resList.addAll(data.toList())
                resList.toByteArray()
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
}
