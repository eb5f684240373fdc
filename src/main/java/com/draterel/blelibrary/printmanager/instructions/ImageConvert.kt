/*
 * Converts an Android bitmap into a byte stream for a printer's 24-dot bit-image mode.
 * printPicture reads the pixels, and groupingArray reorders them column by column within 24-row
 * bands. combineToByte1 then packs each 8 vertical pixels into one byte, so every column of a band
 * yields 3 bytes, and generatePicData wraps each band's w * 3 bytes into a PrintInstructions.
 * copyMultiData adds start, continue and end markers by page position and flattens everything to
 * bytes. copyNum is shared state: printPicture sets it to 1 before copyMultiData reads it as the
 * repeat count.
 */
package com.draterel.blelibrary.printmanager.instructions

import android.graphics.Bitmap
import android.graphics.Matrix
import com.draterel.blelibrary.utils.LogUtil

class ImageConvert {

    /**
     * Repeat count for copyMultiData's loop; it is 0 until printPicture sets it, so calling
     * copyMultiData first adds no page data.
     */
    private var copyNum = 0
    private val rowUnit =24 //每组处理的像素行数
    
    /**
     * @param bitmap 图片bitmap
     * @param index 当前第几页
     * @param pageCount 总页数
     */
    fun printPicture(bitmap: Bitmap, index: Int, pageCount: Int):ByteArray{
        copyNum=1
        LogUtil.i("================调用Kotlin中的图片处理方法")
        val w = bitmap.width
        val h = bitmap.height
        LogUtil.i("======================printPicture w:"+w+""+h)

        val pixels = IntArray(w * h)
        LogUtil.i("======================printPicture pixels:"+pixels)
        // Fills pixels row by row with ARGB ints at stride w, so pixel (x, y) sits at y * w + x,
        // the layout groupingArray indexes into.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Rows below the last whole 24-row band are dropped here, e.g. h = 100 keeps 96 rows and
        // yields 4 * w * 3 bytes.
        val grayByteArray = combineToByte(pixels, w, h)
        val picData = generatePicData(w, h, grayByteArray)
        //复制多份
        val data = copyMultiData(listOf(picData), index, pageCount)
       return data.toByteArray()
    }

    /**
     * Splits the packed bytes into one instruction per 24-row band; an empty array gives an empty
     * list, and a size that is not a multiple of w * 3 makes the last subList call go past the end
     * and throw.
     */
    fun generatePicData(w: Int, h: Int, grayByteArray: ByteArray): List<Instructions.PrintInstructions> {
        val resList= mutableListOf<Instructions.PrintInstructions>()
        val list = grayByteArray.toList()
        // 行数据长度
        val printWidth=w
        // Each column of a band packs into 3 bytes, so one band is w * 3 bytes, e.g. 1152 for w =
        // 384.
        val len=printWidth*3
        // Width goes out as a high and low byte pair, e.g. w = 384 gives xH = 1 and xL = 128.
        val widLH= len.toByte().run {
            arrayOf((w/ 256).toByte(), (w% 256).toByte())
        }
        var start=0
        while (start< grayByteArray.size){
            val end = start + len
            list.subList(start, end).run {
                //null表示不写入该字节
                val yH: Byte? = null
                val yL: Byte? = null

                // 0x1B 0x2A is the ESC/POS ESC * bit-image command and mode 0x21 selects its
                // 24-dot double-density form, so each band comes out as 1B 2A 21 xL xH followed by
                // its bytes.
                resList.add(
                    Instructions.PrintInstructions(
                    head = byteArrayOf(0x1B, 0x2A),
                    mode = 0x21,
                    xL = widLH[1],
                    xH = widLH[0],
                        yL=yL,
                        yH=yH,
                    data = this.toByteArray()
                )
                )
            }
            start = end
        }
        return resList
    }


    /**
     * The first page (index 0) gets the start marker, each block on pages other than the last is
     * followed by a continue marker, and the last page gets the end marker. With pageCount = 1 and
     * index = 0 the order is start, data, end.
     */
    fun copyMultiData(
        ori: List<List<Instructions>>,
        index: Int,
        pageCount: Int,
    ): List<Byte> {
        val result = mutableListOf<Instructions>()
        val start = generatePaperStart()
        val paperContinue = generatePaperContinue()
        val end = generatePaperEnd()
        // Start and continue markers repeat with each copy, while the end marker is added once
        // after the loop.
        for (j in 0 until copyNum) {
            if (index == 0) {
                result.add(start)
            }
            ori.forEach {
                result.addAll(it)
                if (index != pageCount - 1) {
                    result.add(paperContinue)
                }
            }
        }
        if (index == pageCount - 1) {
            result.add(end)
        }
        return result.toByteList()
    }

