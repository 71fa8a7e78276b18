/*
 * Renders a debug screen that reports how ScalingFactorUtils sees the current display.
 * DebugScalingFactorScreen reads metrics, scaling factors, spacing and font sizes, and derives
 * chart sizes. It then builds a one-line screen description and a multi-section detail text, and
 * passes all of these to a scaffold: the top bar gets the back callback, and
 * ScalingInfoContentLambda gets the content. InfoCard separately shows a title and summary in a
 * ContentCard. Both functions turn their changed flags into a dirty mask, skip when nothing
 * changed, and register a lambda that reruns them.
 */
package app.debug.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Modifier;
import app.compose.ComposeBridge;
import app.compose.LanguageJoins;
import app.compose.ScalingJoins;
import app.ui.chart.CardCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.oblatia.app.utils.AdaptiveChartSizes;
import com.oblatia.app.utils.AdaptiveFontSizes;
import com.oblatia.app.utils.AdaptiveSpacing;
import com.oblatia.app.utils.ScaleType;
import com.oblatia.app.utils.ScalingFactorUtils;

import java.util.Arrays;

public abstract class DebugScalingFactorScreenKt {
    /**
     * Bits 1 to 3 of changed (mask 14) describe onNavigateBack, and bit 0 of defaults means the
     * caller left it out.
     */
    public static final void DebugScalingFactorScreen(Function0 onNavigateBack, Composer composer, final int changed, final int defaults) {
        int dirty;
        Function0 navigateBack;
        String sizeLabel;
        String densityLabel;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1009220815);
        // An omitted argument is ORed with 6, so it can skip like an unchanged one: changed 0
        // gives dirty 6, and 6 & 11 = 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            navigateBack = onNavigateBack;
        } else if ((changed & 14) == 0) {
            navigateBack = onNavigateBack;
            dirty = (composerStartRestartGroup.changedInstance(onNavigateBack) ? 4 : 2) | changed;
        } else {
            navigateBack = onNavigateBack;
            dirty = changed;
        }
        // The body runs unless the parameter is unchanged (2), bit 0 is clear and the composer is
        // skipping.
        if ((dirty & 11) != 2 || !composerStartRestartGroup.getSkipping()) {
            // The default NoOpActionA is filled in only on this path, and the restart lambda
            // forwards defaults so a rerun applies it again.
            if ((defaults & 1) != 0) {
                navigateBack = NoOpActionA.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1009220815, dirty, -1, "com.oblatia.app.ui.debug.DebugScalingFactorScreen (DebugScalingFactorScreen.kt:25)");
            }
            // These values go to the content lambda, while the description and detail blocks below
            // fetch their own metrics and factors.
            ScalingFactorUtils.ScreenMetrics screenMetrics = ScalingFactorUtils.getScreenMetrics(composerStartRestartGroup, 6);
            ScalingFactorUtils.ScalingFactors scalingFactors = ScalingFactorUtils.getScalingFactors(composerStartRestartGroup, 6);
            AdaptiveSpacing adaptiveSpacing = ScalingFactorUtils.getAdaptiveSpacing(composerStartRestartGroup);
            AdaptiveFontSizes adaptiveFontSizes = ScalingFactorUtils.getAdaptiveFontSizes(composerStartRestartGroup);
            // Base sizes 250, 280 and 260 each go through getAdaptiveSize with ScaleType.CHART and
            // are packed into AdaptiveChartSizes in that order.
            composerStartRestartGroup.startReplaceableGroup(1061775351);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1061775351, 3072, -1, "com.oblatia.app.utils.ScalingFactorUtils.getAdaptiveChartSizes (ScalingFactorUtils.kt:243)");
            }
            AdaptiveChartSizes adaptiveChartSizes = new AdaptiveChartSizes(ScalingFactorUtils.getAdaptiveSize(250.0f, ScaleType.CHART, composerStartRestartGroup, 432, 0), ScalingFactorUtils.getAdaptiveSize(280.0f, ScaleType.CHART, composerStartRestartGroup, 432, 0), ScalingFactorUtils.getAdaptiveSize(260.0f, ScaleType.CHART, composerStartRestartGroup, 432, 0));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Short description: size class, density class, size in dp, diagonal and global scale
            composerStartRestartGroup.startReplaceableGroup(-1356104538);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1356104538, 6, -1, "com.oblatia.app.utils.ScalingFactorUtils.getScreenTypeDescription (ScalingFactorUtils.kt:283)");
            }
            ScalingFactorUtils.ScreenMetrics descriptionMetrics = ScalingFactorUtils.getScreenMetrics(composerStartRestartGroup, 6);
            ScalingFactorUtils.ScalingFactors descriptionFactors = ScalingFactorUtils.getScalingFactors(composerStartRestartGroup, 6);
            // Both nested groups around the size check close before the branch, so either path
            // starts at the same group depth.
            composerStartRestartGroup.startReplaceableGroup(2121403888);
            composerStartRestartGroup.startReplaceableGroup(260625746);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(260625746, 6, -1, "com.oblatia.app.utils.ScalingFactorUtils.isSmallScreen (ScalingFactorUtils.kt:256)");
            }
            ScalingFactorUtils.ScreenMetrics smallCheckMetrics = ScalingFactorUtils.getScreenMetrics(composerStartRestartGroup, 6);
            // Both comparisons are strict: 360×600 is small because of its height, but 360×640 is
            // not.
            boolean isSmall = smallCheckMetrics.widthDp < 360.0f || smallCheckMetrics.heightDp < 640.0f;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Only the non-small branch opens the large-check groups, and their distinct keys let
            // the composer tell the two shapes apart.
            if (isSmall) {
                sizeLabel = "\u5c0f\u5c4f";
            } else {
                composerStartRestartGroup.startReplaceableGroup(2121403924);
                composerStartRestartGroup.startReplaceableGroup(-777720930);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-777720930, 6, -1, "com.oblatia.app.utils.ScalingFactorUtils.isLargeScreen (ScalingFactorUtils.kt:265)");
                }
                ScalingFactorUtils.ScreenMetrics largeCheckMetrics = ScalingFactorUtils.getScreenMetrics(composerStartRestartGroup, 6);
                // Width over 480 dp or height over 920 dp counts as large, so 411×891 falls to the
                // middle label.
                boolean isLarge = largeCheckMetrics.widthDp > 480.0f || largeCheckMetrics.heightDp > 920.0f;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composerStartRestartGroup.endReplaceableGroup();
                composerStartRestartGroup.endReplaceableGroup();
                sizeLabel = isLarge ? "\u5927\u5c4f" : "\u4e2d\u5c4f";
            }
            float density = descriptionMetrics.density;
            // Density bands are tested from the top down with inclusive lower bounds of 4, 3, 2
            // and 1.5. A density of 2.75 lands in the band starting at 2, and exactly 3.0 lands in
            // the band starting at 3.
            if (density >= 4.0f) {
                densityLabel = "\u8d85\u9ad8\u5bc6\u5ea6";
            } else if (density >= 3.0f) {
                densityLabel = "\u9ad8\u5bc6\u5ea6";
            } else if (density >= 2.0f) {
                densityLabel = "\u4e2d\u5bc6\u5ea6";
            } else {
                densityLabel = density >= 1.5f ? "\u4e2d\u4f4e\u5bc6\u5ea6" : "\u4f4e\u5bc6\u5ea6";
            }
            // The int casts truncate rather than round, so 411.9 dp prints as 411. String.format
            // uses the default locale, so the decimal separator can vary between devices.
            String screenDescription = sizeLabel + densityLabel + "(" + ((int) descriptionMetrics.widthDp) + "×" + ((int) descriptionMetrics.heightDp) + "dp, " + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(descriptionMetrics.diagonalDp)}, 1)) + "dp对角线, 缩放" + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(descriptionFactors.globalScale)}, 1)) + ")";
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.startReplaceableGroup(2144425237);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144425237, 6, -1, "com.oblatia.app.utils.ScalingFactorUtils.getDetailedScalingInfo (ScalingFactorUtils.kt:308)");
            }
            // Metrics and factors are read a third time here. The text has three sections: display
            // metrics, the six scaling factors, and a comparison with a fixed baseline.
            ScalingFactorUtils.ScreenMetrics detailMetrics = ScalingFactorUtils.getScreenMetrics(composerStartRestartGroup, 6);
            ScalingFactorUtils.ScalingFactors detailFactors = ScalingFactorUtils.getScalingFactors(composerStartRestartGroup, 6);
            StringBuilder sb = new StringBuilder("=== 屏幕适配信息 ===\n屏幕尺寸: " + ((int) detailMetrics.widthDp) + " × " + ((int) detailMetrics.heightDp) + " dp\n物理尺寸: " + detailMetrics.widthPx + " × " + detailMetrics.heightPx + " px\n屏幕密度: " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(detailMetrics.density)}, 1)) + '\n');
            sb.append("对角线长度: " + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(detailMetrics.diagonalDp)}, 1)) + " dp\n");
            sb.append("宽高比: " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(detailMetrics.aspectRatio)}, 1)));
            sb.append("\n\n=== 缩放因子 ===\n");
            sb.append("全局缩放: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.globalScale)}, 1)) + '\n');
            sb.append("字体缩放: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.fontScale)}, 1)) + '\n');
            sb.append("间距缩放: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.spacingScale)}, 1)) + '\n');
            sb.append("图标缩放: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.iconScale)}, 1)) + '\n');
            sb.append("图表缩放: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.chartScale)}, 1)) + '\n');
            sb.append("密度调整: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailFactors.densityAdjustment)}, 1)));
            sb.append("\n\n=== 基准对比 ===\n");
            sb.append("基准对角线: 935.0 dp (6.2寸)\n");
            sb.append("当前对角线: " + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(detailMetrics.diagonalDp)}, 1)) + " dp\n");
            // The ratio is the current diagonal over the 935 dp baseline printed above, so a 981.2
            // dp diagonal gives 1.049.
            sb.append("尺寸比例: " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(detailMetrics.diagonalDp / 935.0f)}, 1)) + '\n');
            String detailedInfo = sb.toString();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Both slots receive tracked composable lambdas: the top bar is built from
            // navigateBack, and the content captures every value computed above.
            LanguageJoins.scaffold(ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1373117451, true, ScalingJoins.topBar(navigateBack)), ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1608338496, true, new ScalingInfoContentLambda(screenDescription, detailedInfo, screenMetrics, scalingFactors, adaptiveSpacing, adaptiveFontSizes, adaptiveChartSizes)), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null scope means the composer needs no way to restart this call, so no rerun lambda is
        // registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The rerun captures the resolved callback and sets bit 0 of changed before
            // updateChangedFlags. If that bit reaches the skip test, it makes the body run.
            final Function0 back = navigateBack;
            scopeUpdateScopeEndRestartGroup.updateScope((c, i) -> { DebugScalingFactorScreen(back, c, ComposeBridge.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * The title uses mask 14 and the summary uses mask 112. Unknown states are settled by
     * comparing with the stored values, which gives 4 or 2 for the title and 32 or 16 for the
     * summary.
     */
    public static final void InfoCard(final String title, final String summary, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(1610534862);
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(summary) ? 32 : 16;
        }
        // 91 keeps bits 0, 1, 3, 4 and 6, and 18 is 2 + 16, so skipping needs both values
        // unchanged and bit 0 clear.
        if ((dirty & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1610534862, dirty, -1, "com.oblatia.app.ui.debug.InfoCard (DebugScalingFactorScreen.kt:191)");
            }
            // The card fills the available width and takes cardColors built from the theme's
            // surfaceVariant. InfoCardContent draws the title and summary inside it.
            Modifier modifier = LanguageJoins.fillMaxWidth();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            ColorScheme colorScheme = ComposeBridge.colorScheme(composerStartRestartGroup);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            CardCompose.ContentCard(modifier, null, LanguageJoins.cardColors(LanguageJoins.surfaceVariant(colorScheme), composerStartRestartGroup, 0), null, null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -891807168, true, new InfoCardContent(title, summary)), composerStartRestartGroup, 196614, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // InfoCard has no defaults mask, so the rerun forwards only title, summary and the
            // updated changed flags.
            scopeUpdateScopeEndRestartGroup.updateScope((c, i) -> { InfoCard(title, summary, c, ComposeBridge.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
