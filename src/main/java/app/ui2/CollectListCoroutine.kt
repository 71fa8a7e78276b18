/*
 * Casts source to p.l_2, takes its a, and passes it to h7.o0_2.k with a b0_2 built over items and
 * 1; any other source type throws ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.b0_2

// 列表收集：收集数据源的 a，并交给持有 items 的收集器处理。
suspend fun collectListCoroutine(
    source: p.k_2,
    items: SnapshotStateList<Any?>
) {
    val flow = (source as p.l_2).a
    h7.o0_2.k(flow, b0_2(items, 1))
}
