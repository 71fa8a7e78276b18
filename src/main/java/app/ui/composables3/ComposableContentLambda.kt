/*
 * Picks one composable content block per case index, so a single class serves the dialogs and
 * debug-screen content named in its trace strings. Compose calls invoke with a Composer and a
 * changed bitmask. invoke chooses a branch by caseIndex and hands it to runTraced, which either
 * skips the group or runs it between optional trace events. Each branch passes the stored state
 * callback as the first argument to ButtonCompose.dialog, themedIconButton or x_2.b. Branches that
 * call x_2.b build their third argument through ContentLambdas.create, using the index and trace
 * key of a themedIconButton branch in this class.
 */
package app.ui.composables3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.ContentLambdas
import app.debug.ui.BannerLambdas
import app.debug.ui.ButtonLambdas
import app.debug.ui.CardLambdas
import app.debug.ui.DebugLambdasA
import app.debug.ui.DebugLambdasB
import app.debug.ui.DebugLambdasC
import app.debug.ui.DebugLambdasD
import app.debug.ui.DebugScreenLambdas
import app.debug.ui.FooterLambdas
import app.debug.ui.FormLambdas
import app.debug.ui.ListItemLambdas
import app.debug.ui.LogScreenLambdas
import app.debug.ui.MainScreenLambdas
import app.debug.ui.MenuLambdas
import app.debug.ui.ReportScreenLambdas
import app.debug.ui.SettingsScreenLambdas
import app.debug.ui.SheetLambdas
import app.debug.ui.TableLambdas
import app.debug.ui.TooltipLambdas
import app.debug.ui.ToolbarLambdas
import app.ui.chart.ButtonCompose
import app.ui.chart.themedIconButton
import app.ui2.t5_2
import app.ui2.x_2
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 and implements (Composer, Int) -> Unit, so an instance fits wherever
 * a two-argument composable content function is expected. Both constructor values are fixed for
 * the life of the instance. state is the callback forwarded to every branch, and caseIndex selects
 * the branch on each call.
 */
