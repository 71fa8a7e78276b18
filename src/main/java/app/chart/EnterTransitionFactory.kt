package app.chart

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn

/**
 * The scope argument is ignored, and each call builds a fresh ContentTransform. Both enter
 * parts use tween(220, 90), the scale part starts at 0.92, and the exit part uses tween(90, 0).
 */
object EnterTransitionFactory : kotlin.jvm.internal.Lambda<ContentTransform>(1), Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(p: AnimatedContentTransitionScope<*>): ContentTransform =
        ContentTransform(
            fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f),
            fadeOut(tween(90, 0)),
            0f,
            SizeTransform(true),
        )
}
