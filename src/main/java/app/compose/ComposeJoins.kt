package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Joins for code written after the Compose compiler (explicit Composer and changed flags), which
 * Kotlin cannot write directly against the library's @Composable functions.
 */

/** Runs [content] in the caller's composition, as the compiled call with [composer] would. */
@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The `set(compositeKeyHash, SetCompositeKeyHash)` step of Updater once its check has passed. */
fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

/** The Offset whose packed value (x bits high, y bits low) the decompiled code holds as a Long. */
fun packedOffset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** The Size whose packed value (width bits high, height bits low) the code holds as a Long. */
fun packedSize(packed: Long): Size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
