package com.oblatia.app.data.network

// 配置检查响应
data class GooglePlayConfigResponse(
    val isConfigured: Boolean,
    val hasServiceAccountKey: Boolean,
    val hasPackageName: Boolean,
    val canInitialize: Boolean,
    val errorMessage: String?
)
