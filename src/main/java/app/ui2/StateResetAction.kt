/*
 * Zero-argument callback that overwrites a MutableState<Any?> with a constant picked by action, so
 * whoever reads the state must expect the type its own action code writes.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Writes a fixed value chosen by action: Unit, false, true, 0 or 1.
 */
class StateResetAction(val action: Int, val state: MutableState<Any?>) :
    () -> Unit {

    override fun invoke() {
        // Only action 0 writes Unit. Actions 2, 10 and 23 write 0; 3, 11 and 24 write 1; 6, 8, 15,
        // 17, 18, 20 and 27 write true. Every other code, including negatives and values above 28,
        // writes false.
        when (action) {
            0 -> {
                state.value = Unit
            }
            1 -> {
                state.value = false
            }
            2 -> {
                // These write Int values, not Booleans, so reading this state as a Boolean would
                // fail a cast.
                state.value = 0
            }
            3 -> {
                state.value = 1
            }
            4 -> {
                state.value = false
            }
            5 -> {
                state.value = false
            }
            6 -> {
                state.value = true
            }
            7 -> {
                state.value = false
            }
            8 -> {
                state.value = true
            }
            9 -> {
                state.value = false
            }
            10 -> {
                state.value = 0
            }
            11 -> {
                state.value = 1
            }
            12 -> {
                state.value = false
            }
            13 -> {
                state.value = false
            }
            14 -> {
                state.value = false
            }
            15 -> {
                state.value = true
            }
            16 -> {
                state.value = false
            }
            17 -> {
                state.value = true
            }
            18 -> {
                state.value = true
            }
            19 -> {
                state.value = false
            }
            20 -> {
                state.value = true
            }
            21 -> {
                state.value = false
            }
            22 -> {
                state.value = false
            }
            23 -> {
                state.value = 0
            }
            24 -> {
                state.value = 1
            }
            25 -> {
                state.value = false
            }
            26 -> {
                state.value = false
            }
            27 -> {
                state.value = true
            }
            28 -> {
                state.value = false
            }
            else -> {
                // The fallback keeps invoke total: an unknown action still writes false instead of
                // throwing.
                state.value = false
            }
        }
    }
}
