/*
 * Makes sure daily summary rows exist for a date across all categories, and adds weekly or monthly
 * rows only when that date starts a week or month; any failure except cancellation is logged and
 * swallowed.
 */
package com.oblatia.app.service

import android.util.Log
import com.oblatia.app.utils.LogUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 确保基础汇总记录存在
 */
suspend fun DataAggregationService.ensureBaseSummaryRecords(date: String) {
    try {
        LogUtils.info("开始确保基础汇总记录存在: $date")

        // 获取所有分类
        val allCategories = appCategoryDao.getAllCategories()
        LogUtils.info("找到 ${allCategories.size} 个分类")

        // 确保日汇总记录存在
        ensureDailyBaseSummaryRecords(date, allCategories)

        // 确保周汇总记录存在
        if (isStartOfWeek(date)) {
            ensureWeeklyBaseSummaryRecords(date, allCategories)
        }

        // 确保月汇总记录存在
        if (isStartOfMonth(date)) {
            ensureMonthlyBaseSummaryRecords(date, allCategories)
        }

        LogUtils.info("基础汇总记录确保完成: $date")
    } catch (e: Exception) {
        // Cancellation is rethrown so that the coroutine still stops, rather than being logged as
        // a failure.
        if (e is CancellationException) throw e
        // Any other failure is only logged, never rethrown: aggregateDay writes its summary rows itself.
        Log.e("DataAggregationService", "确保基础汇总记录失败", e)
    }
}
