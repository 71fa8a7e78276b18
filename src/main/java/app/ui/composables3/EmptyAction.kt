/*
 * Stateless object function that returns immediately without reading or changing anything.
 */
package app.ui.composables3

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
