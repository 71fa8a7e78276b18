package com.oblatia.app.data.network

// 购买验证响应
data class PurchaseVerificationResponse(
    val subscriptionId: String,
    val status: String,
    val purchaseTime: String,
    val expiryTime: String?,
    val isValid: Boolean
)
