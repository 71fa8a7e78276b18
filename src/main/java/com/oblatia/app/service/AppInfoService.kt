/*
 * Reads label, version and install times from PackageManager, skipping this app itself, and asks
 * AppCategoryUtils for each category id. Nothing is written to the database here.
 */
package com.oblatia.app.service

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.utils.AppCategoryUtils

/**
 * 扫描已安装（有启动入口）的应用，并分配分类
 */
class AppInfoService(private val context: Context, private val appCategoryUtils: AppCategoryUtils) {

    suspend fun getInstalledApps(): List<AppInfoEntity> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // One timestamp is shared by every row, so createdAt and updatedAt match across a single
        // scan.
        val now = System.currentTimeMillis()
        // An app with several launcher activities appears several times, so rows are de-duplicated
        // by package before entities are built.
        return pm.queryIntentActivities(intent, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != context.packageName }
            .map { info ->
                val name = pm.getApplicationLabel(info).toString()
                // versionName can be null, so it falls back to an empty string. isSystemApp tests
                // the FLAG_SYSTEM bit, which is also set for preinstalled apps that have been
                // updated.
                val pkgInfo = pm.getPackageInfo(info.packageName, 0)
                AppInfoEntity(
                    packageName = info.packageName,
                    appName = name,
                    versionName = pkgInfo.versionName ?: "",
                    versionCode = pkgInfo.longVersionCode,
                    isSystemApp = info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                    categoryId = appCategoryUtils.getCategoryIdForPackage(info.packageName, name),
                    firstInstallTime = pkgInfo.firstInstallTime,
                    lastUpdateTime = pkgInfo.lastUpdateTime,
                    createdAt = now,
                    updatedAt = now
                )
            }
    }
}
