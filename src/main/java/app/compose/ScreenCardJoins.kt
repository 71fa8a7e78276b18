@file:JvmName("ScreenCardJoins")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Like [callComposable], for a @Composable that returns a value (remembered states, colours). */
@Suppress("UNCHECKED_CAST")
fun <T> composed(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(composer, 0)

/** A composable lambda (ComposableLambdaImpl) as the FunctionN a compiled-shape parameter takes; Kotlin's `as` checks arity and refuses it. */
@Suppress("UNCHECKED_CAST")
fun <T> asFunction(lambda: Any): T = lambda as T
