/*
 * Singleton with a private tag constant and a logDebug method whose body is empty.
 */
package com.mw.airlabel.common.utils

object LogHeler {
    private const val TAG = "Debug-Log"

    fun logDebug(text: String) {
    }
}
