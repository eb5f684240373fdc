/*
 * Callback with a success method that receives a path string and a failed method with no
 * arguments.
 */
package com.mw.airlabel.common.utils

interface FileDownByNetCallback {

    fun success(path:String)

    fun failed()
}
