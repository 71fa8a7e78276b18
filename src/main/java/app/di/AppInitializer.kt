/*
 * Reads the default-category count from the application's repository and chooses one repository
 * call: forceRepairDefaults when the count is zero, restoreDefaults otherwise.
 */
package app.di

import com.oblatia.app.OffTimeApplication

/**
 * 应用数据初始化器：检查默认分类数量，必要时强制修复默认数据。
 */
class AppInitializer(private val application: OffTimeApplication) {

    /**
     * 执行初始化：默认分类缺失时强制修复，否则恢复默认数据。
     * 内部已通过 try/catch 处理异常，不会传播到调用者。
     */
    suspend fun initialize() {
        try {
            // 检查默认分类数量。
            val defaultCount = application.appRepository.categoryDao.countDefault()
            android.util.Log.d("OffTimeApplication", "启动时检查默认分类数量: $defaultCount")

            // Only a count of exactly zero triggers the forced repair; any positive count goes to
            // the routine restore.
            if (defaultCount == 0) {
                android.util.Log.w("OffTimeApplication", "检测到默认分类缺失，这是Google Play Debug版本无数据的根本原因，开始强制修复")
                val repaired = application.appRepository.forceRepairDefaults()
                android.util.Log.d("OffTimeApplication", "强制修复结果: $repaired")
            } else {
                application.appRepository.restoreDefaults()
            }
        } catch (e: Exception) {
            android.util.Log.e("OffTimeApplication", "后台数据初始化失败: " + e.message, e)
        }
    }
}
