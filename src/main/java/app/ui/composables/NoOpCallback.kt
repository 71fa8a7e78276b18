/*
 * Stateless singleton callback; calling it has no effect.
 */
package app.ui.composables

object NoOpCallback : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
    }
}
