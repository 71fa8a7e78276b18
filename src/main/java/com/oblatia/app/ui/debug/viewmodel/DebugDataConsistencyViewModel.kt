package com.oblatia.app.ui.debug.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.consistency.AggregationRefreshAction
import app.debug.consistency.DataConsistencyCheck
import app.debug.consistency.DataConsistencyReport
import app.debug.consistency.DeleteUsageDataAction
import app.debug.consistency.InconsistentItem
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 数据一致性调试：原始会话与日使用汇总逐日逐分类比对
 */
@HiltViewModel
class DebugDataConsistencyViewModel(
    val appContext: Context,
    val appSessionUserDao: AppSessionUserDao,
    val timerSessionUserDao: TimerSessionUserDao,
    val dailyUsageDao: DailyUsageDao,
    val summaryUsageDao: SummaryUsageDao,
    val appCategoryDao: AppCategoryDao
) : ViewModel() {
    val isChecking = MutableStateFlow(false)
    val report = MutableStateFlow<DataConsistencyReport?>(null)

    fun checkConsistency() {
        viewModelScope.launch(block = DataConsistencyCheck(this))
    }

    fun clearUsageData() {
        viewModelScope.launch { DeleteUsageDataAction(this@DebugDataConsistencyViewModel).run() }
    }

    fun reaggregate() {
        viewModelScope.launch { AggregationRefreshAction(this@DebugDataConsistencyViewModel).run() }
    }

    /** 比较某天某分类的会话分钟数与日使用表（在线）分钟数，不一致时返回差异项 */
    suspend fun checkDayConsistency(date: String, categoryId: Int, categoryName: String): InconsistentItem? {
        val rawSec = appSessionUserDao.getSessionsByCategoryAndDate(categoryId, date).sumOf { it.durationSec }
        val aggregatedSec = dailyUsageDao.getTotalDurationSec(categoryId, 0, date) ?: 0
        val rawMinutes = rawSec / 60
        val aggregatedMinutes = aggregatedSec / 60
        if (rawMinutes == aggregatedMinutes) return null
        return InconsistentItem(
            date, categoryId, categoryName, rawMinutes, aggregatedMinutes, rawMinutes - aggregatedMinutes,
            "原始会话 ${rawSec} 秒, 日汇总 ${aggregatedSec} 秒"
        )
    }
}
