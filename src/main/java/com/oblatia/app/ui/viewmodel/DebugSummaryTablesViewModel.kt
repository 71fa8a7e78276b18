/*
 * Exposes the DAOs of the summary and reward tables together with one flow per table and the
 * category list; loading is handed to DebugSummaryLoadAction, which is given the view model itself
 * and so reaches these members. Nothing loads at construction: refresh or refreshData must be
 * called, and they launch loadData in viewModelScope, while loadData itself suspends in the
 * caller's coroutine.
 */
package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.DebugSummaryLoadAction
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 汇总表调试：日/周/月汇总与奖罚表的加载、清空、重建
 */
@HiltViewModel
class DebugSummaryTablesViewModel(
    val context: Context,
    val summaryUsageDao: SummaryUsageDao,
    val weekUserDao: RewardPunishmentWeekUserDao,
    val monthUserDao: RewardPunishmentMonthUserDao,
    val dayRewardDao: RewardPunishmentUserDao,
    val appCategoryDao: AppCategoryDao,
    val appSessionUserDao: AppSessionUserDao,
    val timerSessionUserDao: TimerSessionUserDao
) : ViewModel() {
    /**
     * weekRewardDao and monthRewardDao return the same objects as weekUserDao and monthUserDao, as
     * isLoading returns the same flow as loadingState.
     */
    val weekRewardDao get() = weekUserDao
    val monthRewardDao get() = monthUserDao

    val loadingState = MutableStateFlow(false)
    val isLoading get() = loadingState
    val dailySummaries = MutableStateFlow<List<SummaryUsageUserEntity>>(emptyList())
    val weeklySummaries = MutableStateFlow<List<SummaryUsageWeekUserEntity>>(emptyList())
    val monthlySummaries = MutableStateFlow<List<SummaryUsageMonthUserEntity>>(emptyList())
    val weekRewards = MutableStateFlow<List<RewardPunishmentWeekUserEntity>>(emptyList())
    val monthRewards = MutableStateFlow<List<RewardPunishmentMonthUserEntity>>(emptyList())
    val dayRewards = MutableStateFlow<List<RewardPunishmentUserEntity>>(emptyList())
    val categories = MutableStateFlow<List<AppCategoryEntity>>(emptyList())

    /**
     * Suspends until the action's run returns; a caller needing its own scope calls this instead
     * of refresh.
     */
    suspend fun loadData() = DebugSummaryLoadAction(this).run()

    fun refresh() {
        viewModelScope.launch { loadData() }
    }

    /**
     * Same as refresh; each call launches a separate load, so two quick calls run two loads at
     * once.
     */
    fun refreshData() = refresh()
}
