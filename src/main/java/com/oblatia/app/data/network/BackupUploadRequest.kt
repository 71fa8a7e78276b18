/*
 * Upload and restore bodies share one shape, so restored tables map back by name.
 */
package com.oblatia.app.data.network

import com.google.gson.JsonArray

// 一天的备份数据：表名 -> 行
data class BackupUploadRequest(
    val date: String,
    val tables: Map<String, JsonArray>
)

data class BackupDataResponse(
    val date: String,
    val tables: Map<String, JsonArray>
)
