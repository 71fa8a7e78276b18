/*
 * Stateless singleton callback whose invoke does nothing; it is private to this file.
 */
package app.ui.composables

private object SharedNoOpAction : () -> Unit {
    override fun invoke() {}
}
