package com.oblatia.app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 首次启动与引导状态（"is_first_launch"、"onboarding_completed"）
 */
class FirstLaunchManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE)

    fun isFirstLaunch(): Boolean = prefs.getBoolean("is_first_launch", true)

    fun isOnboardingCompleted(): Boolean = prefs.getBoolean("onboarding_completed", false)
}
