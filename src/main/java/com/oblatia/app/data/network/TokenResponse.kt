package com.oblatia.app.data.network

// 认证相关模型
data class TokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
