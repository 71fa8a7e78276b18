/*
 * The property is read on every get, so setting it later still takes effect.
 */
package com.oblatia.app.data.network

// 服务器地址：系统属性 oblatia.server.url，默认本机
object ServerConfig {
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("oblatia.server.url") ?: "http://127.0.0.1:8080/api/"
}
