package app.layout

import k0.m_2

/**
 * 按比例修改约束的 Modifier。
 */
class FractionSizeModifier(
    var sizeMode: Int,  // 0 = 宽高都按比例; 1 = 仅高度按比例; 2 = 仅宽度按比例
    var fraction: Float
) : m_2(), h1.y_2 {
    override fun c(scope: f1.l0_2, measurable: f1.i0_2, constraints: Long): f1.k0_2 {
        // Width is scaled only when its max is bounded and mode is not 1. The result is clamped to
        // [min, max] and fixed, e.g. max 200 × 0.5 gives exactly 100.
        val (minWidth, maxWidth) = if (y1.a_2.e(constraints) && sizeMode != 1) {
            val w = Math.round(y1.a_2.i(constraints) * fraction).coerceIn(y1.a_2.k(constraints), y1.a_2.i(constraints))
            w to w
        } else {
            y1.a_2.k(constraints) to y1.a_2.i(constraints)
        }
        val (minHeight, maxHeight) = if (y1.a_2.d(constraints) && sizeMode != 2) {
            val h = Math.round(y1.a_2.h(constraints) * fraction).coerceIn(y1.a_2.j(constraints), y1.a_2.h(constraints))
            h to h
        } else {
            y1.a_2.j(constraints) to y1.a_2.h(constraints)
        }
        val p = measurable.c(t4.c_2.b(minWidth, maxWidth, minHeight, maxHeight))
        // The layout takes the child's measured size and places it at the origin.
        return scope.d0(p.a, p.b, emptyMap()) { placementScope: f1.x0_2 ->
            f1.x0_2.d(placementScope, p, 0, 0)
        }
    }
}
