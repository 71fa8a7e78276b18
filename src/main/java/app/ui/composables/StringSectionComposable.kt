/*
 * Composable lambda that stores a text, a count and a value, and forwards them to l_2.z in the
 * order text, count, value.
 */
package app.ui.composables

import androidx.compose.runtime.Composable

class StringSectionComposable(
    private val count: Int,
    private val value: Long,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        kotlin.jvm.internal.l_2.z(text, count, value)
    }
}
