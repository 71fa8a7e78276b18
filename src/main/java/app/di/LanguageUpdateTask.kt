/*
 * Runs the application's language data update once per call, logging a debug message when it
 * returns and an error with the exception when it throws.
 */
package app.di

import android.util.Log
import com.oblatia.app.OffTimeApplication

class LanguageUpdateTask(private val application: OffTimeApplication) {
    suspend fun run() {
        try {
            application.updateLanguageData()
            try {
                Log.d("OffTimeApplication", "语言相关数据更新完成")
            } catch (e: Exception) {
                Log.e("OffTimeApplication", "语言相关数据更新失败", e)
            }
        } catch (e: Exception) {
            Log.e("OffTimeApplication", "语言相关数据更新失败", e)
        }
    }
}
