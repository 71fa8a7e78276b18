package com.oblatia.app.data.network

// Google 登录请求
data class GoogleLoginRequest(
    val googleId: String,
    val email: String,
    val name: String,
    val photoUrl: String,
    val idToken: String
)