class ComposableContentLambda(@JvmField val state: () -> Unit, @JvmField val caseIndex: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Values 0 to 28 have their own branches, and any other value, including a negative one, falls
     * to the else branch. Each branch has its own trace key and info string, so a trace names the
     * screen or dialog the content belongs to.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> runTraced(composer, changed, 664226346, "com.oblatia.app.ui.components.InfoDialog.<anonymous> (RewardPunishmentSummaryCard.kt:1268)") {
                // Cases 0, 1 and 2 differ only in the trailing TabLambdas content and the trace
                // key. In each, state is the first argument and the remaining leading slots get
                // null or false.
                ButtonCompose.dialog(state, null, false, null, null, null, null, null, null, TabLambdas.infoButtonContent, composer, 805306368, 510)
            }
            1 -> runTraced(composer, changed, -1746023437, "com.oblatia.app.ui.components.PunishmentDetailsDialog.<anonymous> (RewardPunishmentSummaryCard.kt:1233)") {
                ButtonCompose.dialog(state, null, false, null, null, null, null, null, null, TabLambdas.punishmentDetailsButtonContent, composer, 805306368, 510)
            }
            2 -> runTraced(composer, changed, -43240081, "com.oblatia.app.ui.components.RewardDetailsDialog.<anonymous> (RewardPunishmentSummaryCard.kt:1172)") {
                ButtonCompose.dialog(state, null, false, null, null, null, null, null, null, TabLambdas.rewardDetailsButtonContent, composer, 805306368, 510)
            }
            3 -> runTraced(composer, changed, 1868984842, "com.oblatia.app.ui.debug.DebugAppsScreen.<anonymous>.<anonymous> (DebugAppsScreen.kt:81)") {
                // Every themedIconButton branch has this shape: state first, one holder's
                // navigationIconContent, and the same trailing 196608 and 30. Only the holder and
                // the trace key change between these branches.
                themedIconButton(state, null, false, null, null, MainScreenLambdas.navigationIconContent, composer, 196608, 30)
            }
            4 -> runTraced(composer, changed, -1196632764, "com.oblatia.app.ui.debug.DebugAppsScreen.<anonymous> (DebugAppsScreen.kt:73)") {
                // ContentLambdas.create gets index 3 and key 1868984842, which are exactly case
                // 3's branch index and trace key above, and state is passed on with them. Cases 7,
                // 9, 19 and 28 follow the same pairing with 6, 8, 18 and 27.
                x_2.b(MainScreenLambdas.title, null, ContentLambdas.create(state, 3, composer, 1868984842, true), null, 0.0f, null, null, composer, 390, 250)
            }
            5 -> runTraced(composer, changed, -134426918, "com.oblatia.app.ui.debug.DebugCategoriesScreen.<anonymous>.<anonymous> (DebugCategoriesScreen.kt:49)") {
                themedIconButton(state, null, false, null, null, SettingsScreenLambdas.navigationIconContent, composer, 196608, 30)
            }
            6 -> runTraced(composer, changed, -516751199, "com.oblatia.app.ui.debug.DebugDataCollectionScreen.<anonymous>.<anonymous> (DebugDataCollectionScreen.kt:67)") {
                themedIconButton(state, null, false, null, null, LogScreenLambdas.navigationIconContent, composer, 196608, 30)
            }
            7 -> runTraced(composer, changed, -1061616473, "com.oblatia.app.ui.debug.DebugDataCollectionScreen.<anonymous> (DebugDataCollectionScreen.kt:64)") {
                x_2.b(LogScreenLambdas.title, null, ContentLambdas.create(state, 6, composer, -516751199, true), null, 0.0f, null, null, composer, 390, 250)
            }
            8 -> runTraced(composer, changed, -1622713390, "com.oblatia.app.ui.debug.DebugDataInitScreen.<anonymous>.<anonymous> (DebugDataInitScreen.kt:33)") {
                themedIconButton(state, null, false, null, null, ReportScreenLambdas.navigationIconContent, composer, 196608, 30)
            }
            9 -> runTraced(composer, changed, -457132020, "com.oblatia.app.ui.debug.DebugDataInitScreen.<anonymous> (DebugDataInitScreen.kt:30)") {
                x_2.b(ReportScreenLambdas.title, null, ContentLambdas.create(state, 8, composer, -1622713390, true), null, 0.0f, null, null, composer, 390, 250)
            }
            10 -> runTraced(composer, changed, -1794573790, "com.oblatia.app.ui.debug.DebugGoalsScreen.<anonymous>.<anonymous> (DebugGoalsScreen.kt:50)") {
                themedIconButton(state, null, false, null, null, ListItemLambdas.navigationIconContent, composer, 196608, 30)
            }
            11 -> runTraced(composer, changed, -995504114, "com.oblatia.app.ui.debug.DebugMainScreen.<anonymous>.<anonymous> (DebugMainScreen.kt:253)") {
                themedIconButton(state, null, false, null, null, ToolbarLambdas.navigationIconContent, composer, 196608, 30)
            }
            12 -> runTraced(composer, changed, 366871444, "com.oblatia.app.ui.debug.DebugMainScreen.<anonymous> (DebugMainScreen.kt:237)") {
                val title = ToolbarLambdas.title
                // Same pairing as case 4: index 11 and key -995504114 are case 11's branch index
                // and trace key.
                val navigationIcon = ContentLambdas.create(state, 11, composer, -995504114, true)
                t5_2.a
                // currentColorScheme runs twice in this branch, once per color, and each call
                // consumes LocalColorScheme through the composer again.
                val containerColor = currentColorScheme(composer).p
                // Unlike cases 4, 7, 9, 19 and 28, this call fills the seventh slot with the
                // result of t5_2.b, and its last argument is 186 instead of 250.
                x_2.b(title, null, navigationIcon, null, 0.0f, null, t5_2.b(containerColor, currentColorScheme(composer).q, composer, 0, 22), composer, 390, 186)
            }
            13 -> runTraced(composer, changed, 1846231393, "com.oblatia.app.ui.debug.DebugPieChartTestScreen.<anonymous>.<anonymous> (DebugPieChartTestScreen.kt:55)") {
                themedIconButton(state, null, false, null, null, FooterLambdas.navigationIconContent, composer, 196608, 30)
            }
            14 -> runTraced(composer, changed, -1768933273, "com.oblatia.app.ui.debug.DebugPieChartTestScreen.<anonymous> (DebugPieChartTestScreen.kt:39)") {
                val title = FooterLambdas.title
                // Index 13 and key 1846231393 match case 13's branch, as in the other x_2.b
                // branches.
                val navigationIcon = ContentLambdas.create(state, 13, composer, 1846231393, true)
                t5_2.a
                val colorScheme = currentColorScheme(composer)
                // Here t5_2.b gets one scheme color plus 0L and a trailing 30, where case 12
                // passes two scheme colors and 22.
                x_2.b(title, null, navigationIcon, null, 0.0f, null, t5_2.b(colorScheme.c, 0L, composer, 0, 30), composer, 390, 186)
            }
            15 -> runTraced(composer, changed, 783228753, "com.oblatia.app.ui.debug.DebugRewardPunishmentMonthScreen.<anonymous>.<anonymous> (DebugRewardPunishmentMonthScreen.kt:48)") {
                themedIconButton(state, null, false, null, null, BannerLambdas.navigationIconContent, composer, 196608, 30)
            }
            16 -> runTraced(composer, changed, -1106753165, "com.oblatia.app.ui.debug.DebugRewardPunishmentUserScreen.<anonymous>.<anonymous> (DebugRewardPunishmentUserScreen.kt:50)") {
                themedIconButton(state, null, false, null, null, SheetLambdas.navigationIconContent, composer, 196608, 30)
            }
            17 -> runTraced(composer, changed, 1190708947, "com.oblatia.app.ui.debug.DebugRewardPunishmentWeekScreen.<anonymous>.<anonymous> (DebugRewardPunishmentWeekScreen.kt:48)") {
                themedIconButton(state, null, false, null, null, TableLambdas.navigationIconContent, composer, 196608, 30)
            }
            18 -> runTraced(composer, changed, -1828415889, "com.oblatia.app.ui.debug.DebugScalingFactorScreen.<anonymous>.<anonymous> (DebugScalingFactorScreen.kt:44)") {
                themedIconButton(state, null, false, null, null, TooltipLambdas.navigationIconContent, composer, 196608, 30)
            }
            19 -> runTraced(composer, changed, -1373117451, "com.oblatia.app.ui.debug.DebugScalingFactorScreen.<anonymous> (DebugScalingFactorScreen.kt:36)") {
                x_2.b(TooltipLambdas.title, null, ContentLambdas.create(state, 18, composer, -1828415889, true), null, 0.0f, null, null, composer, 390, 250)
            }
            20 -> runTraced(composer, changed, -1254776201, "com.oblatia.app.ui.debug.DebugSessionsScreen.<anonymous>.<anonymous> (DebugSessionsScreen.kt:53)") {
                themedIconButton(state, null, false, null, null, MenuLambdas.navigationIconContent, composer, 196608, 30)
            }
            21 -> runTraced(composer, changed, 981520293, "com.oblatia.app.ui.debug.DebugSettingsScreen.<anonymous>.<anonymous> (DebugSettingsScreen.kt:41)") {
                themedIconButton(state, null, false, null, null, ButtonLambdas.navigationIconContent, composer, 196608, 30)
            }
            22 -> runTraced(composer, changed, 1380600503, "com.oblatia.app.ui.debug.DebugSummaryTablesScreen.<anonymous>.<anonymous> (DebugSummaryTablesScreen.kt:45)") {
                themedIconButton(state, null, false, null, null, FormLambdas.navigationIconContent, composer, 196608, 30)
            }
            23 -> runTraced(composer, changed, 200179651, "com.oblatia.app.ui.debug.DebugSummaryUsageMonthScreen.<anonymous>.<anonymous> (DebugSummaryUsageMonthScreen.kt:47)") {
                themedIconButton(state, null, false, null, null, CardLambdas.navigationIconContent, composer, 196608, 30)
            }
            24 -> runTraced(composer, changed, -1705033133, "com.oblatia.app.ui.debug.DebugSummaryUsageUserScreen.<anonymous>.<anonymous> (DebugSummaryUsageUserScreen.kt:48)") {
                themedIconButton(state, null, false, null, null, DebugLambdasA.navigationIconContent, composer, 196608, 30)
            }
            25 -> runTraced(composer, changed, -1410606029, "com.oblatia.app.ui.debug.DebugSummaryUsageWeekScreen.<anonymous>.<anonymous> (DebugSummaryUsageWeekScreen.kt:47)") {
                themedIconButton(state, null, false, null, null, DebugLambdasB.navigationIconContent, composer, 196608, 30)
            }
            26 -> runTraced(composer, changed, -82883616, "com.oblatia.app.ui.debug.DebugTimerSessionsScreen.<anonymous>.<anonymous> (DebugTimerSessionsScreen.kt:45)") {
                themedIconButton(state, null, false, null, null, DebugLambdasC.navigationIconContent, composer, 196608, 30)
            }
            27 -> runTraced(composer, changed, -1141439947, "com.oblatia.app.ui.debug.DebugUnifiedUpdateScreen.<anonymous>.<anonymous> (DebugUnifiedUpdateScreen.kt:38)") {
                themedIconButton(state, null, false, null, null, DebugLambdasD.navigationIconContent, composer, 196608, 30)
            }
            28 -> runTraced(composer, changed, 1009150651, "com.oblatia.app.ui.debug.DebugUnifiedUpdateScreen.<anonymous> (DebugUnifiedUpdateScreen.kt:35)") {
                x_2.b(DebugLambdasD.title, null, ContentLambdas.create(state, 27, composer, -1141439947, true), null, 0.0f, null, null, composer, 390, 250)
            }
            else -> runTraced(composer, changed, 1587714241, "com.oblatia.app.ui.debug.DebugUsageScreen.<anonymous>.<anonymous> (DebugUsageScreen.kt:62)") {
                // Any caseIndex outside 0 to 28 lands here, so an out-of-range index still draws
                // this navigation icon and does not fail.
                themedIconButton(state, null, false, null, null, DebugScreenLambdas.navigationIconContent, composer, 196608, 30)
            }
        }
    }

    // Skips the group when nothing changed; otherwise runs the content inside a trace section.
    private inline fun runTraced(composer: Composer, changed: Int, key: Int, info: String, content: () -> Unit) {
        // The infix and binds tighter than ==, so (changed and 0xb) is what gets compared with 2.
        // Only bits 0, 1 and 3 count. With changed = 6, 6 and 11 = 2, so the group may be skipped.
        // With changed = 3, 3 and 11 = 3, so it never skips. A masked value of 2 still runs the
        // content when composer.skipping is false.
        if (changed and 0xb == 2 && composer.skipping) {
            // Leaves what the previous composition produced for this group in place, and content
            // is not called.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace calls only bracket the content. The content runs the same way whether
                // or not tracing is active.
                traceEventStart(key, changed, -1, info)
            }
            // Because runTraced is inline, content runs inside invoke's own frame with the same
            // composer, and no lambda object is allocated for it.
            content()
            // The flag is read again here rather than reused, so whether the end event is written
            // depends on its value at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Reads the theme's color scheme through the given composer, as MaterialTheme.colorScheme does.
    private fun currentColorScheme(composer: Composer): ColorScheme {
        if (isTraceInProgress()) {
            // The key and info string for this lookup are fixed, so it shows as the same trace
            // event whichever branch asked for a color.
            traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
        }
        // consume returns the value provided for LocalColorScheme nearest above this point in the
        // composition. Reading it this way ties the calling group to that value, so a theme change
        // recomposes it.
        val colorScheme = composer.consume(LocalColorScheme)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The scheme is returned after the trace section closes, so that section covers only the
        // lookup.
        return colorScheme
    }
}
