package com.oblatia.app.ui.debug.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.consistency.DailyUsageGroup
import app.debug.consistency.UsageDebugData
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.SummaryUsageDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日使用表调试：按日期分组显示最近的使用记录
 */
@HiltViewModel
class DebugUsageViewModel(
    val dailyUsageDao: DailyUsageDao,
    val appCategoryDao: AppCategoryDao,
    val summaryUsageDao: SummaryUsageDao
) : ViewModel() {
    val usageGroups = MutableStateFlow<List<DailyUsageGroup>>(emptyList())
    val selectedItem = MutableStateFlow<DailyUsageGroup?>(null)
    val isLoading = MutableStateFlow(false)

    fun refresh() {
        viewModelScope.launch { loadUsage() }
    }

    suspend fun loadUsage() {
        isLoading.value = true
        try {
            val names = appCategoryDao.getAllCategories().associate { it.id to it.name }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            usageGroups.value = dailyUsageDao.getRecentUsages().groupBy { it.date }.map { (date, usages) ->
                val items = usages.sortedBy { it.slotIndex }.map {
                    UsageDebugData(it.catId, it.slotIndex, it.durationSec, it.durationSec / 60, names[it.catId] ?: "未知", it.date, it.isOffline == 1)
                }
                val weekday = runCatching { weekdayFormat.format(dateFormat.parse(date)!!) }.getOrDefault("")
                // 当天总计与统计页相同：“总使用”的行已是其他分类之和，不再相加（排除统计的分类也不计）
                val counted = items.filter { it.categoryName != "总使用" && !it.categoryName.contains("排除统计") }
                DailyUsageGroup(date, weekday, items, items.size, counted.sumOf { it.durationSec } / 60, items.count { it.isOffline })
            }.sortedByDescending { it.date }
        } catch (e: Exception) {
            Log.e("DebugUsageViewModel", "加载日使用数据失败", e)
        } finally {
            isLoading.value = false
        }
    }
}
