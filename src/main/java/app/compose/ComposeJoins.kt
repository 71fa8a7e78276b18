package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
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

/** The TextUnit whose packed value (unit type high, float bits low) the code holds as a Long. */
fun packedTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** `n.sp` as the packed Long that post-compiler code passes for a TextUnit. */
fun spPacked(n: Int): Long = (1L shl 32) or (n.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

// Compiled shapes of material3 composables whose JVM names Java cannot call: value classes come
// packed (Color, TextUnit as Long; Dp as Float) and bit i of [defaults] set means parameter i
// takes its default.

fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    callComposable(composer) {
        Text(
            text,
            if (given(1)) modifier!! else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) packedTextUnit(fontSize) else TextUnit.Unspecified,
            if (given(4)) fontStyle else null,
            if (given(5)) fontWeight else null,
            if (given(6)) fontFamily else null,
            if (given(7)) packedTextUnit(letterSpacing) else TextUnit.Unspecified,
            if (given(8)) textDecoration else null,
            if (given(9)) textAlign else null,
            if (given(10)) packedTextUnit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) (if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15) && onTextLayout != null) onTextLayout else ({}),
            if (given(16)) style!! else LocalTextStyle.current
        )
    }
}

fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    callComposable(composer) {
        Icon(imageVector, contentDescription, if (defaults and 4 == 0) modifier!! else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
    }
}

fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    callComposable(composer) {
        Icon(painter, contentDescription, if (defaults and 4 == 0) modifier!! else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
    }
}

/** `j0.a_2.f/g/h`: sets a new layout node's measure policy and locals; returns the composer. */
fun initNode(composer: Composer, policy: MeasurePolicy, setPolicy: Any.(MeasurePolicy) -> Unit, locals: CompositionLocalMap, setLocals: Any.(CompositionLocalMap) -> Unit): Composer {
    Updater<Any>(composer).set(policy, setPolicy)
    Updater<Any>(composer).set(locals, setLocals)
    return composer
}
