/*
 * Keeps the app info table in step with package installs and removals. The broadcast is held open
 * with goAsync while IO work runs. The repository comes from a Hilt entry point because the
 * system, not Hilt, creates the receiver.
 */
package com.oblatia.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.data.repository.SessionRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 应用安装/卸载：新应用登记应用信息并分配分类，卸载的应用删除应用信息
 */
class AppInstallReceiver : BroadcastReceiver() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReceiverEntryPoint {
        fun appUsageRepository(): SessionRepository
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Package broadcasts carry a package:<name> data URI, so the scheme-specific part is the
        // package name. A broadcast without data is ignored.
        val packageName = intent.data?.schemeSpecificPart ?: return
        // An app update sends REMOVED then ADDED, both with EXTRA_REPLACING. Skipping them keeps
        // the existing row and its category.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val repository = EntryPointAccessors.fromApplication(context, ReceiverEntryPoint::class.java).appUsageRepository()
        // goAsync lets the work outlive onReceive. finish must run once the work ends, which is
        // why it sits in the finally block.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                when (intent.action) {
                    // The lookup stops a second row being inserted for a package already known.
                    // Filtered packages never get a row, and a null from createAppInfo inserts
                    // nothing.
                    Intent.ACTION_PACKAGE_ADDED -> if (!repository.shouldFilter(packageName) && repository.appInfoDao.findByPackage(packageName) == null) {
                        repository.createAppInfo(packageName, repository.createDefaultCategory(packageName))?.let { repository.appInfoDao.insert(it) }
                    }
                    Intent.ACTION_PACKAGE_REMOVED -> repository.appInfoDao.deleteByPackage(packageName)
                }
                Log.d(TAG, "${intent.action}: $packageName")
            } catch (e: Exception) {
                Log.e(TAG, "处理应用安装/卸载失败: $packageName", e)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        private const val TAG = "AppInstallReceiver"
    }
}
