/*
 * Carries the phone number, password and verify token needed to register; the nickname may be
 * omitted.
 */
package com.oblatia.app.data.network

data class RegisterRequest(
    val phoneNumber: String,
    val password: String,
    val verifyToken: String,
    val nickname: String = ""
)
