/*
 * Fills, on first use of the object, a 101-entry table that maps the inputs 0, 0.01, …, 1 through
 * a cubic Bézier curve, and evaluate interpolates linearly in that table. For each input x,
 * bisection finds the parameter t where 3t(1−t)((1−t)·0.175 + t·0.35) + t³ equals x. The table
 * then stores 3t(1−t)((1−t)·0.5 + t) + t³ at that t.
 */
package app.chart

import kotlin.math.abs

object EasingCurves {
    private const val TableSize = 101
    val easingTable = FloatArray(TableSize)

    init {
        val timeTable = FloatArray(TableSize)
        var lowerX = 0f
        var lowerY = 0f
        for (i in 0 until TableSize - 1) {
            val target = i.toFloat() / (TableSize - 1)

            // bisection on the first curve; the lower bound carries over between steps
            var upperX = 1f
            var t = 0f
            var mt = 0f
            var weight = 0f
            var cube = 0f
            while (true) {
                // lowerX may start at the previous solution because the targets rise and the
                // x-expression increases on [0, 1], so each root is at or above the last one.
                t = (upperX - lowerX) / 2f + lowerX
                mt = 1f - t
                weight = t * 3f * mt
                cube = t * t * t
                val x = (t * 0.35000002f + mt * 0.175f) * weight + cube
                if (abs(x - target) < 1e-05) {
                    break
                }
                if (x > target) upperX = t else lowerX = t
            }
            easingTable[i] = (mt * 0.5f + t) * weight + cube

            // bisection on the second curve
            var upperY = 1f
            var s = 0f
            var ms = 0f
            var weightY = 0f
            var cubeY = 0f
            while (true) {
                s = (upperY - lowerY) / 2f + lowerY
                ms = 1f - s
                weightY = s * 3f * ms
                cubeY = s * s * s
                val y = (ms * 0.5f + s) * weightY + cubeY
                if (abs(y - target) < 1e-05) {
                    break
                }
                if (y > target) upperY = s else lowerY = s
            }
            timeTable[i] = (s * 0.35000002f + ms * 0.175f) * weightY + cubeY
        }
        timeTable[TableSize - 1] = 1f
        // The loop stops at index 99; index 100 is set directly because both expressions equal 1
        // at t = 1.
        easingTable[TableSize - 1] = 1f
    }

    /**
     * Lookup precomputed easing value with linear interpolation / 预计算缓动曲线查表，支持线性插值。
     * Returns (easingProgress, rawGradient) tuple / 返回 (easing 进度, 原始梯度)。
     */
    fun evaluate(progress: Float): OrderedItem {
        var gradient = 0f
        var easing = 1f
        val clamped = progress.coerceIn(0f, 1f)
        val steps = (TableSize - 1).toFloat()
        val index = (steps * clamped).toInt()
        // Progress 1 gives index 100 and skips interpolation, so it returns easing 1 with gradient
        // 0.
        if (index < TableSize - 1) {
            val t = index / steps
            val next = index + 1
            val start = easingTable[index]
            // Example: progress 0.255 gives index 25, gradient (e[26] − e[25]) / 0.01 and easing
            // e[25] + 0.005·gradient.
            gradient = (easingTable[next] - start) / (next / steps - t)
            easing = (clamped - t) * gradient + start
        }
        return OrderedItem(easing, gradient)
    }
}
