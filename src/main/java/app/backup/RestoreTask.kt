/*
 * Fetches one day's backup with the bearer token and writes each table present in the response
 * back through its DAO. It counts the rows written and names each table found. Session and timer
 * rows are inserted only when no local row shares their key, with id reset to 0; category and goal
 * lists are passed to their DAOs whole.
 */
package app.backup

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 恢复任务：从服务器取回某一天的备份，把本地没有的记录写回数据库。失败时抛出异常，由 RestoreLambda 作为失败结果返回。
 */
class RestoreTask(
    private val manager: BackupManager,
    private val date: String,
    private val folder: String,
    private val fileName: String
) : suspend (CoroutineScope) -> RestoreResult {
    override suspend fun invoke(scope: CoroutineScope): RestoreResult {
        val token = manager.userRepository.getToken()
            ?: throw IllegalStateException("未登录，无法恢复")
        val response = manager.apiService.restoreBackup("Bearer $token", date, folder, fileName)
        val body = response.body()
        val data = body?.data
        // Requires a successful status, a body code of 200 and a non-null data block; otherwise
        // the server's message, or the HTTP code, becomes the exception text.
        if (!response.isSuccessful || body?.code != 200 || data == null) {
            throw IllegalStateException(body?.message ?: "HTTP ${response.code()}")
        }
        val gson = Gson()
        val restored = mutableListOf<String>()
        var total = 0
        // Returns null when the backup has no entry for the table. A table that is present is
        // added to the restored list even if its array is empty.
        fun <T> rows(table: String, type: Class<Array<T>>): List<T>? =
            data.tables[table]?.let { array: JsonArray -> gson.fromJson(array, type).toList() }?.also { restored += table }

        rows(BackupManager.TABLE_SESSIONS, Array<AppSessionUserEntity>::class.java)?.let { list ->
            val missing = list.filter { manager.appSessionUserDao.getSession(it.pkgName, it.date, it.startTime) == null }
            // Rows are copied with id 0, so the server's ids are not written back.
            manager.appSessionUserDao.insertTimeRecords(missing.map { it.copy(id = 0) })
            total += missing.size
        }
        rows(BackupManager.TABLE_TIMER_SESSIONS, Array<TimerSessionUserEntity>::class.java)?.let { list ->
            val local = manager.timerSessionUserDao.getAll()
            for (row in list) {
                // The key is category id, date and start time, checked against the local rows
                // fetched once before the loop.
                if (local.none { it.catId == row.catId && it.date == row.date && it.startTime == row.startTime }) {
                    manager.timerSessionUserDao.insert(row.copy(id = 0))
                    total++
                }
            }
        }
        rows(BackupManager.TABLE_CATEGORIES, Array<AppCategoryEntity>::class.java)?.let { list ->
            manager.appCategoryDao.updateCategories(list)
            total += list.size
        }
        rows(BackupManager.TABLE_GOALS, Array<GoalRewardPunishmentUserEntity>::class.java)?.let { list ->
            manager.goalRewardPunishmentUserDao.insertAll(list)
            total += list.size
        }
        Log.d("BackupManager", "恢复完成: $date, $total 条记录")
        return RestoreResult(true, "恢复成功", restored, total, null, 0)
    }
}
