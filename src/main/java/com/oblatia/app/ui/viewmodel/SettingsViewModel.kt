/*
 * Backs the settings screen. Each public action launches one coroutine object in viewModelScope
 * and returns its Job. Those objects receive the view model, which gives them its repository, DAO
 * and managers and the flows it exposes for user, backup info, backup settings, subscription and
 * loading state. Two of them start at construction, before any call from the screen.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.BackupManager
import app.backup.SubscriptionInfo
import app.backup.SubscriptionManager
import app.data.repository.UserRepository
import app.viewmodel.coroutines.BackupSettingsLambda
import app.viewmodel.coroutines.BackupSettingsSaveCoroutine
import app.viewmodel.coroutines.LogoutAction
import app.viewmodel.coroutines.RestoreDataLambda
import app.viewmodel.coroutines.SettingsBackupSaveAction
import app.viewmodel.coroutines.SettingsBackupLoadLambda
import app.viewmodel.coroutines.SettingsUiState
import app.viewmodel.coroutines.SubscriptionLoadAction
import com.oblatia.app.data.dao.BackupSettingsDao
import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.data.entity.UserEntity
import app.backup.BackupInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 设置：备份与恢复、备份设置、账户与订阅 */
class SettingsViewModel(
    val userRepository: UserRepository,
    val subscriptionManager: SubscriptionManager,
    val backupSettingsDao: BackupSettingsDao,
    val backupManager: BackupManager
) : ViewModel() {
    /**
     * Each piece of screen data has its own flow, starting at null or false.
     */
    val uiState = MutableStateFlow(SettingsUiState(null, false))
    val loadingState = MutableStateFlow(false)
    val backupSettingsFlow = MutableStateFlow<BackupSettingsEntity?>(null)
    val currentUserFlow = MutableStateFlow<UserEntity?>(null)
    /**
     * Alias of currentUserFlow, not a separate flow.
     */
    val currentUser get() = currentUserFlow
    val backupInfo = MutableStateFlow<BackupInfo?>(null)
    val subscriptionInfo = MutableStateFlow<SubscriptionInfo?>(null)

    init {
        // The two init coroutines are launched independently, so either may finish first.
        // SettingsBackupSaveAction is itself the launch block.
        viewModelScope.launch(block = SettingsBackupSaveAction(this))
        viewModelScope.launch { SubscriptionLoadAction(this@SettingsViewModel).run() }
    }

    /**
     * Passes null as the second argument and launches the block that asBlock returns.
     */
    fun loadBackupInfo() = viewModelScope.launch(block = SettingsBackupLoadLambda(this, null).asBlock())

    fun createBackup() = viewModelScope.launch { BackupSettingsLambda(this@SettingsViewModel)() }

    fun restoreData() = viewModelScope.launch { RestoreDataLambda(this@SettingsViewModel)() }

    /**
     * The given entity goes to BackupSettingsSaveCoroutine, which is used as the launch block.
     */
    fun saveBackupSettings(settings: BackupSettingsEntity) = viewModelScope.launch(block = BackupSettingsSaveCoroutine(this, settings))

    fun logout() = viewModelScope.launch { LogoutAction(this@SettingsViewModel).run() }
}
