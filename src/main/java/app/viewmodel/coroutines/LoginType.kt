package app.viewmodel.coroutines

/** 登录方式，顺序即登录页的标签顺序 */
enum class LoginType { PASSWORD, SMS, ALIPAY, GOOGLE }
