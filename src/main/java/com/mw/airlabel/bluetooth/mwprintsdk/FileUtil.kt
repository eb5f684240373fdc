/*
 * Saves byte content as files in a named subfolder of the app's private files directory, and
 * decodes byte arrays into bitmaps. saveFile calls createEmptyFile first, which creates the folder
 * if it is missing and replaces any existing file with a new empty one, so a save always
 * overwrites. getFilePath and isFileExist build the same parentName/fileName path without creating
 * anything on disk.
 */
package com.mw.airlabel.bluetooth.mwprintsdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    fun convertToBitMap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    /**
     * 保存文件 覆盖写法
     */
    @Throws(IOException::class)
    fun saveFile(context: Context, parentName: String, fileName: String, bytes: ByteArray): String {
        // The file is empty at this point, and the path returned after the write is the one built
        // from filesDir, parentName and fileName.
        val emptyFile = createEmptyFile(context, parentName, fileName)
        FileOutputStream(emptyFile).use { fileOutputStream ->
            fileOutputStream.write(bytes)
            fileOutputStream.flush()
        }
        return emptyFile.path
    }

    /**
     * 获取文件路径
     */
    fun getFilePath(context: Context, parentName: String, fileName: String): String {
        val parentDir = File(context.filesDir, parentName)
        val file = File("${parentDir.getPath()}${File.separator}${fileName}")
        return file.absolutePath
    }

    fun createEmptyFile(context: Context, parentName: String, fileName: String): File {
        val parentDir = File(context.filesDir, parentName)

        //父文件夹 存在的话 则不创建文件夹
        val file = File("${parentDir.getPath()}${File.separator}${fileName}")
        if (!parentDir.exists()) {
            // mkdirs also creates any missing folders above it; its Boolean result is not checked.
            parentDir.mkdirs()
        }

        // The file is deleted and then created again, so the caller always gets an existing, empty
        // file.
        if (file.exists()) file.delete()

        if (!file.exists()) file.createNewFile()
        return file
    }

    fun isFileExist(context: Context, parentName: String, fileName: String): Boolean {
        val parentDir = File(context.filesDir, parentName)
        val file = File("${parentDir.getPath()}${File.separator}${fileName}")
        return file.exists()
    }
}
