package app.backup

import android.content.Context

/**
 * 应用设置助手（应用启动时注入）
 */
class SettingsHelper(private val context: Context)
