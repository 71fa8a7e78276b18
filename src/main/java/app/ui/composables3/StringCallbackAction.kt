/*
 * Wraps a string and a callback as a no-argument action that passes the string on.
 */
package app.ui.composables3

class StringCallbackAction(
    private val kind: Int,
    private val text: String,
    private val callback: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> callback(text)
        1 -> callback(text)
        else -> callback(text)
    }
}
