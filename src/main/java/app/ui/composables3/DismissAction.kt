/*
 * Singleton no-argument callback with an empty body, for places that require a dismiss handler.
 */
package app.ui.composables3

internal object DismissAction : () -> Unit {

    override fun invoke() {
    }
}
