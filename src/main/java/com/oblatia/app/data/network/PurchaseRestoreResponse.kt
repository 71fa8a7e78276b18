package com.oblatia.app.data.network

// 购买恢复响应
data class PurchaseRestoreResponse(
    val restoredCount: Int,
    val totalSubscriptions: Int,
    val isPremium: Boolean,
    val validSubscriptions: List<SubscriptionInfo>
)
