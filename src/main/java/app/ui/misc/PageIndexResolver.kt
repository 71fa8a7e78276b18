package app.ui.misc

/**
 * Picks the start or the end of the boundary around [position], kept on the line given by
 * [lazyCount]. If one side equals [target] the other side is used.
 */
class PageIndexResolver(
    val pager: PagerState,
    val position: Int,
    val target: Int,
    val settings: SettingsHolder,
    val lazyCount: Lazy<Int>,
) : () -> Any? {

    override fun invoke(): Any? {
        val total = lazyCount.value
        val newestAtEnd = settings.isStartHandle
        val useXor = settings.crossStatus() == 1

        val pos = pager.layout.n(position)
        // The upper 32 bits of the packed value for position.
        var k = (pos shr 32).toInt()

        // If k's line differs from total, k is taken from total's line, clamped to b.f - 1 once
        // total reaches b.f.
        if (pager.layout.g(k) != total) {
            k = if (total >= pager.layout.b.f) {
                pager.layout.k(pager.layout.b.f - 1)
            } else {
                pager.layout.k(total)
            }
        }

        val idx = if (pager.layout.g(m1.g0_2.c(pos)) == total) {
            m1.g0_2.c(pos)
        } else if (total >= pager.layout.b.f) {
            pager.layout.f(pager.layout.b.f - 1, false)
        } else {
            pager.layout.f(total, false)
        }

        // If one side equals target, the other is returned.
        return when {
            k == target -> pager.anchorFor(idx)
            idx == target -> pager.anchorFor(k)
            // Ties differ by branch: position equal to idx picks k here, while position equal to k
            // picks idx below.
            newestAtEnd xor useXor -> pager.anchorFor(if (position > idx) idx else k)
            else -> pager.anchorFor(if (position >= k) idx else k)
        }
    }
}
