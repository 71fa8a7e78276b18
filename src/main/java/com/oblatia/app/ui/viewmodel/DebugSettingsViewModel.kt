/*
 * Loads the settings row, all categories and the per-category reward/punishment map one after
 * another in the caller's coroutine, since loadSettings is suspend.
 */
package com.oblatia.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.data.repository.AppSettingsRepository
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSettingsEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 应用设置表调试：设置行与各分类的奖罚开关
 */
@HiltViewModel
class DebugSettingsViewModel(
    val appSettingsRepository: AppSettingsRepository,
    val appCategoryDao: AppCategoryDao
) : ViewModel() {
    val settings = MutableStateFlow<AppSettingsEntity?>(null)
    val categories = MutableStateFlow<List<AppCategoryEntity>>(emptyList())
    val rewardPunishmentMap = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val isLoading = MutableStateFlow(false)

    suspend fun loadSettings() {
        isLoading.value = true
        // A failure is only logged: flows set before it keep their new values, later ones keep
        // their old values.
        try {
            settings.value = appSettingsRepository.getSettingsOrDefault()
            categories.value = appCategoryDao.getAllCategories()
            rewardPunishmentMap.value = appSettingsRepository.loadCategoryRewardPunishmentMap()
        } catch (e: Exception) {
            Log.e("DebugSettingsViewModel", "加载设置失败", e)
        } finally {
            // Cleared in finally, so also after a failure or a cancellation.
            isLoading.value = false
        }
    }
}
