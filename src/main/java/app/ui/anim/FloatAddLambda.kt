package app.ui.anim

/**
 * Shifts the progress of [state] by [delta].
 */
class FloatAddLambda(val state: AnimatedToggleState, val delta: Float) : suspend () -> Unit {

    override suspend fun invoke() {
        val progress = state.progress
        // Reads then writes, so a progress of 0.25 with a delta of 0.5 stores 0.75.
        progress.snapTo(progress.value + delta)
    }
}
