package com.oblatia.app.utils

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao

/**
 * 数据迁移助手
 */
class DataMigrationHelper(
    private val appCategoryDao: AppCategoryDao,
    private val dailyUsageDao: DailyUsageDao,
    private val appSessionUserDao: AppSessionUserDao,
    private val timerSessionUserDao: TimerSessionUserDao,
    private val summaryUsageDao: SummaryUsageDao
)
