/*
 * Holds thirty reusable composable content blocks, each a (Composer, Int) -> Unit whose body is
 * chosen by the index given at construction; the companion creates one instance for each index
 * from 0 to 29, and callers share those instances. invoke switches on index. Indexes 0 to 3 and 5
 * to 27 each emit one Text or Icon whose text or description comes from l_2.r0 with a string
 * resource id. Index 4 also builds a vector once and keeps it in IconCache, index 28 emits a
 * layout node with two text children, and every other value reaches the else branch. Each block
 * first runs the changed-flags skip test and then wraps its work in traceEventStart/traceEventEnd
 * pairs, which run only while tracing is in progress. Theme values and text come from the composer
 * on each run, not from fields of this object.
 */
package app.ui.composables

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.ComposeNodeFactories
import app.compose.UiNode
import app.compose.nodes.NodeUpdates
import app.graphics.canvas.Colors
import app.graphics.canvas.SolidBrush
import app.graphics.vector.VectorBuilder
import app.graphics.vector.VectorDefaults
import app.graphics.vector.VectorPathBuilder
import app.layout.Arrangements
import app.layout.RowMeasurePolicies
import app.text.font.FontWeights
import app.ui.cache.IconCache
import app.ui.icons.IconVectors
import app.ui.misc.Alignments
import app.ui.modifier.BaseModifier
import app.ui.screens.OffTimeComposeUtils
import app.ui2.ColorSchemeLocals
import app.ui2.IconComposables
import app.ui2.TextComposables
import app.ui2.TypographyLocals
import app.util.SharedUtils
import com.oblatia.app.R
import com.oblatia.app.utils.ScalingFactorUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2

