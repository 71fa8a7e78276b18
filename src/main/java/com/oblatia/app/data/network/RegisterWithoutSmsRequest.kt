/*
 * Carries registration data with no verify token; only the nickname may be omitted.
 */
package com.oblatia.app.data.network

data class RegisterWithoutSmsRequest(
    val phoneNumber: String,
    val password: String,
    val nickname: String = ""
)
