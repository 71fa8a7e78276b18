/*
 * Maps a type code to calls on an InputSessionConfig, made each time the function is invoked.
 * Types 4 to 6 repeat the calls of types 2, 3 and 0 and then also call n(). Any other value calls
 * only p().
 */
package app.compose

import app.ui.misc.InputSessionConfig

// Types 0 to 3 report the action as handled; types 4 and up return Unit.
class StateActionLambda(
    private val controller: InputSessionConfig,
    private val type: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                controller.o()
                return true
            }

            1 -> {
                controller.h(true)
                return true
            }

            2 -> {
                controller.d(true)
                return true
            }

            3 -> {
                controller.f()
                return true
            }

            // Same call as type 2, but n() follows it and the result is Unit instead of true.
            4 -> {
                controller.d(true)
                controller.n()
            }

            5 -> {
                controller.f()
                controller.n()
            }

            6 -> {
                controller.o()
                controller.n()
            }

            else -> controller.p()
        }
        return Unit
    }
}
