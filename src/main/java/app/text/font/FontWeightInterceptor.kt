package app.text.font

/**
 * 字重调节拦截器：在传入的字重基础上叠加额外的粗细偏移。
 *
 * 当 fontWeightAdjustment 为 0 或 Int.MAX_VALUE 时不做任何修改；
 * 否则将偏移后的 weight 限制在 [1, 1000] 范围内。
 *
 * @property fontWeightAdjustment 字重偏移量，正值加粗、负值变细。
 */
data class FontWeightInterceptor(
    val fontWeightAdjustment: Int,
) : FontResolveInterceptor {
    /**
     * Int.MAX_VALUE is handled like 0, so the weight passes through unchanged.
     */
    override fun resolve(fontWeight: FontWeight): FontWeight {
        if ((fontWeightAdjustment == 0) || (fontWeightAdjustment == Int.MAX_VALUE)) {
            return fontWeight
        }

        // Shift the requested weight by the adjustment, kept within [1, 1000]
        val newWeight = (fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1_000)
        // For example, 900 + 300 is clamped to 1000, and 400 - 500 to 1.
        return FontWeight(newWeight)
    }

    override fun toString(): String =
        "AndroidFontResolveInterceptor(fontWeightAdjustment=$fontWeightAdjustment)"
}
