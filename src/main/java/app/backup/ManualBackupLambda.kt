/*
 * Runs a backup through BackupTask on the IO dispatcher and wraps the outcome in a Result, so
 * callers get a failure value rather than a thrown exception.
 */
package app.backup

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 手动备份Lambda：在IO调度器上执行备份，失败时记录日志并返回失败的Result
 */
class ManualBackupLambda(private val manager: BackupManager) {
    
    suspend operator fun invoke(scope: CoroutineScope): Result<BackupResult> {
        return try {
            val result = withContext(
                context = Dispatchers.IO,
                block = BackupTask(manager)
            )
            Result.success(result)
        } catch (exception: Exception) {
            // Failures are logged under the BackupManager tag before being returned.
            Log.e("BackupManager", "手动备份失败", exception)
            Result.failure(exception)
        }
    }
}
