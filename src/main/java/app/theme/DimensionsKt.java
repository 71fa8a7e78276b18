/*
 * Picks a set of responsive layout dimensions for the current screen inside a Compose composition.
 * It reads the screen width in dp from the Android configuration to choose a width bucket, and the
 * display density to choose a density bucket. The two buckets then select one hard-coded
 * ResponsiveDimensions construction. getLocalResponsiveDimensions only wraps
 * getResponsiveDimensions, and both must run during composition with the active Composer. Every
 * replaceable group they open is closed before return, and trace events are emitted only while a
 * trace is in progress.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import app.ui.screens.ComposeUtils;

public abstract class DimensionsKt {
    static {
        CompositionLocalKt.staticCompositionLocalOf(() -> null);
    }

    /**
     * Runs getResponsiveDimensions inside its own replaceable group and trace span. Nothing is
     * cached, so every call recomputes the buckets from the current configuration and density and
     * builds a new ResponsiveDimensions.
     */
    public static final ResponsiveDimensions getLocalResponsiveDimensions(Composer $composer) {
        $composer.startReplaceableGroup(1771668796);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1771668796, 0, -1, "com.example.app.ui.theme.<get-LocalResponsiveDimensions> (Dimensions.kt:706)");
        }
        ResponsiveDimensions value = getResponsiveDimensions($composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at entry; start and end calls must stay balanced or the
        // composer's slot table gets out of step.
        $composer.endReplaceableGroup();
        return value;
    }

    /**
     * Computes the dimensions in three phases, each in a nested replaceable group: classify the
     * width, classify the density, then build the object for that pair. The nested groups are
     * opened and closed in strict order inside the outer group, which closes just before the
     * return.
     */
    public static final ResponsiveDimensions getResponsiveDimensions(Composer $composer) {
        ResponsiveDimensions dimensions;
        // Outer group for the whole computation, ended at the bottom after the switch; the two
        // inner groups below must each be closed before the next one opens.
        $composer.startReplaceableGroup(-483469720);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-483469720, 0, -1, "com.example.app.ui.theme.getResponsiveDimensions (Dimensions.kt:298)");
        }
        $composer.startReplaceableGroup(-1178542400);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1178542400, 0, -1, "com.example.app.ui.theme.getScreenSize (Dimensions.kt:267)");
        }
        // Width breakpoints in dp: below 600 is small, below 840 is medium, otherwise large
        float screenWidthDp = $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
        // screenWidthDp is an integer, so the comparison is exact; for example 600 is Medium and
        // 599 is Small, and a width of 700 also falls in Medium.
        ScreenSize screenSize = Float.compare(screenWidthDp, 600) < 0 ? ScreenSize.Small : Float.compare(screenWidthDp, 840) < 0 ? ScreenSize.Medium : ScreenSize.Large;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-632019900);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632019900, 0, -1, "com.example.app.ui.theme.getScreenDensity (Dimensions.kt:282)");
        }
        // LocalDensity gives pixels per dp; for example 2.625 fails the 1.5 and 2.0 tests, passes
        // density < 3.0f and lands in High.
        float density = $composer.consume(CompositionLocalsKt.getLocalDensity()).getDensity();
        // Thresholds are half-open and checked from low to high, so exactly 2.0 is High and
        // anything at or above 4.0 is XXHigh.
        ScreenDensity screenDensity = density < 1.5f ? ScreenDensity.Low : density < 2.0f ? ScreenDensity.Medium : density < 3.0f ? ScreenDensity.High : density < 4.0f ? ScreenDensity.XHigh : ScreenDensity.XXHigh;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        // Each density bucket picks a scale factor for the dp values and its own text sizes
        switch (screenSize.ordinal()) {
            case 0: {
                float densityMultiplier;
                long textSize4;
                long textSize5;
                long textSize6;
                // In this branch the multiplier drops by 0.1 and each density-dependent text size
                // by 1 sp per density step, from 1.2 at ordinal 0 to 0.8 at ordinal 4.
                switch (screenDensity.ordinal()) {
                    case 0:
                        densityMultiplier = 1.2f;
                        textSize4 = ComposeUtils.sp(20);
                        textSize5 = ComposeUtils.sp(24);
                        textSize6 = ComposeUtils.sp(28);
                        break;
                    case 1:
                        densityMultiplier = 1.1f;
                        textSize4 = ComposeUtils.sp(19);
                        textSize5 = ComposeUtils.sp(23);
                        textSize6 = ComposeUtils.sp(27);
                        break;
                    case 2:
                        densityMultiplier = 1.0f;
                        textSize4 = ComposeUtils.sp(18);
                        textSize5 = ComposeUtils.sp(22);
                        textSize6 = ComposeUtils.sp(26);
                        break;
                    case 3:
                        densityMultiplier = 0.9f;
                        textSize4 = ComposeUtils.sp(17);
                        textSize5 = ComposeUtils.sp(21);
                        textSize6 = ComposeUtils.sp(25);
                        break;
                    case 4:
                        densityMultiplier = 0.8f;
                        textSize4 = ComposeUtils.sp(16);
                        textSize5 = ComposeUtils.sp(20);
                        textSize6 = ComposeUtils.sp(24);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Arguments are positional; the dp-style values are base numbers times the
                // multiplier, while the sp values and the trailing literals from 95 on are passed
                // unscaled. For example at ordinal 4 the fifth argument is 16 * 0.8 = 12.8, and at
                // ordinal 2 it stays 16.
                dimensions = new ResponsiveDimensions(2 * densityMultiplier, 5 * densityMultiplier, 8 * densityMultiplier, 12 * densityMultiplier, 16 * densityMultiplier, 11 * densityMultiplier, 12 * densityMultiplier, 16 * densityMultiplier, 20 * densityMultiplier, 16 * densityMultiplier, 20 * densityMultiplier, 32 * densityMultiplier, 43 * densityMultiplier, 2 * densityMultiplier, 8 * densityMultiplier, 140 * densityMultiplier, 180 * densityMultiplier, 120 * densityMultiplier, ComposeUtils.sp(12), ComposeUtils.sp(12), ComposeUtils.sp(16), textSize4, textSize5, textSize6, 1 * densityMultiplier, 2 * densityMultiplier, 3 * densityMultiplier, ComposeUtils.sp(18), ComposeUtils.sp(16), ComposeUtils.sp(18), 6 * densityMultiplier, 28 * densityMultiplier, 12 * densityMultiplier, 7 * densityMultiplier, 18 * densityMultiplier, 16 * densityMultiplier, 2 * densityMultiplier, 0.5f * densityMultiplier, 240 * densityMultiplier, 160 * densityMultiplier, 45 * densityMultiplier, 95, 8.0f, 4.0f, 16.0f, 8.0f, 16.0f, 5.0f, 5.0f, 0.5f, 2.0f, 1.0f);
                break;
            }
            case 1: {
                float densityMultiplier2;
                long textSize3;
                long textSize4;
                long textSize5;
                long textSize6;
                // Same pattern with one more density-dependent text size, and multipliers running
                // from 1.3 down to 0.9; ordinals 3 and 4 both give textSize3 16 sp.
                switch (screenDensity.ordinal()) {
                    case 0:
                        densityMultiplier2 = 1.3f;
                        textSize3 = ComposeUtils.sp(19);
                        textSize4 = ComposeUtils.sp(22);
                        textSize5 = ComposeUtils.sp(26);
                        textSize6 = ComposeUtils.sp(30);
                        break;
                    case 1:
                        densityMultiplier2 = 1.2f;
                        textSize3 = ComposeUtils.sp(18);
                        textSize4 = ComposeUtils.sp(21);
                        textSize5 = ComposeUtils.sp(25);
                        textSize6 = ComposeUtils.sp(29);
                        break;
                    case 2:
                        densityMultiplier2 = 1.1f;
                        textSize3 = ComposeUtils.sp(17);
                        textSize4 = ComposeUtils.sp(20);
                        textSize5 = ComposeUtils.sp(24);
                        textSize6 = ComposeUtils.sp(28);
                        break;
                    case 3:
                        densityMultiplier2 = 1.0f;
                        textSize3 = ComposeUtils.sp(16);
                        textSize4 = ComposeUtils.sp(19);
                        textSize5 = ComposeUtils.sp(23);
                        textSize6 = ComposeUtils.sp(27);
                        break;
                    case 4:
                        densityMultiplier2 = 0.9f;
                        textSize3 = ComposeUtils.sp(16);
                        textSize4 = ComposeUtils.sp(18);
                        textSize5 = ComposeUtils.sp(22);
                        textSize6 = ComposeUtils.sp(26);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Base values are larger than in the ordinal 0 branch, for example the fifth
                // argument is 24 * multiplier, so 31.2 at ordinal 0. The slot that branch fills
                // with a fixed sp(16) takes textSize3 here, and the trailing literals differ in
                // two places (2.5f and 5.0f instead of 4.0f and 8.0f).
                dimensions = new ResponsiveDimensions(3 * densityMultiplier2, 6 * densityMultiplier2, 12 * densityMultiplier2, 18 * densityMultiplier2, 24 * densityMultiplier2, 12 * densityMultiplier2, 16 * densityMultiplier2, 20 * densityMultiplier2, 24 * densityMultiplier2, 16 * densityMultiplier2, 20 * densityMultiplier2, 36 * densityMultiplier2, 43 * densityMultiplier2, 4 * densityMultiplier2, 12 * densityMultiplier2, 160 * densityMultiplier2, 200 * densityMultiplier2, 140 * densityMultiplier2, ComposeUtils.sp(12), ComposeUtils.sp(12), textSize3, textSize4, textSize5, textSize6, 1 * densityMultiplier2, 2 * densityMultiplier2, 4 * densityMultiplier2, ComposeUtils.sp(16), ComposeUtils.sp(16), ComposeUtils.sp(18), 6 * densityMultiplier2, 32 * densityMultiplier2, 10 * densityMultiplier2, 7 * densityMultiplier2, 20 * densityMultiplier2, 20 * densityMultiplier2, 2 * densityMultiplier2, 0.5f * densityMultiplier2, 240 * densityMultiplier2, 160 * densityMultiplier2, 45 * densityMultiplier2, 95, 8.0f, 2.5f, 16.0f, 5.0f, 16.0f, 5.0f, 5.0f, 0.5f, 2.0f, 1.0f);
                break;
            }
            case 2: {
                float densityMultiplier3;
                long textSize2;
                long textSize3;
                long textSize4;
                long textSize5;
                long textSize6;
                // Multipliers run from 1.4 down to 1.0 and five text sizes depend on density;
                // ordinals 3 and 4 repeat 16 sp for textSize2, and ordinal 4 also does so for
                // textSize3.
                switch (screenDensity.ordinal()) {
                    case 0:
                        densityMultiplier3 = 1.4f;
                        textSize2 = ComposeUtils.sp(18);
                        textSize3 = ComposeUtils.sp(20);
                        textSize4 = ComposeUtils.sp(24);
                        textSize5 = ComposeUtils.sp(28);
                        textSize6 = ComposeUtils.sp(32);
                        break;
                    case 1:
                        densityMultiplier3 = 1.3f;
                        textSize2 = ComposeUtils.sp(17);
                        textSize3 = ComposeUtils.sp(19);
                        textSize4 = ComposeUtils.sp(23);
                        textSize5 = ComposeUtils.sp(27);
                        textSize6 = ComposeUtils.sp(31);
                        break;
                    case 2:
                        densityMultiplier3 = 1.2f;
                        textSize2 = ComposeUtils.sp(16);
                        textSize3 = ComposeUtils.sp(18);
                        textSize4 = ComposeUtils.sp(22);
                        textSize5 = ComposeUtils.sp(26);
                        textSize6 = ComposeUtils.sp(30);
                        break;
                    case 3:
                        densityMultiplier3 = 1.1f;
                        textSize2 = ComposeUtils.sp(16);
                        textSize3 = ComposeUtils.sp(17);
                        textSize4 = ComposeUtils.sp(21);
                        textSize5 = ComposeUtils.sp(25);
                        textSize6 = ComposeUtils.sp(29);
                        break;
                    case 4:
                        densityMultiplier3 = 1.0f;
                        textSize2 = ComposeUtils.sp(16);
                        textSize3 = ComposeUtils.sp(16);
                        textSize4 = ComposeUtils.sp(20);
                        textSize5 = ComposeUtils.sp(24);
                        textSize6 = ComposeUtils.sp(28);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Largest base values of the three builds, for example 32 * multiplier in the
                // fifth slot, giving 32 at ordinal 4 and 44.8 at ordinal 0. The first text size is
                // a fixed 16 sp, and the next five come from the density switch.
                dimensions = new ResponsiveDimensions(4 * densityMultiplier3, 8 * densityMultiplier3, 16 * densityMultiplier3, 24 * densityMultiplier3, 32 * densityMultiplier3, 16 * densityMultiplier3, 20 * densityMultiplier3, 24 * densityMultiplier3, 32 * densityMultiplier3, 24 * densityMultiplier3, 32 * densityMultiplier3, 40 * densityMultiplier3, 56 * densityMultiplier3, 6 * densityMultiplier3, 16 * densityMultiplier3, 200 * densityMultiplier3, 240 * densityMultiplier3, 180 * densityMultiplier3, ComposeUtils.sp(16), textSize2, textSize3, textSize4, textSize5, textSize6, 1 * densityMultiplier3, 3 * densityMultiplier3, 5 * densityMultiplier3, ComposeUtils.sp(18), ComposeUtils.sp(16), ComposeUtils.sp(18), 6 * densityMultiplier3, 36 * densityMultiplier3, 16 * densityMultiplier3, 7 * densityMultiplier3, 24 * densityMultiplier3, 24 * densityMultiplier3, 2 * densityMultiplier3, 0.5f * densityMultiplier3, 240 * densityMultiplier3, 220 * densityMultiplier3, 45 * densityMultiplier3, 95, 8.0f, 4.0f, 16.0f, 8.0f, 16.0f, 5.0f, 5.0f, 0.5f, 2.0f, 1.0f);
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Ends the outer trace span and group opened at entry, after all three inner phases have
        // closed their own; the outer end calls are not reached when a default branch throws.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return dimensions;
    }
}
