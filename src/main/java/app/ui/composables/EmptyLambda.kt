/*
 * A shared no-argument callback whose invoke does nothing, for places that take a Function0<Unit>.
 */
package app.ui.composables

object EmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
