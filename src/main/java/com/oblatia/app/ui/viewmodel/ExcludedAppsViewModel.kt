/*
 * Keeps the excluded-app list and a loading flag; loading goes through loadExcludedApps, started
 * in viewModelScope at construction and by reload, and restoring an app goes through
 * RestoreExcludedAppsTask.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.viewmodel.coroutines.RestoreExcludedAppsTask
import app.viewmodel.coroutines.loadExcludedApps
import com.oblatia.app.data.entity.AppInfoEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 排除统计的应用列表 */
class ExcludedAppsViewModel(val appRepository: AppRepository) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val excludedAppList = MutableStateFlow<List<AppInfoEntity>>(emptyList())
    val excludedAppsRepository get() = appRepository

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch { loadExcludedApps(this@ExcludedAppsViewModel) }
    }

    /**
     * Unlike reload, this suspends until the load inside coroutineScope finishes, so the caller
     * can wait for the list.
     */
    suspend fun refresh() = coroutineScope { loadExcludedApps(this@ExcludedAppsViewModel) }

    fun restoreApp(packageName: String) {
        viewModelScope.launch { RestoreExcludedAppsTask(packageName, this@ExcludedAppsViewModel).run() }
    }
}
