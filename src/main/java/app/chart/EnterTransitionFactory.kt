package app.chart

import app.ui.chart.CardComponents

/**
 * The AppStyles argument is ignored, and each call builds a fresh ContentTransition. Both enter
 * parts use tween(220, 90), the scale part starts at 0.92, and the exit part uses tween(90, 0).
 */
object EnterTransitionFactory : kotlin.jvm.internal.Lambda<Any?>(1), Function1<AppStyles, Any> {
    override fun invoke(p: AppStyles): Any =
        ContentTransition(
            androidx.compose.animation.a_2.b(CardComponents.tween(220, 90, null, 4), 2).plus(
                SizeSpec(
                    TransitionSpec(
                        null,
                        null,
                        ScaleSpec(0.92f, r0.z0_2.b, CardComponents.tween(220, 90, null, 4)),
                        false,
                        null,
                        55,
                    ),
                ),
            ),
            androidx.compose.animation.a_2.c(CardComponents.tween(90, 0, null, 6), 2),
            0f,
            SizeChangeSpec(true, DefaultSizeAnimation.instance),
        )
}
