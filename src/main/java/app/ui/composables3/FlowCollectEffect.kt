/*
 * Delegates a pointer-input effect to FlowUtils.collectWithin with an ItemCollector holding the
 * content callback, this scope, the items, the count and a fixed 4.
 */
package app.ui.composables3

import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.ItemCollector
import app.ui3.FlowUtils

internal class FlowCollectEffect(
    private val content: (Any, Any) -> Unit,
    private val items: List<Any>,
    private val count: Int
) {

    /**
     * Runs only as a PointerInputScope extension, for example inside a pointerInput block.
     */
    suspend fun PointerInputScope.update() {
        FlowUtils.collectWithin(this, ItemCollector(content, this, items, count, 4))
    }
}
