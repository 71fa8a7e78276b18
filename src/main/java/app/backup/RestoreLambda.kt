/*
 * Restores backed-up data for one date, folder and file name by running RestoreTask on the IO
 * dispatcher, wrapping its outcome or any thrown exception in a Result.
 */
package app.backup

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * 数据恢复Lambda：在IO调度器上执行恢复，失败时记录日志并返回失败的Result
 */
class RestoreLambda(
    private val manager: BackupManager,
    private val date: String?,
    private val folder: String,
    private val fileName: String
) {
    
    suspend operator fun invoke(scope: CoroutineScope): Result<RestoreResult> {
        return try {
            // 未指定日期时默认恢复昨天的数据
            val targetDate = date ?: run {
                // Calendar.add carries across month and year boundaries, so the first day of a
                // year yields the last day of the previous year.
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)
                BackupManager.dateFormat.format(yesterday.time)
            }
            
            // The resolved date, never null here, goes to RestoreTask.
            val result = withContext(
                context = Dispatchers.IO,
                block = RestoreTask(manager, targetDate, folder, fileName)
            )
            Result.success(result)
        } catch (exception: Exception) {
            Log.e("BackupManager", "数据恢复失败", exception)
            Result.failure(exception)
        }
    }
}
