package com.oblatia.app.data.network

// 登录/注册响应
data class AuthResponse(
    val userId: String,
    val phoneNumber: String?,
    val nickname: String?,
    val avatar: String?,
    val email: String?,
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
