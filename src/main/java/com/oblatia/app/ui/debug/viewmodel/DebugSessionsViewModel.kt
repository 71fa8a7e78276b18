package com.oblatia.app.ui.debug.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.SessionRepository
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.entity.AppSessionUserEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 会话表调试：原始会话列表，可切换过滤系统/被过滤的应用
 */
@HiltViewModel
class DebugSessionsViewModel(
    val context: Context,
    val appSessionUserDao: AppSessionUserDao,
    val appCategoryDao: AppCategoryDao,
    val appInfoDao: AppInfoDao,
    val sessionRepository: SessionRepository
) : ViewModel() {
    val sessions = MutableStateFlow<List<AppSessionUserEntity>>(emptyList())
    val filterEnabled = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)

    fun loadSessions() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val all = appSessionUserDao.getAllSessions().sortedByDescending { it.startTime }
                sessions.value = if (filterEnabled.value) all.filterNot { sessionRepository.shouldFilter(it.pkgName) } else all
            } catch (e: Exception) {
                Log.e("DebugSessionsViewModel", "加载会话失败", e)
            } finally {
                isLoading.value = false
            }
        }
    }
}
