/*
 * Builds the Retrofit client once per instance, from ServerConfig.baseUrl as it reads at
 * construction. That client is used for the version check, and the download goes to the system
 * DownloadManager.
 */
package com.oblatia.app.service

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.oblatia.app.data.network.ServerConfig
import com.oblatia.app.data.network.UpdateCheckResponse
import com.oblatia.app.data.network.UserApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import update.UpdateInfo

/**
 * 应用更新服务：向服务器检查新版本，并用系统下载管理器下载安装包。
 */
class AppUpdateService(private val context: Context) {
    private val apiService: UserApiService = Retrofit.Builder().baseUrl(ServerConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserApiService::class.java)

    /**
     * Falls back to "0" when the package has no versionName, so the check always sends a version.
     */
    fun currentVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"

    suspend fun checkForUpdates(): Result<UpdateCheckResponse> = try {
        val response = apiService.checkUpdate(currentVersion())
        val body = response.body()
        // Success needs all three conditions: an HTTP 2xx, a body code of 200 and non-null data.
        // Otherwise the failure uses the server message, or "HTTP <status>" when there is none.
        if (response.isSuccessful && body?.code == 200 && body.data != null) Result.success(body.data)
        else Result.failure(IllegalStateException(body?.message ?: "HTTP ${response.code()}"))
    } catch (e: Exception) {
        // Network and parsing exceptions are logged and returned as a failure instead of
        // propagating.
        Log.e("AppUpdateService", "检查更新失败", e)
        Result.failure(e)
    }

    /** 返回下载任务 id。 */
    fun downloadUpdate(updateInfo: UpdateInfo): Long {
        // The file is named after the version, so each version gets its own file, and the
        // notification stays visible after the download completes.
        val request = DownloadManager.Request(Uri.parse(updateInfo.downloadUrl))
            .setTitle("OffTime ${updateInfo.version}")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "offtime-${updateInfo.version}.apk")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once. The id is needed later to query or open the finished download.
        return manager.enqueue(request)
    }
}
