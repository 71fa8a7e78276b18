package app.ui3

import androidx.compose.runtime.Composer
import app.layout.ConsumedWindowInsetsHandler
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

/**
 * Three-argument adapter around [callback]; [ordinal] selects the behaviour.
 */
class InsetsCallback(
    private val callback: (Any?) -> Any?,
    private val ordinal: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (ordinal) {
        0 -> {
            // Ordinal 0 needs a PointerInputChange in p2. Its position reaches the callback as an offset.
            callback((p2 as PointerInputChange).position)
            Unit
        }
        1 -> {
            // Remembers one handler per callback in the current composition
            val composer = p2 as Composer
            // This group key must stay fixed across recompositions so the remembered slot lines
            // up.
            composer.startReplaceGroup(-1608161351)
            val changed = composer.changed(callback)
            var handler = composer.rememberedValue()
            // The handler is rebuilt when the callback changes or when nothing is remembered yet.
            if (changed || handler === Composer.Empty) {
                handler = ConsumedWindowInsetsHandler(callback)
                composer.updateRememberedValue(handler)
            }
            composer.endReplaceGroup()
            handler as ConsumedWindowInsetsHandler
        }
        else -> {
            // Whole minutes, any remaining seconds round up
            val m: Int = (p1 as Number).toInt() * 60 + (p2 as Number).toInt() + if ((p3 as Number).toInt() > 0) 1 else 0
            // For example, 1, 5, 30 gives 66. A total of zero or less skips the callback.
            if (m > 0) callback(m)
            Unit
        }
    }
}
