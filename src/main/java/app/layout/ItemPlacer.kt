/*
 * Placement callback with two modes set by the constructor used: kind 0 places every item of an
 * array, kind 1 places one placeable. Both share the untyped source, target and context fields,
 * which each variant casts back to what its constructor stored.
 */
package app.layout

/**
 * 放置子项的回调。
 * kind 0：按交叉轴对齐依次放置数组中的各个子项；
 * kind 1：按对齐回调计算偏移后放置单个子项。
 */
class ItemPlacer private constructor(
    val kind: Int,
    val source: Any,
    val width: Int,
    val target: Any,
    val maxWidth: Int,
    val context: Any
) : (f1.x0_2) -> Unit {

    /**
     * Stores the node as source, the placeable as target and the scope as context.
     */
    constructor(node: AlignedWrapNode, width: Int, placeable: f1.y0_2, maxWidth: Int, scope: f1.l0_2) :
        this(1, node, width, placeable, maxWidth, scope)

    /**
     * Stores items as source, policy as target and positions as context; maxWidth stays 0, unused.
     */
    constructor(items: Array<f1.y0_2?>, policy: BoxMeasurePolicy2, width: Int, positions: IntArray) :
        this(0, items, width, policy, 0, positions)

    override fun invoke(scope: f1.x0_2) {
        if (this.kind == 0) {
            variant0(scope)
        } else {
            variant1(scope)
        }
    }

    private fun variant1(scope: f1.x0_2) {
        val source = this.target as f1.y0_2
        val target = this.context as f1.l0_2
        // Both arguments are width and maxWidth, each reduced by a field of the placeable.
        val c1 = o3.l0_2.c(this.width - source.a, this.maxWidth - source.b)
        val invoke = (this.source as AlignedWrapNode).alignmentCallback.invoke(y1.j_2(c1), target.layoutDirection) as y1.h_2
        f1.x0_2.e(scope, source, invoke.a)
    }

    private fun variant0(scope: f1.x0_2) {
        val items = this.source as Array<f1.y0_2?>
        val target2 = this.target as BoxMeasurePolicy2
        val target = this.context as IntArray
        var index = 0
        for (item in items) {
            val i2 = index + 1
            // A null entry throws here.
            val placeable = item!!
            val pd = placeable.a() as? SessionStateCopier
            val categoryScreens = pd?.categoryScreens
            // Items whose a() yields a SessionStateCopier with categoryScreens use measureWidth,
            // always left-to-right; others use the policy's alignment.
            val x1 = if (categoryScreens != null)
                categoryScreens.measureWidth(this.width - placeable.b, y1.k_2.Ltr)
            else
                (target2.alignment as k0.g_2).a(0, this.width - placeable.b)
            // positions needs an entry for every item, or indexing throws.
            f1.x0_2.d(scope, placeable, target[index], x1)
            index = i2
        }
    }
}
