/*
 * Wraps content in Compose's composableLambda and builds Dagger providers.
 */
package scheduler

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.compose.callComposable
import app.debug.ui.DebugCardContent
import app.di.SingletonComponentImpl
import app.di.SwitchingProvider
import app.ui.composables3.ComposableContentLambda
import dagger.internal.DoubleCheck
import javax.inject.Provider

// Outlines of SchedulerUtils.kt that wait on classes still left out (DebugCardContent3.kt,
// ComposableContentLambda, SingletonComponentImpl).

fun rememberLambda(
    state: State<Int>,
    item: Int,
    composer: Composer,
    key: Int,
    tracked: Boolean
): ComposableLambda =
    composableLambda(composer, key, tracked) { c: Composer, _: Int -> callComposable(c) { DebugCardContent(item, state) } }

/**
 * rememberLambda above draws DebugCardContent for item and state. This function instead hands
 * composableLambda a ComposableContentLambda built from action and i, under the same key and
 * tracking flag.
 */
fun rememberActionLambda(
    action: () -> Unit,
    i: Int,
    composer: Composer,
    key: Int,
    tracked: Boolean
): ComposableLambda {
    val actionLambda = composableLambda(composer, key, tracked, ComposableContentLambda(action, i))
    return actionLambda
}


/**
 * DoubleCheck caches the first result of the SwitchingProvider for index p1, so every later get
 * returns that same instance.
 */
fun providerOf(
    p0: SingletonComponentImpl,
    p1: Int
): Provider<*> = DoubleCheck.provider(SwitchingProvider(p0, p1))
