package com.oblatia.app.utils

import android.content.Context
import android.media.RingtoneManager

/**
 * 提示音：定时计时结束时播放系统通知音
 */
class SoundManager(private val context: Context) {
    fun play() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    companion object {
        @Volatile
        var instance: SoundManager? = null
    }
}
