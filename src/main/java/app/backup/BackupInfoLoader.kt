package app.backup

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads backup info from the API and maps it to backup models.
 */
class BackupInfoLoader(
    private val manager: BackupManager
) {
    /**
     * Returns null when logged out, tokenless, or on any failed or thrown request other than
     * cancellation, which is rethrown; callers cannot
     * tell these apart.
     */
    suspend fun load(): BackupInfo? {
        return try {
            if (!manager.userRepository.isLoggedIn()) {
                return null
            }
            val token = manager.userRepository.getToken() ?: return null
            val response = manager.apiService.getBackupInfo("Bearer $token")
            if (!response.isSuccessful) return null
            val body = response.body() ?: return null
            // A successful HTTP status is not enough; the body's own code must also be 200.
            if (body.code != 200) return null

            val data = body.data
            val settings = data?.settings
            // Missing data or settings give defaults rather than null: backup off, time "02:00",
            // zero counts and sizes, no table stats.
            BackupInfo(
                settings?.backupEnabled ?: false,
                settings?.backupTime ?: "02:00",
                settings?.lastBackupDate,
                settings?.totalBackups ?: 0,
                settings?.totalDataSize ?: 0L,
                data?.tableStats?.map { stat ->
                    TableStat(
                        stat.tableName,
                        stat.backupCount,
                        stat.latestBackup,
                        stat.totalRecords,
                        stat.totalSize
                    )
                } ?: emptyList<TableStat>()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("BackupManager", "获取备份信息失败", e)
            null
        }
    }
}
