package com.oblatia.app.utils

import android.content.res.Resources
import kotlin.math.sqrt

/** 设备适配信息：按屏幕最短边（dp）判断设备类型和缩放策略 */
object OptimizedScalingUtils {
    data class DeviceProfile(
        val deviceType: String,
        val widthDp: Int,
        val heightDp: Int,
        val density: Float,
        val diagonalInches: Double,
        val strategy: String,
    )

    fun getDeviceProfile(): DeviceProfile {
        val metrics = Resources.getSystem().displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        val heightDp = (metrics.heightPixels / metrics.density).toInt()
        val widthIn = metrics.widthPixels / metrics.xdpi
        val heightIn = metrics.heightPixels / metrics.ydpi
        val smallest = minOf(widthDp, heightDp)
        val (type, strategy) = when {
            smallest < 360 -> "小屏手机" to "缩小"
            smallest < 600 -> "手机" to "标准"
            else -> "平板" to "放大"
        }
        return DeviceProfile(type, widthDp, heightDp, metrics.density, sqrt((widthIn * widthIn + heightIn * heightIn).toDouble()), strategy)
    }
}
