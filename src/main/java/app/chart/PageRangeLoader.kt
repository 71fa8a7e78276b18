/*
 * Runs one of two loops, chosen by kind. Kind 0 places each non-null measured item inside a box
 * whose size is the two stored integers, using the content alignment. Kind 1 clamps the stored
 * index range to a page interval and records each index's key in both a PageCache and a PageState.
 */
package app.chart

import androidx.compose.ui.layout.Placeable
import app.collection.PageCache
import app.lazylayout.PageRange
import app.lazylayout.PageSlot
import app.lazylayout.PageState
import app.lazylist.PageRangeFetcher
import app.measure.PlaceScope
import app.measure.PlaceableItem
import app.size.SizePacking
import app.unit.Direction
import app.unit.PackedOffset

class PageRangeLoader private constructor(
    val kind: Int,
    val startIndex: Int,
    val endIndex: Int,
    val box: Any?,
    val measureCache: Any?,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Kind 1 keeps the cache in box and the state in measureCache, and the two indices bound the
     * range to record.
     */
    constructor(
        startIdx: Int,
        endIdx: Int,
        cache: PageCache,
        state: PageState,
    ) : this(1, startIdx, endIdx, cache, state)

    /**
     * Kind 0 reuses startIndex and endIndex as the container width and height when aligning items.
     */
    constructor(
        measurables: Array<PlaceableItem?>,
        policy: ContentMeasurePolicy,
        startIdx: Int,
        endIdx: Int,
    ) : this(0, startIdx, endIdx, measurables, policy)

    override fun invoke(scopeOrContext: Any?) {
        when (kind) {

            // Places every measured item at the position given by the content alignment.
            0 -> {
                val scope = scopeOrContext as PlaceScope
                val measurables = box as Array<PlaceableItem?>
                val policy = measureCache as ContentMeasurePolicy
                for (obj in measurables) {
                    if (obj != null) {
                        val offset = policy.rootScope.contentAlignment.align(
                            SizePacking.pack(obj.width, obj.height),
                            SizePacking.pack(startIndex, endIndex),
                            Direction.Ltr,
                        )
                        // The aligned offset packs x in its upper 32 bits, which the shift
                        // recovers, and y is read back with PackedOffset.y.
                        PlaceScope.place(scope, obj, (offset shr 32).toInt(), PackedOffset.y(offset))
                    }
                }
            }

            // Records the key of every index of the interval that lies inside the requested range.
            else -> {
                val input = scopeOrContext as PageRange
                val items = (input.content as PageRangeFetcher).key
                val base = input.start
                // Clamps to the interval's absolute indices. With startIndex 3, endIndex 20, base
                // 10 and size 5, the loop covers 10..14. A size of 0 makes end equal base - 1, so
                // nothing runs.
                val start = maxOf(startIndex, base)
                val end = minOf(endIndex, input.size + base - 1)
                if (start <= end) {
                    for (i in start..end) {
                        // The key function takes an index relative to base; when there is no key
                        // function, the key is a PageSlot of the absolute index.
                        val item = items?.invoke(i - base) ?: PageSlot(i)
                        val pageCache = box as PageCache
                        var slot = pageCache.findIndex(item)
                        // a negative slot is the complement of the insertion point
                        if (slot < 0) {
                            slot = slot.inv()
                        }
                        // Key and index are stored at the same slot of the parallel keys and
                        // values arrays.
                        pageCache.keys[slot] = item
                        pageCache.values[slot] = i
                        val state = measureCache as PageState
                        // PageState.keys is indexed from its own offset, so index i goes to
                        // position i - offset.
                        state.keys[i - state.offset] = item
                    }
                }
            }
        }
    }
}
