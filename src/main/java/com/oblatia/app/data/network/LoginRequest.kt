package com.oblatia.app.data.network

// 登录请求
data class LoginRequest(
    val phoneNumber: String,
    val password: String
)
