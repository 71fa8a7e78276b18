/*
 * Pairs a phone number with a verify token for login, and neither field is optional.
 */
package com.oblatia.app.data.network

data class SmsLoginRequest(
    val phoneNumber: String,
    val verifyToken: String
)
