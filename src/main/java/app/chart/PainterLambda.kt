/*
 * Places one Placeable at (0, 0) in the PlacementScope passed to invoke, with the call chosen by
 * info. Values 0 to 3 and 9 to 11 use place, which ignores layout direction, and 13 uses
 * placeRelativeWithLayer. Values 4 to 8, 12 and any other value use placeRelative.
 */
package app.chart

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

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
            // placeRelative(0, 0) written out: mirrored for right-to-left layouts.
            5 -> with(target) { (painter).placeRelative(0, 0) }
            4 -> with(target) { (painter).placeRelative(0, 0) }
            6 -> with(target) { (painter).placeRelative(0, 0) }
            11 -> with(target) { (painter).place(0, 0) }

            0 -> with(target) { (painter).place(0, 0) }
            // placeRelativeWithLayer puts the content in its own graphics layer, using the default
            // layer block.
            13 -> with(target) { (painter).placeRelativeWithLayer(0, 0) }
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
