package com.oblatia.app.utils

import android.util.Log

object LogUtils {
    private const val TAG = "OffTime"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}
