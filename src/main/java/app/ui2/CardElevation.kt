/*
 * Picks a card's elevation from its enabled flag and the newest interaction, then animates toward
 * it. animateElevation keeps a remembered interaction list that it hands to an
 * InteractionCollector effect keyed on the source. It maps the last entry to one of the elevation
 * properties and restarts an ElevationAnimation whenever that target changes. equals and hashCode
 * work over the same five properties.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class CardElevation(
    val defaultElevation: Float,
    val pressedElevation: Float,
    val focusedElevation: Float,
    val hoveredElevation: Float,
    val draggedElevation: Float,
    val disabledElevation: Float
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun animateElevation(enabled: Boolean, interactionSource: p.l_2?): State<*> {
        // Without a source nothing can move the elevation, so a fixed state built from
        // defaultElevation is returned and no effect is launched.
        if (interactionSource == null) {
            return remember { mutableStateOf(y1.e_2(defaultElevation)) }
        }
        // Interactions currently in progress, most recent last.
        val interactions = remember { mutableStateListOf<p.j_2>() }
        LaunchedEffect(
            interactionSource,
            InteractionCollector(interactionSource, interactions, null) as suspend CoroutineScope.() -> Unit
        )
        val interaction = interactions.lastOrNull()
        // A disabled card ignores interactions. Otherwise only the newest interaction counts, so
        // after a p.n_2 and then a p.h_2 the result is hoveredElevation. An unmatched or absent
        // interaction falls back to defaultElevation.
        val target = if (!enabled) {
            disabledElevation
        } else if (interaction is p.n_2) {
            pressedElevation
        } else if (interaction is p.h_2) {
            hoveredElevation
        } else if (interaction is p.d_2) {
            focusedElevation
        } else if (interaction is p.b_2) {
            draggedElevation
        } else {
            defaultElevation
        }
        // The animatable is created once with the first target; later targets reach it only
        // through the effect below, which restarts each time the wrapped target changes.
        val animatable = remember { l.d_2(y1.e_2(target), l.s2_2.c) }
        LaunchedEffect(
            y1.e_2(target),
            ElevationAnimation(animatable, target, enabled, this, interaction, null) as suspend CoroutineScope.() -> Unit
        )
        return animatable.c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CardElevation) {
            if (!y1.e_2.a(defaultElevation, other.defaultElevation)) {
                return false
            }
            if (!y1.e_2.a(pressedElevation, other.pressedElevation)) {
                return false
            }
            if (!y1.e_2.a(focusedElevation, other.focusedElevation)) {
                return false
            }
            if (!y1.e_2.a(hoveredElevation, other.hoveredElevation)) {
                return false
            }
            if (!y1.e_2.a(disabledElevation, other.disabledElevation)) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Uses the usual multiply-by-31 fold over the same properties equals checks, in the same
     * order.
     */
    override fun hashCode(): Int {
        var result = defaultElevation.hashCode()
        result = 31 * result + pressedElevation.hashCode()
        result = 31 * result + focusedElevation.hashCode()
        result = 31 * result + hoveredElevation.hashCode()
        result = 31 * result + disabledElevation.hashCode()
        return result
    }
}
