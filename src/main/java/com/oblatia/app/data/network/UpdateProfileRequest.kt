/*
 * Sends a nickname and an avatar string together, and both must be given.
 */
package com.oblatia.app.data.network

data class UpdateProfileRequest(
    val nickname: String,
    val avatar: String
)
