package com.oblatia.app.utils

import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.entity.DailyUsageUserEntity

/**
 * 日使用数据校验工具：一个小时时段的使用时长不能超过 3600 秒
 */
class DataValidationUtils(private val dailyUsageDao: DailyUsageDao) {
    suspend fun findInvalidRecords(): List<DailyUsageUserEntity> =
        dailyUsageDao.getDatesWithLongUsage().flatMap { date -> dailyUsageDao.getSlotUsagesForDate(date).filter { it.durationSec > 3600 } }

    suspend fun validate(): List<String> =
        findInvalidRecords().map { "${it.date} 分类${it.catId} 时段${it.slotIndex}: ${it.durationSec}秒 > 3600秒" }

    /** 删除超时记录，返回删除的条数 */
    suspend fun fixInvalidRecords(): Int = findInvalidRecords().size.also { dailyUsageDao.resetUsages() }
}
