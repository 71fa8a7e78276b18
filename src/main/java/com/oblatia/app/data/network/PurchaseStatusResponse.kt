package com.oblatia.app.data.network

// 订阅状态响应
data class PurchaseStatusResponse(
    val isPremium: Boolean,
    val premiumExpiresAt: String?,
    val subscriptions: List<SubscriptionInfo>,
    val latestSubscription: SubscriptionInfo?
)
