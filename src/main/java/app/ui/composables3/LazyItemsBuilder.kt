/*
 * Adapts a list and a per-item function for a lazy list. In one mode an instance adds the items to
 * a LazyListScope. That call builds a second instance with flag 9, which turns an index into a
 * content type.
 */
package app.ui.composables3

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.ItemContentFactory
import app.debug.ui.LazyItemLambda
import androidx.compose.foundation.lazy.LazyListScope

internal class LazyItemsBuilder(
    private val itemContent: Function1<Any?, Any?>,
    private val items: List<*>,
    private val overrideFlag: Int,
) : Function1<Any?, Any?> {
    /**
     * The two-argument constructor always picks flag 10, the mode that adds the items.
     */
    constructor(items: List<*>, itemContent: Function1<Any?, Any?>) : this(itemContent, items, 10)

    /**
     * For index 2 the function receives items[2] and its result is returned, so an index outside
     * the list fails at the lookup.
     */
    fun itemAt(index: Int): Any? {
        return itemContent(items[index])
    }

    // Flag 10 fills a LazyColumn with the items; any other flag maps an index to its item's value
    override fun invoke(p1: Any?): Any? {
        when (overrideFlag) {
            10 -> return (p1 as LazyListScope).items(
                count = items.size,
                contentType = LazyItemsBuilder(ItemContentFactory.defaultContentType, items, 9),
                itemContent = composableLambdaInstance(-632812321, true,
                    LazyItemLambda(items,
                        itemContent,
                        1))
            )

            else -> return itemAt((p1 as Number).toInt())
        }
    }
}
