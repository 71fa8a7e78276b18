package app.ui.composables

/**
 * Returns at once with no effect; one shared instance.
 */
object UnitLambda : Function0<Unit> {
    override fun invoke() {
        // Лямбда-заглушка, не содержит полезного кода
    }
}
