/*
 * Logs a fixed message at error level and returns zero.
 */
package com.mw.airlabel.main.view.tools

import android.util.Log

class TestKotlin {
    fun getFun():Int{
        Log.e("qob", "getFun abcsdsadf" )
        return 0
    }
}
