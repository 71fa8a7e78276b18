/*
 * Draws an onboarding flow in two modes that one class serves. Mode 1 builds the scrolling body
 * inside the scaffold's padding, shows a progress bar and wraps a mode-0 instance, while mode 0
 * picks one page composable from the current onboarding step. Permission flags are MutableState
 * holders shared with the caller; pages read their values and receive handlers that open system
 * settings or request a permission. The two public constructors take identical arguments and
 * differ only in whether onFinish or pageState comes first, which is what selects the mode.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import android.content.Context
import android.os.Build

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.oblatia.app.ui.viewmodel.OnboardingViewModel

import sections.ScreenSections
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.compose.callComposable
import system.SettingsLambda

// Mode 0 draws the current onboarding page, mode 1 the scaffold body around it.
class OnboardingContentLambda private constructor(
    val mode: Int,
    val pageState: State<OnboardingStep>,
    val onFinish: () -> Unit,
    val viewModel: OnboardingViewModel,
    val hasNotificationAccess: MutableState<Boolean>,
    val context: Context,
    val hasUsageAccess: MutableState<Boolean>,
    val hasOverlayAccess: MutableState<Boolean>,
    val navigateCallback: ActivityResultLauncher<String>,
    val hasBatteryAccess: MutableState<Boolean>,
    val hasExactAlarmAccess: MutableState<Boolean>,
    val titleState: State<Boolean>,
    val progressState: State<Float>,
    val messageState: State<String>
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Putting pageState first yields mode 1, the outer scaffold body.
     */
    constructor(
        pageState: State<OnboardingStep>,
        onFinish: () -> Unit,
        viewModel: OnboardingViewModel,
        hasNotificationAccess: MutableState<Boolean>,
        context: Context,
        hasUsageAccess: MutableState<Boolean>,
        hasOverlayAccess: MutableState<Boolean>,
        navigateCallback: ActivityResultLauncher<String>,
        hasBatteryAccess: MutableState<Boolean>,
        hasExactAlarmAccess: MutableState<Boolean>,
        titleState: State<Boolean>,
        progressState: State<Float>,
        messageState: State<String>
    ) : this(1, pageState, onFinish, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)

    /**
     * Putting onFinish first yields mode 0, the page switcher that mode 1 builds for its inner
     * content.
     */
    constructor(
        onFinish: () -> Unit,
        pageState: State<OnboardingStep>,
        viewModel: OnboardingViewModel,
        hasNotificationAccess: MutableState<Boolean>,
        context: Context,
        hasUsageAccess: MutableState<Boolean>,
        hasOverlayAccess: MutableState<Boolean>,
        navigateCallback: ActivityResultLauncher<String>,
        hasBatteryAccess: MutableState<Boolean>,
        hasExactAlarmAccess: MutableState<Boolean>,
        titleState: State<Boolean>,
        progressState: State<Float>,
        messageState: State<String>
    ) : this(0, pageState, onFinish, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)

    /**
     * In mode 0, apply is ignored and value is used only for tracing; in mode 1, apply must be the
     * scaffold's PaddingValues or the cast throws.
     */
    override fun invoke(apply: Any, composer: Composer, value: Int) {
        when (mode) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1402886779, value, -1,
                        "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:195)")
                }

                // Dispatches on the step's ordinal, so the declaration order of OnboardingStep
                // decides which page each number shows; ordinals 0 to 7 each map to a page, and
                // any other ordinal emits an empty group.
                val currentPage = ScreenSections.currentStep(pageState)
                when (currentPage.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(301439610)
                        // OnboardingActionRunner is bound to the view model with code 0 here and
                        // code 1 on the setup progress page.
                        callComposable(composer) { ScreenSections.welcomePage(OnboardingActionRunner(viewModel, 0)) }
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(301439762)
                        // Each settings page gets a SettingsLambda over the same context with its
                        // own code: 3 for notification access, 4 for usage, 5 for battery and 6
                        // for exact alarms.
                        callComposable(composer) { ScreenSections.notificationAccessPage(hasNotificationAccess.value, SettingsLambda(context, 3)) }
                        composer.endReplaceableGroup()
                    }
                    2 -> {
                        composer.startReplaceableGroup(301440091)
                        // Below API 30, usage access is shown as granted regardless of the stored
                        // flag; for example, on API 29 hasAccess is true even when hasUsageAccess
                        // holds false.
                        val hasAccess = if (Build.VERSION.SDK_INT >= 30) hasUsageAccess.value else true
                        callComposable(composer) { ScreenSections.usageAccessPage(hasAccess, SettingsLambda(context, 4)) }
                        composer.endReplaceableGroup()
                    }
                    3 -> {
                        composer.startReplaceableGroup(301440622)
                        // This page's action either launches the permission request through
                        // navigateCallback or, on older APIs, reports the grant straight to the
                        // view model.
                        callComposable(composer) { ScreenSections.overlayAccessPage(hasOverlayAccess.value, {
                            // POST_NOTIFICATIONS is a runtime permission from API 33 on (as chart3
                            // DispatchLambda case 22).
                            if (Build.VERSION.SDK_INT >= 33) navigateCallback.launch("android.permission.POST_NOTIFICATIONS") else viewModel.onNotificationPermissionGranted()
                        }) }
                        composer.endReplaceableGroup()
                    }
                    4 -> {
                        composer.startReplaceableGroup(301441189)
                        callComposable(composer) { ScreenSections.batteryAccessPage(hasBatteryAccess.value, SettingsLambda(context, 5)) }
                        composer.endReplaceableGroup()
                    }
                    5 -> {
                        composer.startReplaceableGroup(301441505)
                        callComposable(composer) { ScreenSections.exactAlarmAccessPage(hasExactAlarmAccess.value, SettingsLambda(context, 6)) }
                        composer.endReplaceableGroup()
                    }
                    6 -> {
                        composer.startReplaceableGroup(301441841)
                        // The setup page reads three separate states, a title flag, a progress
                        // fraction and a message, so any one of them changing recomposes it.
                        callComposable(composer) { ScreenSections.setupProgressPage(titleState.value, progressState.value, messageState.value, OnboardingActionRunner(viewModel, 1)) }
                        composer.endReplaceableGroup()
                    }
                    7 -> {
                        composer.startReplaceableGroup(301442164)
                        // The completion page receives onFinish unchanged, so finishing is handled
                        // entirely by the caller.
                        callComposable(composer) { ScreenSections.completionPage(onFinish) }
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // Emits an empty group for unexpected ordinals, so nothing is drawn for
                        // them.
                        composer.startReplaceableGroup(301442265)
                        composer.endReplaceableGroup()
                    }
                }

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                val paddingValues = apply as PaddingValues
                var changed = value
                // As in the mode-0 path, when the caller left the bits under mask 14 unset, they
                // are filled from composer.changed(paddingValues): 4 if the padding changed, 2
                // otherwise.
                if ((changed and 14) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }

                // The body is skipped only when the masked flags equal 18 and the composer permits
                // skipping.
                if ((changed and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1283594131, changed, -1,
                            "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous> (OnboardingScreen.kt:170)")
                    }
                    // A single value of 16 serves both as the column padding and as the gap
                    // between column children.
                    val spacing = 16f
                    callComposable(composer) {
                        // The scaffold padding is applied before verticalScroll, so the scroll
                        // area stays inside it; the later 16 dp padding then insets the scrolled
                        // content itself.
                        Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(Dp(spacing)),
                            verticalArrangement = Arrangement.spacedBy(Dp(spacing)), horizontalAlignment = Alignment.CenterHorizontally) {
                            // The progress bar and the spacer below it are left out on the welcome
                            // step.
                            if (ScreenSections.currentStep(pageState) != OnboardingStep.WELCOME) {
                                // Progress is ordinal / (entries - 1), mapping the first step to 0
                                // and the last to 1; with eight entries, for example, ordinal 4
                                // gives 4 / 7 ≈ 0.57. Because the remembered lambda reads
                                // pageState when called, the bar follows step changes without
                                // being recreated.
                                val progress = remember(pageState) { { pageState.value.ordinal / (OnboardingStep.entries.size - 1f) } }
                                // The bar spans the full width and uses the theme's primary color.
                                LinearProgressIndicator(progress, Modifier.fillMaxWidth(), MaterialTheme.colorScheme.primary)
                                Spacer(Modifier.height(Dp(8f)))
                            }
                            // Enter and exit both use a 300 ms tween. The onFinish-first
                            // constructor yields a mode-0 instance that draws the current page
                            // inside AnimatedVisibility, whose visible flag is fixed to true.
                            val pageContent = OnboardingContentLambda(onFinish, pageState, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)
                            AnimatedVisibility(visible = true, enter = fadeIn(tween(300)), exit = fadeOut(tween(300))) { pageContent(this, currentComposer, 0) }
                        }
                    }
                    // Closes the trace section opened when this body was not skipped.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
