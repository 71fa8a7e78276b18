package com.oblatia.app.data.network

// 服务器统一响应：code == 200 为成功
data class ApiResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
