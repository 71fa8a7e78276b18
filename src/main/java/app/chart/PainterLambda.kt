package app.chart

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

/**
 * Most info values place painter at 0, 0 through f1.x0_2.d, f or g. Only info 5 handles layout
 * direction itself.
 */
class PainterLambda(
    val painter: Placeable,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return contentDraw(p1 as Placeable.PlacementScope)
    }

    fun contentDraw(target: Placeable.PlacementScope) {
        when (info) {
            12 -> with(target) { (painter).placeRelative(0, 0) }
            9 -> with(target) { (painter).place(0, 0) }
            5 -> {
                // When the direction is Ltr or f1.x0_2.b(target) is 0, the painter goes at offset
                // 0L.
                if (f1.x0_2.a(target) == y1.k_2.Ltr || f1.x0_2.b(target) == 0) {
                    f1.x0_2.c(target, painter)
                    painter.s0(y1.h_2.d(0L, painter.o), 0.0f, null)
                } else {
                    // Mirrors the placement for right-to-left layouts.
                    val offset = kotlin.jvm.internal.l_2.h(
                        f1.x0_2.b(target) - painter.a - 0,
                        y1.h_2.b(0L),
                    )
                    // Example: with f1.x0_2.b(target) at 300 and painter.a at 100, x is 200.
                    f1.x0_2.c(target, painter)
                    painter.s0(y1.h_2.d(offset, painter.o), 0.0f, null)
                }
            }

            4 -> with(target) { (painter).placeRelative(0, 0) }
            6 -> with(target) { (painter).placeRelative(0, 0) }
            11 -> with(target) { (painter).place(0, 0) }

            0 -> with(target) { (painter).place(0, 0) }
            13 -> f1.x0_2.g(target, painter, 0, 0)
            1 -> with(target) { (painter).place(0, 0) }
            3 -> with(target) { (painter).place(0, 0) }
            2 -> with(target) { (painter).place(0, 0) }
            8 -> with(target) { (painter).placeRelative(0, 0) }
            7 -> with(target) { (painter).placeRelative(0, 0) }

            10 -> with(target) { (painter).place(0, 0) }
            else -> with(target) { (painter).placeRelative(0, 0) }
        }
    }

}
