/*
 * Pairs a phone number with a free-form type string, and both are required.
 */
package com.oblatia.app.data.network

data class SendSmsCodeRequest(
    val phoneNumber: String,
    val type: String
)
