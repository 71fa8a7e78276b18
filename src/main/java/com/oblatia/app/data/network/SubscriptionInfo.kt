/*
 * Describes one subscription; times are plain strings, and expiryTime alone may be null.
 */
package com.oblatia.app.data.network

data class SubscriptionInfo(
    val id: String,
    val platform: String,
    val productId: String,
    val purchaseTime: String,
    val expiryTime: String?,
    val status: String
)
