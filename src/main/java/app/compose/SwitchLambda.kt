/*
 * invoke chooses its behaviour by kind. Kinds 0–3 compute an offset, kinds 13–18, 21 and 26 apply
 * semantics, and kinds 11, 12, 19, 20 and 22–25 fill in a config. The remaining kinds restore,
 * convert, test or unwrap a single value. The companion holds one shared instance for each kind
 * from 0 to 28, and any kind not matched falls to the last branch of invoke.
 */
package app.compose

import app.ui.misc.m0_2
import app.ui2.s3_2
import app.compose.z1_2

/**
 * Several single-argument lambdas merged into one class; [kind] selects which one runs.
 */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Only invoke's kinds 0–3 reach this method, and kind 3 takes the else branch. Kinds 0 and 2
     * give (c(m.f) − value, 0), and kinds 1 and 3 give (0, value − c(m.f)). A null value gives
     * null. Example: c(m.f) = 100 and m.d() = 30 give (70, 0) for kind 0.
     */
    fun computeOffset(m: m0_2): s1.f_2? {
        return when (kind) {
            0 -> m.d()?.let { s1.f_2(m1.g0_2.c(m.f) - it.toInt(), 0) }
            1 -> m.c()?.let { s1.f_2(0, it.toInt() - m1.g0_2.c(m.f)) }
            2 -> m.b()?.let { s1.f_2(m1.g0_2.c(m.f) - it.toInt(), 0) }
            else -> m.a()?.let { s1.f_2(0, it.toInt() - m1.g0_2.c(m.f)) }
        }
    }

    /**
     * Only kinds 13–18, 21 and 26 reach this method. Kinds 13 and 26 both set the flag to true,
     * while 15 and 16 pass 0 and 17 passes 1. Kinds 14, 18 and 21 leave the receiver untouched.
     */
    fun applySemantics(receiver: k1.t_2) {
        when (kind) {
            13 -> k1.p_2.l.a(receiver, true)
            14 -> Unit
            15 -> k1.r_2.e(receiver, 0)
            16 -> k1.r_2.e(receiver, 0)
            17 -> k1.r_2.e(receiver, 1)
            18, 21 -> Unit
            else -> k1.p_2.l.a(receiver, true)
        }
    }

    /**
     * Kinds 11 and 19 differ only in the b value they set, and so do kinds 12 and 20. Kinds 12 and
     * 20 end at config.a itself, which was just set to 1332. Kinds 22–25 each set 1800 and go from
     * 0f to 1f over a staggered window: 0–750, 333–1183, 1000–1567 and 1267–1800.
     */
    fun configureKeyframes(config: l.v0_2) {
        when (kind) {
            11 -> {
                config.a = 1332
                config.a(0, 0f).b = b0.j_2.b
                config.a(666, 290f)
            }
            12 -> {
                config.a = 1332
                config.a(666, 0f).b = b0.j_2.b
                config.a(config.a, 290f)
            }
            19 -> {
                config.a = 1332
                config.a(0, 0f).b = s3_2.j
                config.a(666, 290f)
            }
            20 -> {
                config.a = 1332
                config.a(666, 0f).b = s3_2.j
                config.a(config.a, 290f)
            }
            22 -> {
                config.a = 1800
                config.a(0, 0f).b = s3_2.f
                config.a(750, 1f)
            }
            23 -> {
                config.a = 1800
                config.a(333, 0f).b = s3_2.g
                config.a(1183, 1f)
            }
            24 -> {
                config.a = 1800
                config.a(1000, 0f).b = s3_2.h
                config.a(1567, 1f)
            }
            else -> {
                config.a = 1800
                config.a(1267, 0f).b = s3_2.i
                config.a(1800, 1f)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> computeOffset(p1 as m0_2)
            1 -> computeOffset(p1 as m0_2)
            2 -> computeOffset(p1 as m0_2)
            3 -> computeOffset(p1 as m0_2)
            4 -> {
                // Restores from a saved [position, isVertical] list
                val saved = p1 as List<*>
                // The list must hold a Boolean at index 1 and a Float at index 0. A shorter or
                // differently typed list throws.
                z1_2(
                    if (saved[1] as Boolean) o.x0_2.Vertical else o.x0_2.Horizontal,
                    saved[0] as Float
                )
            }
            // Kinds 5, 6, 7 and 10 only cast or read their argument and then return Unit, so a
            // wrong argument type throws.
            5 -> {
                (p1 as Number).toLong()
                Unit
            }
            6 -> {
                p1 as List<*>
                Unit
            }
            7 -> {
                (p1 as s1.l_2).a
                Unit
            }
            8 -> {
                // When e7.g0_2.A accepts the packed value, it is split into l.p_2 through d and e.
                // Otherwise the a0.i0_2.a fallback is returned.
                val packed = (p1 as q0.c_2).a
                if (e7.g0_2.A(packed)) {
                    l.p_2(q0.c_2.d(packed), q0.c_2.e(packed))
                } else {
                    a0.i0_2.a
                }
            }
            9 -> {
                // This goes the opposite direction from kind 8: both l.p_2 components are packed
                // back into a q0.c_2.
                val vector = p1 as l.p_2
                q0.c_2(e7.g0_2.e(vector.a, vector.b))
            }
            10 -> {
                p1 as s1.g0_2
                Unit
            }
            11 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            12 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            13 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            14 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            15 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            16 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            17 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            18 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            19 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            20 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            21 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            22 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            23 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            24 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            25 -> {
                configureKeyframes(p1 as l.v0_2)
                Unit
            }
            26 -> {
                applySemantics(p1 as k1.t_2)
                Unit
            }
            // Returns a Boolean that is true for any k0.l_2 that is not a k0.j_2.
            27 -> (p1 as k0.l_2) !is k0.j_2
            28 -> {
                (p1 as p0.k_2).b(false)
                Unit
            }
            else -> {
                (p1 as p0.b_2).a
                // Reads a from the p0.b_2 argument and then returns the fixed p0.p_2.b.
                p0.p_2.b
            }
        }
    }

    /**
     * Each instance holds only its kind, so one shared instance per kind can serve every caller.
     */
    companion object {
        val RANGE_START = SwitchLambda(0)
        val RANGE_END = SwitchLambda(1)
        val ALIGN_START = SwitchLambda(2)
        val ALIGN_END = SwitchLambda(3)
        val PADDING_START = SwitchLambda(4)
        val PADDING_END = SwitchLambda(5)
        val SIZE_START = SwitchLambda(6)
        val SIZE_END = SwitchLambda(7)
        val OFFSET_START = SwitchLambda(8)
        val OFFSET_END = SwitchLambda(9)
        val BORDER_START = SwitchLambda(10)
        val BORDER_END = SwitchLambda(11)
        val SHAPE_START = SwitchLambda(12)
        val SEMANTICS_FLAG = SwitchLambda(13)
        val SCROLL_START = SwitchLambda(14)
        val SCROLL_END = SwitchLambda(15)
        val CLICK_START = SwitchLambda(16)
        val CLICK_END = SwitchLambda(17)
        val FOCUS_START = SwitchLambda(18)
        val FOCUS_END = SwitchLambda(19)
        val TEXT_START = SwitchLambda(20)
        val TEXT_END = SwitchLambda(21)
        val LAYOUT_START = SwitchLambda(22)
        val LAYOUT_END = SwitchLambda(23)
        val DRAW_START = SwitchLambda(24)
        val DRAW_END = SwitchLambda(25)
        val CURVE_START = SwitchLambda(26)
        val CURVE_END = SwitchLambda(27)
        val CURVE_DEFAULT = SwitchLambda(28)
    }
}