// Several screen content lambdas merged into one class; index selects which one runs.
@OptIn(InternalComposeApi::class)
class ScreenLambda(@JvmField val index: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The composition calls this with the current composer and the changed bit flags. The when on
     * index picks exactly one block. Indexes 0 to 28 have their own branches; index 29 and any
     * value outside 0 to 28 fall to the else branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.index) {
            0 -> {
                // Every branch repeats this skip test: changed is masked with 0xb (binary 1011),
                // and the result must equal 2 while composer.skipping is true. For changed = 2 or
                // 6 the result is 2, so the block is skipped. For changed = 0, 1 or 3 the result
                // is 0, 1 or 3, so the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // skipToGroupEnd makes the composer keep what this group emitted last time
                    // instead of running the body again. The trace calls below are not reached on
                    // this path, so no start/end pair is left open.
                    composer.skipToGroupEnd()
                } else {
                    // Opens the trace section for this block. The numeric key and the label are
                    // only handed to the trace, and the traceEventEnd at the end of the branch
                    // must stay paired with this call.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -62530154, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$DailyUsageScreenKt.lambda-3.<anonymous> (DailyUsageScreen.kt:463)"
                        )
                    }
                    // The text is obtained through l_2.r0 with the composer on every run of the
                    // body, so nothing about it is stored in this object.
                    val text = l_2.r0(R.string.offline_label, composer)
                    if (isTraceInProgress()) {
                        // A nested section brackets only the typography lookup. It is closed
                        // before the color scheme section opens, so both sections nest strictly
                        // inside the outer one.
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    // Typography is read from the LocalTypography composition local, so the style
                    // comes from whatever provides that local around this call.
                    val typography = composer.consume(TypographyLocals.LocalTypography)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // labelSmall is the only typography style this block uses; it goes in the
                    // style position near the end of the Text call.
                    val textStyle = typography.labelSmall
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    // The color scheme is read the same way, inside its own nested trace section,
                    // and only its onSurface entry is used.
                    val colorScheme = composer.consume(ColorSchemeLocals.LocalColorScheme)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val color = colorScheme.onSurface
                    // Unlike every other Text branch, this one passes a modifier: b_2.o applied to
                    // BaseModifier.instance with 6 and 1. It also passes the onSurface color and
                    // the labelSmall style, and the remaining arguments are zero, null or false.
                    TextComposables.Text(
                        text, b_2.o(BaseModifier.instance, 6, 1), color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528
                    )
                    // Closes the outer section only after both nested sections have been closed,
                    // which keeps the trace stack balanced.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 1 shows the excluded-apps title with every other Text argument zero, null or
            // false. This is the same argument shape as index 24, so the two differ only in the
            // resource id.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -428772287, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$ExcludedAppsScreenKt.lambda-1.<anonymous> (ExcludedAppsScreen.kt:55)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.excluded_apps_title, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 2 draws the vector from IconVectors.getArrowBack with back_button_desc as its
            // description. Index 16 and the else branch draw the same vector with different
            // description resources.
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            767402754, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$ExcludedAppsScreenKt.lambda-2.<anonymous> (ExcludedAppsScreen.kt:58)"
                        )
                    }
                    // All plain icon branches end with the same trailing arguments: null, 0L, the
                    // composer, 0 and 12. Only the vector and the description vary.
                    IconComposables.Icon(
                        IconVectors.getArrowBack(), l_2.r0(R.string.back_button_desc, composer), null, 0L,
                        composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 3 draws a refresh icon. It is the only branch that takes its vector from
            // SharedUtils.getRefreshIcon; indexes 2, 16, 23 and the else branch use IconVectors,
            // and index 4 builds its own.
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1602272723, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$ExcludedAppsScreenKt.lambda-3.<anonymous> (ExcludedAppsScreen.kt:67)"
                        )
                    }
                    IconComposables.Icon(
                        SharedUtils.getRefreshIcon(), l_2.r0(R.string.refresh_button_desc, composer), null,
                        0L, composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 4 draws an icon whose vector is assembled on first use and then read back from
            // IconCache.restoreFromTrash on later runs.
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1677332756, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$ExcludedAppsScreenKt.lambda-4.<anonymous> (ExcludedAppsScreen.kt:303)"
                        )
                    }
                    // The vector is built once and cached
                    var icon = IconCache.restoreFromTrash
                    // The vector is built only while the cache field is null. Once the assignment
                    // at the end of this block stores it, later runs of this branch reuse the one
                    // stored vector.
                    if (icon == null) {
                        // The builder gets the name Filled.RestoreFromTrash and false as its
                        // second argument. All three subpaths below go into the single path built
                        // from this builder.
                        val builder = VectorBuilder("Filled.RestoreFromTrash", false)
                        val fillType = VectorDefaults.defaultFillType
                        // Every subpath shares this one solid black brush, because addPath
                        // receives a single fill for the whole node list.
                        val fill = SolidBrush(Colors.black)
                        val path = VectorPathBuilder()
                        // First subpath, traced: start at (19,4), go left 3.5 to (15.5,4), to
                        // (14.5,3), left 5 to (9.5,3), to (8.5,4), to (5,4), down 2 to (5,6),
                        // right 14 to (19,6), then close. The result is a 14 by 2 band with a
                        // raised middle between x 8.5 and 15.5.
                        path.moveTo(19.0f, 4.0f)
                        path.horizontalLineToRelative(-3.5f)
                        path.lineToRelative(-1.0f, -1.0f)
                        path.horizontalLineToRelative(-5.0f)
                        path.lineToRelative(-1.0f, 1.0f)
                        path.lineTo(5.0f, 4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.close()
                        // Second subpath: from (6,7) down to (6,19), a relative curve ending at
                        // (8,21), right to (16,21), a curve ending at (18,19), then up to (18,7)
                        // and back to (6,7). The two curves round the lower corners over 2 units
                        // each.
                        path.moveTo(6.0f, 7.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(18.0f, 7.0f)
                        path.lineTo(6.0f, 7.0f)
                        path.close()
                        // Third subpath: from (14,14) down to (14,18), left to (10,18), up to
                        // (10,14), out to (8,14), diagonally to a tip at (12,10), down to (16,14),
                        // then left 2 back to (14,14). This traces an upward arrow that lies
                        // inside the outline of the second subpath.
                        path.moveTo(14.0f, 14.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.lineTo(8.0f, 14.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.close()
                        // path.nodes holds the commands in the order issued above. Each close ends
                        // one outline and each moveTo starts the next, so moving a segment across
                        // those boundaries changes which outline it belongs to.
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        // The vector is cached before it is drawn, so the next composition skips
                        // the construction above even if drawing this time does not finish.
                        IconCache.restoreFromTrash = icon
                    }
                    // The vector is drawn with restore_app_desc as its description, using the same
                    // trailing arguments as the other icon branches.
                    IconComposables.Icon(
                        icon, l_2.r0(R.string.restore_app_desc, composer), null, 0L, composer, 0,
                        12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 5 shows the goals and rewards title. It passes an explicit black color, a size
            // from packIntAsUnit(18) and FontWeights.titleWeight, and it uses 200064 where
            // branches without these values pass 0 or 3072.
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1455041512, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-1.<anonymous> (GoalRewardPunishmentScreen.kt:48)"
                        )
                    }
                    val text = l_2.r0(R.string.goals_rewards_title, composer)
                    // The size is recomputed on every run by OffTimeComposeUtils.packIntAsUnit
                    // from the plain integer 18; nothing is cached here.
                    val fontSize = OffTimeComposeUtils.packIntAsUnit(18)
                    val fontWeight = FontWeights.titleWeight
                    TextComposables.Text(
                        text, null, Colors.black, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 6 shows the unit label at size packIntAsUnit(16). Indexes 12 and 19 make
            // exactly the same call with the same resource.
            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1945391454, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-10.<anonymous> (GoalRewardPunishmentScreen.kt:550)"
                        )
                    }
                    // Indexes 6, 11, 12, 18, 19 and 25 pass 1 as the fourteenth argument and 3072,
                    // 3456 and 118774 as the trailing integers. The other size-16 labels pass 0
                    // there and end with 3072, 0 and 131062, so keep each group's values together
                    // when editing.
                    TextComposables.Text(
                        l_2.r0(R.string.unit, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 7 shows the below-target label. Indexes 7, 8, 9, 10, 13, 14, 15, 17, 20, 21
            // and 22 all share this size-16 argument shape and differ only in the string resource.
            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1838467944, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-11.<anonymous> (GoalRewardPunishmentScreen.kt:594)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.less_than_target, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 8 is the above-target counterpart of index 7, with identical arguments apart
            // from the resource id.
            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1110731023, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-12.<anonymous> (GoalRewardPunishmentScreen.kt:601)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.more_than_target, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 9 shows the reward content label, and index 10 follows with the matching
            // placeholder resource.
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1194445796, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-13.<anonymous> (GoalRewardPunishmentScreen.kt:615)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.reward_content, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 10 shows the reward content placeholder text, paired with index 9.
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1679082627, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-14.<anonymous> (GoalRewardPunishmentScreen.kt:616)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.reward_content_placeholder, composer), null, 0L,
                        OffTimeComposeUtils.packIntAsUnit(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 11 shows the quantity label, making the same call as indexes 18 and 25.
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -906740828, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-15.<anonymous> (GoalRewardPunishmentScreen.kt:639)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.quantity, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 12 repeats index 6 exactly, including the unit resource id.
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1353181723, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-16.<anonymous> (GoalRewardPunishmentScreen.kt:656)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.unit, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 13 shows the unit placeholder, and index 20 repeats it.
            13 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1924411066, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-17.<anonymous> (GoalRewardPunishmentScreen.kt:663)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.unit_placeholder, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 14 shows the frequency unit label, and index 21 repeats it.
            14 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1098328534, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-18.<anonymous> (GoalRewardPunishmentScreen.kt:698)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.frequency_unit, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 15 shows the punishment action label, and index 17 renders its placeholder.
            15 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            817728667, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-19.<anonymous> (GoalRewardPunishmentScreen.kt:754)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.punishment_action, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 16 draws the same back arrow as index 2, but described by the action_back
            // resource.
            16 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -800692311, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-2.<anonymous> (GoalRewardPunishmentScreen.kt:57)"
                        )
                    }
                    IconComposables.Icon(
                        IconVectors.getArrowBack(), l_2.r0(R.string.action_back, composer), null, 0L,
                        composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 17 shows the punishment action placeholder, paired with index 15.
            17 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1597712006, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-20.<anonymous> (GoalRewardPunishmentScreen.kt:755)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.punishment_action_placeholder, composer), null, 0L,
                        OffTimeComposeUtils.packIntAsUnit(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 18 shows the quantity label, identical to index 11.
            18 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -730412571, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-21.<anonymous> (GoalRewardPunishmentScreen.kt:778)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.quantity, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 19 shows the unit label, identical to indexes 6 and 12.
            19 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1529509980, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-22.<anonymous> (GoalRewardPunishmentScreen.kt:795)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.unit, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 20 shows the unit placeholder, identical to index 13.
            20 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2100739323, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-23.<anonymous> (GoalRewardPunishmentScreen.kt:802)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.unit_placeholder, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 21 shows the frequency unit label, identical to index 14.
            21 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1274656791, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-24.<anonymous> (GoalRewardPunishmentScreen.kt:837)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.frequency_unit, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 22 shows the default category label at size 16, with the common size-16
            // argument shape.
            22 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -237420884, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-3.<anonymous> (GoalRewardPunishmentScreen.kt:210)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.default_category, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 23 draws the edit icon from IconVectors.getEditIcon, described by the
            // action_edit resource.
            23 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            874620226, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-4.<anonymous> (GoalRewardPunishmentScreen.kt:237)"
                        )
                    }
                    IconComposables.Icon(
                        IconVectors.getEditIcon(), l_2.r0(R.string.action_edit, composer), null, 0L,
                        composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 24 shows the edit goal text with no size, color or weight given, like index 1.
            24 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1366161133, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-8.<anonymous> (GoalRewardPunishmentScreen.kt:502)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.edit_goal, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 25 is the third copy of the quantity label call, alongside indexes 11 and 18.
            25 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            294493384, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$GoalRewardPunishmentScreenKt.lambda-9.<anonymous> (GoalRewardPunishmentScreen.kt:518)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.quantity, composer), null, 0L, OffTimeComposeUtils.packIntAsUnit(16), null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 26 shows the today stats label. Its size is packIntAsUnit(14) passed through
            // ScalingFactorUtils.scaleTextSize together with the composer, so the scaled size is
            // computed during composition on every run, and it uses FontWeights.labelWeight.
            26 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -556968806, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-2.<anonymous> (HomeScreen.kt:477)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.home_today_stats, composer), null, 0L,
                        ScalingFactorUtils.scaleTextSize(OffTimeComposeUtils.packIntAsUnit(14), composer), null,
                        FontWeights.labelWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 27 makes the same scaled size-14, labelWeight call as index 26, with the
            // 24-hour details resource.
            27 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1252250095, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:494)"
                        )
                    }
                    TextComposables.Text(
                        l_2.r0(R.string.home_24h_details, composer), null, 0L,
                        ScalingFactorUtils.scaleTextSize(OffTimeComposeUtils.packIntAsUnit(14), composer), null,
                        FontWeights.labelWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 28 hands the same composer and flags to HomeScreenHeader. The skip test and
            // tracing for this index happen inside that method, not here.
            28 -> {
                HomeScreenHeader(composer, changed)
            }

            else -> {
                // Index 29 and every value not matched above land here and draw the getArrowBack
                // vector with the back_button resource as its description.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1475074573, changed, -1,
                            "com.oblatia.app.ui.screens.ComposableSingletons\$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:108)"
                        )
                    }
                    IconComposables.Icon(
                        IconVectors.getArrowBack(), l_2.r0(R.string.back_button, composer), null, 0L,
                        composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    // Row node holding a chart emoji and the yesterday detail title
    private fun HomeScreenHeader(composer: Composer, changed: Int) {
        // This is the same skip test as in invoke's branches. It is repeated here because index 28
        // delegates without running it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -155332116, changed, -1,
                    "com.oblatia.app.ui.screens.ComposableSingletons\$HomeScreenKt.lambda-5.<anonymous> (HomeScreen.kt:518)"
                )
            }
            // The children are arranged by a measure policy built from spacedBy(12) and centered
            // vertical alignment. The 54 passed along with them goes to rowMeasurePolicy
            // unchanged.
            val verticalAlignment = Alignments.centerVertically
            val arrangement = Arrangements.spacedBy(12)
            val modifier = BaseModifier.instance
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
            // The compound key hash and the current composition local map are captured before the
            // node is started, so both describe this call site's position in the composition.
            val keyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            // The modifier, here the plain BaseModifier.instance, is materialized against the
            // composer before the node opens.
            val materializedModifier = OffTimeComposeUtils.materializeModifier(composer, modifier)
            val constructor = ComposeNodeFactories.constructor
            // If the composer's applier fails this type check, control passes to invalidApplier
            // before any node is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // startReusableNode opens the node group that endNode closes after both texts.
            // Everything emitted in between becomes a child of this node.
            composer.startReusableNode()
            // On first composition (inserting) a new node is made from
            // ComposeNodeFactories.constructor; on recomposition the existing node is reused
            // through useNode.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater applies each setter to the current node. Measure policy, locals, key
            // hash and modifier are all set before the first child is emitted.
            val updater = Updater<UiNode>(composer)
            updater.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeNodeFactories.setCompositionLocals)
            val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value differs
            // from keyHash, as compared by SharedUtils.isEqual. An unchanged position therefore
            // skips the write.
            if (composer.inserting || !SharedUtils.isEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeNodeFactories.setModifier)
            // The first child is a string literal written inline rather than taken from a
            // resource, sized with packIntAsUnit(24) and passing 0L for color.
            TextComposables.Text(
                "\ud83d\udcca", null, 0L, OffTimeComposeUtils.packIntAsUnit(24), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131062
            )
            // The second child's text, size 22 and titleWeight are prepared before the color
            // scheme is read inside a nested trace section.
            val title = l_2.r0(R.string.yesterday_detail_title, composer)
            val titleSize = OffTimeComposeUtils.packIntAsUnit(22)
            val titleWeight = FontWeights.titleWeight
            if (isTraceInProgress()) {
                traceEventStart(
                    -561618718, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                )
            }
            val colorScheme = composer.consume(ColorSchemeLocals.LocalColorScheme)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The title is colored with colorScheme.primary from the composition local, so its
            // color follows the enclosing scheme while the first child's color does not.
            TextComposables.Text(
                title, null, colorScheme.primary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199680, 0, 131026
            )
            // Closes the node opened by startReusableNode. This call must come after both Text
            // calls, so they stay children, and before the outer trace end.
            composer.endNode()
            // Closes the section opened at the start of this method, after the nested color scheme
            // section has already ended.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Holds one shared instance for each index from 0 to 29. Callers read these fields instead of
     * constructing ScreenLambda, so each block keeps a single object identity across compositions.
     */
    companion object {
        // Cached Lambda instances
        @JvmField val Lambda0 = ScreenLambda(0)
        @JvmField val Lambda1 = ScreenLambda(1)
        @JvmField val Lambda2 = ScreenLambda(2)
        @JvmField val Lambda3 = ScreenLambda(3)
        /**
         * Lambda4's first run is the one that also fills IconCache.restoreFromTrash, unless the
         * cache was already set.
         */
        @JvmField val Lambda4 = ScreenLambda(4)
        @JvmField val Lambda5 = ScreenLambda(5)
        @JvmField val Lambda6 = ScreenLambda(6)
        @JvmField val Lambda7 = ScreenLambda(7)
        @JvmField val Lambda8 = ScreenLambda(8)
        @JvmField val Lambda9 = ScreenLambda(9)
        @JvmField val Lambda10 = ScreenLambda(10)
        @JvmField val Lambda11 = ScreenLambda(11)
        @JvmField val Lambda12 = ScreenLambda(12)
        @JvmField val Lambda13 = ScreenLambda(13)
        @JvmField val Lambda14 = ScreenLambda(14)
        @JvmField val Lambda15 = ScreenLambda(15)
        @JvmField val Lambda16 = ScreenLambda(16)
        @JvmField val Lambda17 = ScreenLambda(17)
        @JvmField val Lambda18 = ScreenLambda(18)
        @JvmField val Lambda19 = ScreenLambda(19)
        @JvmField val Lambda20 = ScreenLambda(20)
        @JvmField val Lambda21 = ScreenLambda(21)
        @JvmField val Lambda22 = ScreenLambda(22)
        @JvmField val Lambda23 = ScreenLambda(23)
        @JvmField val Lambda24 = ScreenLambda(24)
        @JvmField val Lambda25 = ScreenLambda(25)
        @JvmField val Lambda26 = ScreenLambda(26)
        @JvmField val Lambda27 = ScreenLambda(27)
        /**
         * Lambda28 renders through HomeScreenHeader instead of an inline branch.
         */
        @JvmField val Lambda28 = ScreenLambda(28)
        /**
         * Lambda29 has no branch of its own in invoke, so it runs the else branch.
         */
        @JvmField val Lambda29 = ScreenLambda(29)
    }
}
