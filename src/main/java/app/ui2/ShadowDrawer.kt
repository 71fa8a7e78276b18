package app.ui2

/**
 * Draws a line across the full width. Its centre sits at half the stroke width, so the stroke's
 * top edge lies at y = 0.
 */
class ShadowDrawer(val radius: Float, val color: Long) : (t0.f_2) -> Unit {
    override fun invoke(p1: t0.f_2) {
        val tag = p1.z(radius)
        val strokeWidth = tag
        val value = 2f
        val tag2 = p1.z(radius)
        val y = tag2 / value
        val start = e7.g0_2.e(0.0f, y)
        val x = q0.f_2.d(p1.e())
        val tag3 = p1.z(radius) / value
        val end = e7.g0_2.e(x, tag3)
        t0.f_2.w(p1, color, start, end, strokeWidth, 0, null, 496)
    }
}
