package payment

// 支付宝授权客户端（由 AlipayLoginManager 实现）
interface AlipayAuthClient
