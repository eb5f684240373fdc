package com.draterel.blelibrary.printmanager.instructions

import android.graphics.Bitmap
import android.graphics.Matrix
import com.draterel.blelibrary.utils.LogUtil

class ImageConvert {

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
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val grayByteArray = combineToByte(pixels, w, h)
        val picData = generatePicData(w, h, grayByteArray)
        //复制多份
        val data = copyMultiData(listOf(picData), index, pageCount)
       return data.toByteArray()
    }

    fun generatePicData(w: Int, h: Int, grayByteArray: ByteArray): List<Instructions.PrintInstructions> {
        val resList= mutableListOf<Instructions.PrintInstructions>()
        val list = grayByteArray.toList()
        // 行数据长度
        val printWidth=w
        val len=printWidth*3
        val widLH= len.toByte().run {
            arrayOf((w/ 256).toByte(), (w% 256).toByte())
        }
        var start=0
        while (start< grayByteArray.size){
            val end = start + len
            list.subList(start, end).run {
                //-1表示不写入该字节
                val yH = -1
                val yL= -1

                resList.add(
                    Instructions.PrintInstructions(
                    head = byteArrayOf(0x1B, 0x2A),
                    mode = 0x21,
                    xL = widLH[1],
                    xH = widLH[0],
                        yL=yL.toByte(),
                        yH=yH.toByte(),
                    data = this.toByteArray()
                )
                )
            }
            start = end
        }
        return resList
    }


    fun copyMultiData(
        ori: List<List<Instructions>>,
        index1: Int,
        pageCount: Int,
    ): List<Byte> {
        val result = mutableListOf<Instructions>()
        val start = generatePaperStart()
        val continue1 = generatePaperContinue()
        val end = generatePaperEnd()
        for (j in 0 until copyNum) {
            if (index1 == 0) {
                result.add(start)
            }
            ori.forEach {
                result.addAll(it)
                if (index1 != pageCount - 1) {
                    result.add(continue1)
                }
            }
        }
        if (index1 == pageCount - 1) {
            result.add(end)
        }
        return result.toByteList()
    }

    fun List<Instructions>.toByteList(): List<Byte> =
        mutableListOf<Byte>().apply {
            val instructions = this@toByteList.map { it.instructions }
            instructions.forEach { addAll(it.toList()) }
        }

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

    fun combineToByte(pixels: IntArray, width: Int, height: Int): ByteArray {
        val fixArray = groupingArray(pixels, width, height)
        return mergeToByte(
            fixArray, width,
            fixArray.size / width
        )
    }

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
        val out = mutableListOf<Byte>()
        var index = 0
        var byteForm = 0
        pixels.forEach {
            index=index.inc()
            if (( it and 0xFF) == 0) {
                byteForm = byteForm or 1
            }
            byteForm =if (index % 8 != 0)  byteForm shl 1 else out.add (byteForm.toByte()).run {  0 }
        }
        return out.toByteArray()
    }

    private fun groupingArray(fixArray: IntArray, w: Int, h: Int): IntArray {
        val result =mutableListOf<Int>()
        val forList1= h/rowUnit
        val forList2= w
        val forList3=8
        val list1 = mutableListOf<Int>()
        val list2 = mutableListOf<Int>()
        val list3 = mutableListOf<Int>()
        repeat(forList1) { row ->
            clearAllArray(list1,list2,list3)
            repeat(forList2){ column ->
                repeat(forList3){ bit ->
                    val i = row* rowUnit *w+(column)+(bit* w)
                    val j = (forList3*w)+(i)
                    list1.add(fixArray[ i])
                    list2.add(fixArray[ j])
                    list3.add(fixArray[(forList3*w)+(j)])
                }
                result.addAll(list1)
                result.addAll(list2)
                result.addAll(list3)
                clearAllArray(list1,list2,list3)
            }

        }
        return result.toIntArray()
    }
    private fun clearAllArray(
        list1: MutableList<Int>,
        list2: MutableList<Int>,
        list3: MutableList<Int>,
    ) {
        list1.clear()
        list2.clear()
        list3.clear()
    }
}
