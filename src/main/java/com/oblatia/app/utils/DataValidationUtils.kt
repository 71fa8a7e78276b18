package com.oblatia.app.utils

import com.oblatia.app.data.dao.DailyUsageDao

/**
 * 日使用数据校验工具
 */
class DataValidationUtils(private val dailyUsageDao: DailyUsageDao)
