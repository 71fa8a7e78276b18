package com.oblatia.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * 应用语言设置：保存所选语言，并给上下文套上该语言
 */
class LocaleUtils(private val context: Context) {
    private val prefs = context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)

    fun getCurrentLanguage(): String = prefs.getString("language", supportedLanguages.first().code)!!

    fun setLanguage(code: String) {
        prefs.edit().putString("language", code).apply()
    }

    fun applyLocale(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.forLanguageTag(getCurrentLanguage()))
        return base.createConfigurationContext(config)
    }

    data class Language(@JvmField val code: String, @JvmField val displayName: String, @JvmField val nativeName: String)

    companion object {
        val supportedLanguages = listOf(
            Language("zh", "中文", "简体中文"),
            Language("en", "英语", "English")
        )
    }
}

@Composable
fun LocaleUtilsContent(localeUtils: LocaleUtils, content: @Composable () -> Unit) {
    val base = LocalContext.current
    // 包装原上下文（保留 Activity 链，供 ActivityResult 等查找），只替换资源
    val localized = remember(base) {
        val resources = localeUtils.applyLocale(base).resources
        // 应用上下文的资源也用所选语言（视图模型经它取文字）
        @Suppress("DEPRECATION")
        base.applicationContext.resources.apply { updateConfiguration(resources.configuration, displayMetrics) }
        object : ContextWrapper(base) {
            override fun getResources(): Resources = resources
        }
    }
    CompositionLocalProvider(
        LocalContext provides localized,
        LocalConfiguration provides localized.resources.configuration,
        content = content
    )
}

/** 经包装链找到 Activity（LocaleUtilsContent 交给界面的是包装过的上下文），没有时为 null */
fun Context.findActivity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.findActivity()
