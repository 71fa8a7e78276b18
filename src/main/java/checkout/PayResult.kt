/*
 * Alipay payment result, built either field by field or from the SDK's raw map.
 */
package checkout

/**
 * 支付宝支付结果：SDK 返回的 resultStatus、memo、result。
 */
data class PayResult(val resultStatus: String, val memo: String, val result: String) {
    /**
     * Missing keys become empty strings.
     */
    constructor(raw: Map<String, String>) : this(raw["resultStatus"].orEmpty(), raw["memo"].orEmpty(), raw["result"].orEmpty())
}
