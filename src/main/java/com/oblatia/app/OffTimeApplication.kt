/*
 * Application class. After super.onCreate it launches two independent background tasks,
 * default-data initialization and the language update, on an IO scope that lasts as long as the
 * process. updateLanguageData applies the saved language to the JVM default locale.
 */
package com.oblatia.app

import app.backup.SettingsHelper
import app.data.repository.AppRepository
import app.di.AppInitializer
import app.di.GeneratedApplicationBase
import app.di.LanguageUpdateTask
import com.oblatia.app.manager.interfaces.PaymentManager
import com.oblatia.app.utils.FirstLaunchManager
import com.oblatia.app.utils.LocaleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 应用入口：字段由 GeneratedApplicationBase 从单例组件注入，启动后在后台初始化默认数据和语言数据。
 */
class OffTimeApplication : GeneratedApplicationBase() {

    lateinit var settingsHelper: SettingsHelper

    lateinit var firstLaunchManager: FirstLaunchManager

    lateinit var appRepository: AppRepository

    lateinit var localeUtils: LocaleUtils

    @JvmField
    var paymentManager: PaymentManager? = null

    /**
     * SupervisorJob keeps a failure in one launched task from cancelling the other, and
     * Dispatchers.IO keeps their work off the main thread. The scope is never cancelled here.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        // The two tasks run concurrently, and no order between them is guaranteed.
        super.onCreate()
        // 后台数据初始化，检查并修复默认分类
        applicationScope.launch { AppInitializer(this@OffTimeApplication).initialize() }
        // 语言相关数据更新
        applicationScope.launch { LanguageUpdateTask(this@OffTimeApplication).run() }
    }

    /**
     * 按保存的语言设置更新默认语言环境（日期、数字等格式随之改变）。
     */
    suspend fun updateLanguageData() {
        // Reading localeUtils before it is assigned throws UninitializedPropertyAccessException.
        Locale.setDefault(Locale.forLanguageTag(localeUtils.getCurrentLanguage()))
    }
}
