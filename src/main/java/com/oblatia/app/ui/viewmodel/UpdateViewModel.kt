package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.viewmodel.coroutines.DownloadStarted
import app.viewmodel.coroutines.DownloadState
import app.viewmodel.coroutines.Error
import app.viewmodel.coroutines.Error2
import app.viewmodel.coroutines.Idle
import app.viewmodel.coroutines.Idle2
import app.viewmodel.coroutines.Loading
import app.viewmodel.coroutines.Success
import app.viewmodel.coroutines.UiState
import app.viewmodel.coroutines.UpdateAvailable
import com.oblatia.app.service.AppUpdateService
import kotlinx.coroutines.flow.MutableStateFlow
import update.UpdateInfo

/** 应用更新：检查新版本并下载 */
class UpdateViewModel(val context: Context, val appUpdateService: AppUpdateService) : ViewModel() {
    val uiState = MutableStateFlow<UiState>(Idle2.INSTANCE)
    val downloadState = MutableStateFlow<DownloadState>(Idle.INSTANCE)

    suspend fun checkForUpdates() {
        uiState.value = Loading.INSTANCE
        appUpdateService.checkForUpdates()
            .onSuccess { uiState.value = it.updateInfo?.takeIf { _ -> it.hasUpdate }?.let(::UpdateAvailable) ?: Success.INSTANCE }
            .onFailure { uiState.value = Error2(it.message ?: "检查更新失败") }
    }

    fun downloadUpdate(updateInfo: UpdateInfo) {
        downloadState.value = try {
            DownloadStarted(appUpdateService.downloadUpdate(updateInfo))
        } catch (e: Exception) {
            Error(e.message ?: "下载失败")
        }
    }
}
