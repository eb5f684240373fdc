/*
 * Writes info-level log messages under one fixed tag through Android's Log class.
 */
package com.mw.airlabel.bluetooth.mwprintsdk

import android.util.Log

object LogUtil {
    fun i(content: String) {
        Log.i("TEST", content)
    }
}
