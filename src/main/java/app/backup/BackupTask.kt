/*
 * Backs up one day's data. It reads the session, timer, category and goal rows for that date and
 * turns each list into a JSON array under its table name. It then uploads the map with the bearer
 * token and records the outcome in the backup settings. The token check comes first, so a
 * logged-out user fails before any DAO is read.
 */
package app.backup

import android.util.Log
import com.google.gson.Gson
import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.data.network.BackupUploadRequest
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/**
 * 备份任务：把昨天（每日备份时间已过完的一天，恢复默认取回的那天）的数据上传到服务器，并记录到本地 backup_settings。
 * 失败时抛出异常，由 ManualBackupLambda 作为失败结果返回。
 */
class BackupTask(private val manager: BackupManager) : suspend (CoroutineScope) -> BackupResult {
    override suspend fun invoke(scope: CoroutineScope): BackupResult {
        val token = manager.userRepository.getToken()
            ?: throw IllegalStateException("未登录，无法备份")
        // Subtracting one DAY_OF_YEAR rolls across month and year boundaries, so a run on the
        // first of a month yields the previous month's last day.
        val date = BackupManager.dateFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        val gson = Gson()
        // linkedMapOf keeps insertion order, so the table list in the result follows this order.
        val tables = linkedMapOf(
            BackupManager.TABLE_SESSIONS to gson.toJsonTree(manager.appSessionUserDao.getSessionsByDate(date)).asJsonArray,
            BackupManager.TABLE_TIMER_SESSIONS to gson.toJsonTree(manager.timerSessionUserDao.getAll().filter { it.date == date }).asJsonArray,
            BackupManager.TABLE_CATEGORIES to gson.toJsonTree(manager.appCategoryDao.getCategoriesByDate(date)).asJsonArray,
            BackupManager.TABLE_GOALS to gson.toJsonTree(manager.goalRewardPunishmentUserDao.getUpdatedOnDate(date)).asJsonArray
        )
        val totalRecords = tables.values.sumOf { it.size() }
        val settingsDao = manager.backupSettingsDao
        // Inserts a default settings row when none exists, before either updateLastBackup call
        // below.
        if (settingsDao.getSettings() == null) settingsDao.updateSettings(BackupSettingsEntity())

        val response = manager.apiService.uploadBackup("Bearer $token", BackupUploadRequest(date, tables))
        val body = response.body()
        // A successful HTTP status is not enough, because the body's code must also be 200. A
        // missing body counts as failure, and its error text falls back to the HTTP code.
        if (!response.isSuccessful || body?.code != 200) {
            val error = body?.message ?: "HTTP ${response.code()}"
            Log.e("BackupManager", "备份上传失败: $error")
            settingsDao.updateLastBackup(date, "failed", error, System.currentTimeMillis())
            throw IllegalStateException(error)
        }
        settingsDao.updateLastBackup(date, "success", null, System.currentTimeMillis())
        Log.d("BackupManager", "备份成功: $date, $totalRecords 条记录")
        return BackupResult(true, "备份成功", tables.keys.toList(), totalRecords, null)
    }
}
