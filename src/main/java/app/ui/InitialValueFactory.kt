/*
 * Produces a default value for indices 0 to 29, and the companion object holds one shared
 * InitialValueFactory for each index from 1 to 29. Each invoke call branches on caseIndex:
 * constructor branches build a new object on every call, while branches that name an object such
 * as Markers or SizeTokens return that same instance. Dp and Boolean results go through defaultDp
 * and booleanValue, which branch on caseIndex again. Any index without its own branch gets a new
 * ComponentConfig.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chart3.ChartCache
import app.chart3.Markers
import app.layout.LayoutCache
import app.material.ComponentConfig
import app.material.ComponentState
import app.material.ComponentStyle
import app.material.defaultColorScheme
import app.text.TextDefaults
import app.tokens.SizeTokens
import app.ui.misc.ThemeDefaults
import app.ui2.ColorSchemeValues
import app.ui2.LocalColorScheme
import app.ui2.ShapeTokens
import app.ui2.Typography
import java.lang.reflect.Field
import java.util.UUID
import kotlin.random.Random

/**
 * Supplies one of several initial values, chosen by [caseIndex].
 */
class InitialValueFactory(val caseIndex: Int) : Function0<Any?> {

    /**
     * Only 22 yields 48.dp; 14, 27 and any other index yield 0.dp.
     */
    fun defaultDp(): Dp = when (caseIndex) {
        14 -> 0.dp
        22 -> 48.dp
        else -> 0.dp
    }

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Looks up hidden InputMethodManager fields; falls back when the platform lacks them.
            try {
                // All three fields must resolve; if any lookup throws NoSuchFieldException, the
                // earlier successful lookups are dropped and the result is Unavailable.
                val servedViewField: Field = InputMethodManager::class.java.getDeclaredField("mServedView")
                servedViewField.isAccessible = true
                val nextServedViewField: Field = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                nextServedViewField.isAccessible = true
                val handlerField: Field = InputMethodManager::class.java.getDeclaredField("mH")
                handlerField.isAccessible = true
                // The constructor takes the handler field first, then the served and next-served
                // view fields, which is not the lookup order.
                InputMethodFields(handlerField, servedViewField, nextServedViewField)
            } catch (e: NoSuchFieldException) {
                InputMethodFields.Unavailable
            }
        }
        // A new random UUID string is made on every call, so each use of RandomUuid yields a fresh
        // string rather than a stored one.
        1 -> UUID.randomUUID().toString()
        2, 3 -> null
        // Random value from 65536 up to Int.MAX_VALUE.
        4 -> Random.Default.nextInt(2147418112) + 65536
        5 -> {
            // start() runs before the observer is returned, so it is already registered for
            // snapshot apply notifications when the caller receives it.
            val observer = SnapshotStateObserver(ObserverHandler.Executor)
            observer.start()
            observer
        }
        6 -> Markers
        7 -> ChartCache()
        8 -> booleanValue()
        9 -> LayoutCache()
        10 -> null
        11 -> ThemeDefaults.DefaultThemeColors
        12 -> {
            val colorSchemeLocal: ProvidableCompositionLocal<*> = LocalColorScheme
            // The twelve colors are passed by position, so their order must match the
            // ColorSchemeValues constructor parameters.
            ColorSchemeValues(
                Color(4284612846L),
                Color(4281794739L),
                Color(4278442694L),
                Color(4278290310L),
                Color.White,
                Color.White,
                Color(4289724448L),
                Color.White,
                Color.Black,
                Color.Black,
                Color.Black,
                Color.White
            )
        }
        13 -> {
            val color = when (caseIndex) {
                13 -> Color.Black
                else -> Color.Black
            }
            color
        }
        14 -> defaultDp()
        15 -> ShapeTokens
        16 -> Typography()
        17 -> SizeTokens
        18 -> defaultColorScheme()
        19 -> booleanValue()
        20 -> {
            // Inside case 20 the check for 13 cannot match, so this falls to else and also yields
            // Color.Black.
            val color = when (caseIndex) {
                13 -> Color.Black
                else -> Color.Black
            }
            color
        }
        21 -> booleanValue()
        22 -> defaultDp()
        23 -> booleanValue()
        24 -> ComponentState()
        25 -> booleanValue()
        26 -> ComponentStyle()
        27 -> defaultDp()
        28 -> TextDefaults
        else -> ComponentConfig()
    }

    /**
     * Indices 8, 19 and 21 give true; 23, 25 and any other index give false.
     */
    fun booleanValue(): Boolean = when (caseIndex) {
        8 -> true
        19 -> true
        21 -> true
        23 -> false
        else -> false
    }

    /**
     * Holds one instance for each index from 1 to 29; index 0 is reached only by constructing
     * InitialValueFactory(0) directly.
     */
    companion object {
        @JvmField
        val RandomUuid = InitialValueFactory(1)

        @JvmField
        val NullValue = InitialValueFactory(2)

        @JvmField
        val NullDefault = InitialValueFactory(3)

        @JvmField
        val RandomId = InitialValueFactory(4)

        @JvmField
        val SnapshotObserver = InitialValueFactory(5)

        @JvmField
        val EmptyMarker = InitialValueFactory(6)

        @JvmField
        val ChartCacheFactory = InitialValueFactory(7)

        @JvmField
        val TrueValue = InitialValueFactory(8)

        @JvmField
        val LayoutCacheFactory = InitialValueFactory(9)

        @JvmField
        val NullFallback = InitialValueFactory(10)

        @JvmField
        val ThemeColors = InitialValueFactory(11)

        @JvmField
        val ColorDefaults = InitialValueFactory(12)

        @JvmField
        val BlackColor = InitialValueFactory(13)

        @JvmField
        val ZeroDp = InitialValueFactory(14)

        @JvmField
        val ShapeTokensDefault = InitialValueFactory(15)

        @JvmField
        val TypographyFactory = InitialValueFactory(16)

        @JvmField
        val SizeTokensDefault = InitialValueFactory(17)

        @JvmField
        val ColorSchemeDefault = InitialValueFactory(18)

        @JvmField
        val TrueDefault = InitialValueFactory(19)

        @JvmField
        val BlackColorDefault = InitialValueFactory(20)

        @JvmField
        val TrueFallback = InitialValueFactory(21)

        @JvmField
        val FortyEightDp = InitialValueFactory(22)

        @JvmField
        val FalseValue = InitialValueFactory(23)

        @JvmField
        val ComponentStateFactory = InitialValueFactory(24)

        @JvmField
        val FalseDefault = InitialValueFactory(25)

        @JvmField
        val ComponentStyleFactory = InitialValueFactory(26)

        @JvmField
        val ZeroDpDefault = InitialValueFactory(27)

        @JvmField
        val TextDefaultsValue = InitialValueFactory(28)

        /**
         * Index 29 has no branch of its own in invoke, so it reaches the else case and builds a
         * new ComponentConfig.
         */
        @JvmField
        val ComponentConfigFactory = InitialValueFactory(29)
    }
}
