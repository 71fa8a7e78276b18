/*
 * A single shared () -> Unit whose invoke does nothing.
 */
package app.ui.composables

object NoOpAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
    }
}
