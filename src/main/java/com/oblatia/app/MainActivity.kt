/*
 * Main activity. On each creation it asks the usage collector service to start collecting,
 * triggers an update run, and then sets the Compose content to a LauncherContent of kind 2. Its
 * four lateinit fields have to be assigned from outside before any code reads them.
 */
package com.oblatia.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.backup.SubscriptionManager
import app.di.GeneratedActivityBase
import app.di.LauncherContent
import com.oblatia.app.service.UnifiedUpdateService
import com.oblatia.app.service.UsageStatsCollectorService
import com.oblatia.app.utils.FirstLaunchManager
import com.oblatia.app.utils.LocaleUtils
import events.DataUpdateEventManager

/**
 * 主界面：字段由 MainActivityComponentInjector 注入，内容为语言包装、主题和应用导航。
 */
class MainActivity : GeneratedActivityBase() {

    lateinit var firstLaunchManager: FirstLaunchManager

    lateinit var subscriptionManager: SubscriptionManager

    lateinit var localeUtils: LocaleUtils

    lateinit var dataUpdateEventManager: DataUpdateEventManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动使用采集和统一更新
        startService(Intent(this, UsageStatsCollectorService::class.java).setAction("start_collection"))
        UnifiedUpdateService.triggerManualUpdate(this)
        // Content is set only after both background requests have been sent.
        setContent { LauncherContent(this, 2).Content() }
    }
}
