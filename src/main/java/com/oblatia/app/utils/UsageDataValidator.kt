package com.oblatia.app.utils

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.SummaryUsageDao

/**
 * 使用数据一致性校验：会话时长、重叠、应用/分类缺失、日使用量
 */
class UsageDataValidator(
    private val appSessionDao: AppSessionUserDao,
    private val summaryUsageDao: SummaryUsageDao,
    private val dailyUsageDao: DailyUsageDao,
    private val appCategoryDao: AppCategoryDao,
    private val appInfoDao: AppInfoDao
) {
    data class ValidationReport(val date: String, val issues: List<String>) {
        val isValid: Boolean get() = issues.isEmpty()
    }

    suspend fun validateDate(date: String): ValidationReport {
        val issues = ArrayList<String>()
        val sessions = appSessionDao.getSessionsByDate(date)
        val categoryIds = appCategoryDao.getAllCategories().map { it.id }.toSet()
        for (s in sessions) {
            if (s.endTime < s.startTime || s.durationSec != ((s.endTime - s.startTime) / 1000).toInt()) issues += "会话时长不一致: id=${s.id}"
            if (s.catId !in categoryIds) issues += "会话分类不存在: id=${s.id}, catId=${s.catId}"
            if (appInfoDao.findByPackage(s.pkgName) == null) issues += "应用信息缺失: ${s.pkgName}"
        }
        sessions.groupBy { it.pkgName }.values.forEach { list ->
            val sorted = list.sortedBy { it.startTime }
            sorted.forEachIndexed { i, a ->
                sorted.drop(i + 1).filter { b -> b.startTime < a.endTime }
                    .forEach { b -> issues += "会话重叠: id=${a.id}, id=${b.id}" }
            }
        }
        for (catId in categoryIds) {
            val daily = dailyUsageDao.getUsagesForCategory(catId, 0, date)
            if (daily.isEmpty()) continue
            val fromSessions = sessions.filter { it.catId == catId }.sumOf { it.durationSec }
            if (daily.sumOf { it.durationSec } != fromSessions) issues += "日使用量与会话不一致: catId=$catId"
        }
        return ValidationReport(date, issues)
    }
}