    /**
     * Concatenates each instruction's bytes in list order.
     */
    fun List<Instructions>.toByteList(): List<Byte> =
        mutableListOf<Byte>().apply {
            val instructions = this@toByteList.map { it.instructions }
            instructions.forEach { addAll(it.toList()) }
        }

    /**
     * The start, end and continue markers all hold empty byte arrays, so they add no bytes to the
     * output; building the start marker also writes a log line.
     */
    fun generatePaperStart(): Instructions =
        Instructions.ShortInstructions( LogUtil.i("============generatePaperStart:YH加上0x1D 0x0E")!!.run {
          byteArrayOf()
        }
        )

    fun generatePaperEnd(): Instructions = Instructions.ShortInstructions(
            byteArrayOf()
        )

    fun generatePaperContinue(): Instructions =
         Instructions.ShortInstructions(
            byteArrayOf()
        )

    /**
     * The height passed on is the number of rows groupingArray kept, bandCount * 24, because its
     * output holds exactly that many pixels per column.
     */
    fun combineToByte(pixels: IntArray, width: Int, height: Int): ByteArray {
        val fixArray = groupingArray(pixels, width, height)
        return mergeToByte(
            fixArray, width,
            fixArray.size / width
        )
    }

    /**
     * Shrinks the height to the largest multiple of rowUnit by vertical scaling, e.g. 100 rows
     * become 96 with scale 0.96, while the width stays the same.
     */
    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height
        // 高度截取为rowUnit的整数倍
        val height = if (sourceHeight % rowUnit == 0) sourceHeight else sourceHeight - sourceHeight % rowUnit
        val matrix = Matrix()
        matrix.postScale(1f, height / sourceHeight.toFloat())
        val output = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true)
        return output
    }

    private fun mergeToByte(array: IntArray, width: Int, height: Int): ByteArray {
        return combineToByte1(array, width, height)
    }

    // 每8个像素合成1字节,像素低8位为0时置1
     protected open fun combineToByte1(pixels: IntArray, width: Int, height: Int): ByteArray {
        // Bits fill from the most significant end: the value shifts left after each of the first 7
        // pixels, so the first of 8 pixels lands in bit 7. A final group shorter than 8 would
        // never be added, but groupingArray's output length is a multiple of 24.
        val out = mutableListOf<Byte>()
        var index = 0
        var byteForm = 0
        pixels.forEach {
            index=index.inc()
            if (( it and 0xFF) == 0) {
                byteForm = byteForm or 1
            }
            // On every 8th pixel the finished byte is stored and byteForm resets to 0 for the next
            // group.
            byteForm =if (index % 8 != 0)  byteForm shl 1 else out.add (byteForm.toByte()).run {  0 }
        }
        return out.toByteArray()
    }

    /**
     * Reorders pixels so each column of each 24-row band comes out as 24 consecutive values, top
     * to bottom.
     */
    private fun groupingArray(fixArray: IntArray, w: Int, h: Int): IntArray {
        val result =mutableListOf<Int>()
        // Integer division drops a partial band at the bottom; h < 24 gives an empty result.
        val bandCount= h/rowUnit
        val columnCount= w
        val rowsPerByte=8
        val rows0to7 = mutableListOf<Int>()
        val rows8to15 = mutableListOf<Int>()
        val rows16to23 = mutableListOf<Int>()
        repeat(bandCount) { row ->
            clearAllArray(rows0to7,rows8to15,rows16to23)
            repeat(columnCount){ column ->
                repeat(rowsPerByte){ bit ->
                    val i = row* rowUnit *w+(column)+(bit* w)
                    val j = (rowsPerByte*w)+(i)
                    rows0to7.add(fixArray[ i])
                    rows8to15.add(fixArray[ j])
                    rows16to23.add(fixArray[(rowsPerByte*w)+(j)])
                }
                // Appending the three buffers in this order keeps a column's 24 pixels top to
                // bottom for combineToByte1.
                result.addAll(rows0to7)
                result.addAll(rows8to15)
                result.addAll(rows16to23)
                // The buffers are reused for every column, so they are emptied before the next
                // column's 8 iterations.
                clearAllArray(rows0to7,rows8to15,rows16to23)
            }

        }
        return result.toIntArray()
    }
    private fun clearAllArray(
        rows0to7: MutableList<Int>,
        rows8to15: MutableList<Int>,
        rows16to23: MutableList<Int>,
    ) {
        rows0to7.clear()
        rows8to15.clear()
        rows16to23.clear()
    }
}
