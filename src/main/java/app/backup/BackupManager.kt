/*
 * Holds the DAOs, the API service and the user repository that the backup and restore tasks reach
 * through their manager reference. It exposes three suspend calls: createBackup and restoreBackup
 * run their lambdas inside a coroutineScope, while getBackupInfo loads on the IO dispatcher.
 */
package app.backup

import android.content.Context
import app.data.repository.UserRepository
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.BackupSettingsDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.network.UserApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 备份管理：把一天的使用记录、计时记录、分类和目标备份到服务器，并可按日期恢复。
 */
class BackupManager(
    val context: Context,
    val backupSettingsDao: BackupSettingsDao,
    val appSessionUserDao: AppSessionUserDao,
    val timerSessionUserDao: TimerSessionUserDao,
    val appCategoryDao: AppCategoryDao,
    val goalRewardPunishmentUserDao: GoalRewardPunishmentUserDao,
    val apiService: UserApiService,
    val userRepository: UserRepository
) {
    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        /**
         * These names are the keys of the table map that BackupTask uploads and that RestoreTask
         * looks up. Renaming one makes restores of backups stored under the old name skip that
         * table.
         */
        const val TABLE_SESSIONS = "app_sessions_users"
        const val TABLE_TIMER_SESSIONS = "timer_sessions_users"
        const val TABLE_CATEGORIES = "AppCategory_Users"
        const val TABLE_GOALS = "goals_reward_punishment_users"
    }

    suspend fun createBackup(): Result<BackupResult> = coroutineScope { ManualBackupLambda(this@BackupManager)(this) }

    /** 未指定日期时恢复昨天的数据。 */
    suspend fun restoreBackup(date: String?, folder: String?, fileName: String?): Result<RestoreResult> =
        coroutineScope { RestoreLambda(this@BackupManager, date, folder ?: "", fileName ?: "")(this) }

    suspend fun getBackupInfo(): BackupInfo? = withContext(Dispatchers.IO) { BackupInfoLoader(this@BackupManager).load() }
}
