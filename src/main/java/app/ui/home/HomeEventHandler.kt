/*
 * Implements the h7.h_2 collector and routes each emitted value by kind. Kinds 0, 2, 3 and 4 treat
 * values as interactions and pass them to handleInteraction. Kind 1 moves an animatable to an
 * offset, kind 5 writes an event into two Compose states, kind 6 forwards a state with a WorkSpec,
 * and kind 7 refreshes HomeViewModel data. Any other kind treats the value as a subscription
 * count. Each branch casts first and second to the types it expects, so a constructor call with a
 * mismatched kind fails with a ClassCastException on the first emit.
 */
package app.ui.home

import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.work.impl.model.WorkSpec
import app.backup.DataUpdateEvent
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.jvm.internal.Ref

/**
 * Flow collector shared by several handlers: [kind] selects the handler,
 * [first] and [second] hold the values it works on.
 */
class HomeEventHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : h7.h_2<Any?> {

    /**
     * Fixes kind 5 and puts floatState in first and state in second, the order that emit's kind 5
     * branch casts them in.
     */
    constructor(state: MutableState<Boolean>, floatState: MutableFloatState) : this(5, floatState, state)

    /** Emits START downstream once, the first time [count] is positive. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts do nothing. Setting the flag before emitting keeps later
        // positive counts from sending START again.
        if (count > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as h7.h_2<Any?>).emit(h7.q0_2.START)
            }
        }
    }

    fun handleInteraction(interaction: p.j_2) {
        when (kind) {
            // first is the list of active interactions, so the state shows whether any is still
            // held. For example, d_2 A then d_2 B gives [A, B]. e_2(A) leaves [B] and the state
            // stays true. e_2(B) empties the list and the state becomes false.
            0 -> {
                val active = first as MutableList<Any?>
                if (interaction is p.d_2) {
                    active.add(interaction)
                } else if (interaction is p.e_2) {
                    active.remove(interaction.a)
                }
                (second as MutableState<Boolean>).value = !active.isEmpty()
            }
            2 -> {
                if (interaction is p.n_2) {
                    val instance = first as f0.v_2
                    val ripple = instance as f0.a_2
                    var container = ripple.r
                    // The container is built once, cached in ripple.r and reused by later
                    // interactions.
                    if (container == null) {
                        container = f0.b0_2.a(ripple.q)
                        ripple.r = container
                        a6.h1_2.R(container)
                    }
                    val effect = container.a(ripple)
                    effect.b(
                        interaction,
                        ripple.c,
                        ripple.u,
                        ripple.v,
                        (ripple.o.value as r0.v_2).a,
                        (ripple.p.value as f0.i_2).d,
                        ripple.w
                    )
                    // The effect is stored in s so that a later p.o_2 or p.m_2 can find it and
                    // call d().
                    ripple.s.value = effect
                } else if (interaction is p.o_2) {
                    val instance = first as f0.v_2
                    val press = interaction.a
                    // When s holds null, d() is not called.
                    val effect = (instance as f0.a_2).s.value as f0.u_2?
                    effect?.d()
                } else if (interaction is p.m_2) {
                    val instance = first as f0.v_2
                    val press = interaction.a
                    val effect = (instance as f0.a_2).s.value as f0.u_2?
                    effect?.d()
                } else {
                    val instance = first as f0.v_2
                    val scope = second as e7.e0
                    instance.b.f(interaction, scope)
                }
            }
            3 -> {
                if (interaction is p.p_2) {
                    val node = first as f0.y_2
                    // t0 runs only while node.s is true.
                    if (node.s) {
                        node.t0(interaction)
                    } else {
                        // Kept until the node can handle it
                        node.t.a(interaction)
                    }
                } else {
                    val node = first as f0.y_2
                    val scope = second as e7.e0
                    var layer = node.p
                    // Created once per node and cached in node.p, so every later interaction
                    // reaches the same layer.
                    if (layer == null) {
                        layer = f0.e0(node.b, node.o)
                        t4.c_2.X(node)
                        node.p = layer
                    }
                    layer.f(interaction, scope)
                }
            }
            else -> {
                // This branch runs for kind 4. p.n_2 raises the count, and p.o_2 or p.m_2 lowers
                // it. pressed is true only while the count is positive. For example, n_2, n_2, o_2
                // leaves 1, so pressed is true; a following m_2 leaves 0, so pressed is false.
                val pressCount = first as Ref.IntRef
                if (interaction is p.n_2) {
                    pressCount.element++
                } else if (interaction is p.o_2) {
                    pressCount.element--
                } else if (interaction is p.m_2) {
                    pressCount.element--
                }
                var pressed = true
                if (pressCount.element <= 0) {
                    pressed = false
                }
                val node = second as g0.r5_2
                // The node is updated and x() is called only when pressed changes, so repeated
                // events with the same result do nothing.
                if (node.c != pressed) {
                    node.c = pressed
                    t4.c_2.o0(node).x()
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleInteraction(value as p.j_2)
            1 -> {
                val offset = (value as q0.c_2).a
                val animatable = first as l.d_2
                // The coroutine path through a6.h1_2.k0 in the scope from second is taken only if
                // both offsets pass e7.g0_2.A and their q0.c_2.e values differ. Otherwise
                // animatable.f receives the offset directly.
                if (e7.g0_2.A((animatable.e() as q0.c_2).a) && e7.g0_2.A(offset)
                    && q0.c_2.e((animatable.e() as q0.c_2).a) != q0.c_2.e(offset)
                ) {
                    a6.h1_2.k0(second as e7.e0, null, 0, a0.g0_2(animatable, offset, null), 3)
                } else {
                    animatable.f(q0.c_2(offset))
                }
            }
            2 -> handleInteraction(value as p.j_2)
            3 -> handleInteraction(value as p.j_2)
            4 -> handleInteraction(value as p.j_2)
            5 -> {
                val event = value as b.b_2
                (second as MutableState<Boolean>).value = true
                (first as MutableFloatState).floatValue = event.c
            }
            6 -> {
                val state = value as s3.c_2
                (first as s3.e_2).b(second as WorkSpec, state)
            }
            // Logs the event type and timestamp, then refreshes data only when a category is
            // selected. Without a selection it logs a warning and changes nothing.
            7 -> {
                val event = value as DataUpdateEvent
                Log.d("HomeViewModel", "\u6536\u5230\u6570\u636e\u66f4\u65b0\u4e8b\u4ef6: " + event.eventType + " @ " + event.timestamp)
                val model = first as HomeViewModel
                val category = model.selectedCategory.value
                if (category != null) {
                    Log.d(
                        "HomeViewModel",
                        "\ud83d\udd04 \u54cd\u5e94\u6570\u636e\u66f4\u65b0\u4e8b\u4ef6\uff0c\u5237\u65b0UI\u6570\u636e: " +
                            category.name + " (ID: " + category.id + ")"
                    )
                    // All three refreshes use the same selected category, read once, so they cover
                    // the same id even if the selection changes later.
                    model.refreshCategoryData(category.id)
                    model.refreshUsageData(category.id)
                    model.refreshSummary()
                } else {
                    Log.w(
                        "HomeViewModel",
                        "\u26a0\ufe0f \u6536\u5230\u6570\u636e\u66f4\u65b0\u4e8b\u4ef6\u4f46\u65e0\u9009\u4e2d\u5206\u7c7b"
                    )
                }
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
