/*
 * A single four-argument lambda type whose behaviour is chosen by kind, with one shared instance
 * per kind in the companion. invoke casts the untyped arguments and either calls content (kinds 0
 * and 2 upward) or draws the indicator inline (kind 1). Tracing calls wrap each body only while a
 * trace is running.
 */
package app.nav.compose

import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.animation.AnimatedContentScope
import app.ui.anim.AnimatedToggleState
import app.ui.screen.ScreenEntry

/**
 * Shared composable lambdas: kind 0 is the navigator's empty default content, kind 1 draws the
 * swipe-refresh indicator, other kinds show the main route's screen.
 */
class SingletonComposables(@JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 emits nothing except the optional trace events. Every other kind reaching this method
     * renders ScreenEntry.Content with default arguments.
     */
    fun content(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        127448943,
                        changed,
                        -1,
                        "androidx.navigation.compose.ComposableSingletons\$ComposeNavigatorKt.lambda-1.<anonymous> (ComposeNavigator.kt:59)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1151594305,
                        changed,
                        -1,
                        "com.oblatia.app.ComposableSingletons\$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:246)",
                    )
                }
                ScreenEntry.Content(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Each cast throws if the caller passes the wrong types. p4 is the changed bit mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                content(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            1 -> {
                val indicatorState = p1 as AnimatedToggleState
                val offset = (p2 as Dp).value
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits 0xe describe indicatorState. When the caller leaves them at 0,
                // composer.changed decides: 4 if it changed, 2 if it did not.
                val dirtyState = if ((changed and 0xe) == 0) {
                    (if (composer.changed(indicatorState)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x70 do the same for offset: 32 if it changed, 16 if it did not.
                val dirty = if ((changed and 0x70) == 0) {
                    dirtyState or (if (composer.changed(offset)) 32 else 16)
                } else {
                    dirtyState
                }
                // Work is skipped only when the masked bits are exactly 146. Example: with changed
                // = 128 and neither argument changed, dirty = 128 | 2 | 16 = 146, so the group is
                // skipped if the composer is skipping.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1555165631,
                            dirty,
                            -1,
                            "com.google.accompanist.swiperefresh.ComposableSingletons\$SwipeRefreshKt.lambda-1.<anonymous> (SwipeRefresh.kt:268)",
                        )
                    }
                    // Only the two parameter slots of dirty are passed on as changed flags; all
                    // other arguments are fixed values.
                    o5.i_2.a(
                        indicatorState, offset, null, false, false, false, 0L, 0L, null, 0.0f, false, 0.0f,
                        composer, (dirty and 0xe) or (dirty and 0x70), 0, 4092,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                content(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * mainRoute uses kind 2, which falls into the else branches of both content and invoke.
     */
    companion object {
        @JvmField
        val navigatorContent = SingletonComposables(0)

        @JvmField
        val swipeIndicator = SingletonComposables(1)

        @JvmField
        val mainRoute = SingletonComposables(2)
    }
}
