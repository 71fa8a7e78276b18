/*
 * Singleton no-argument callback whose invocation does nothing, usable wherever an action is
 * required.
 */
package app.ui.composables3

object DoNothingAction : Function0<Unit> {
    override fun invoke() {
    }
}
