/*
 * Draws one category as a full-width clickable Compose card. The category name picks a style, and
 * selection decides between that style's colour with higher elevation and the theme's muted
 * colours. Sizes come from the adaptive scaling helpers. The function follows the Compose
 * convention of a changed-flags int and a defaults bitmask after the real parameters: it records
 * which inputs changed, skips its body when none did, and registers a restart lambda so it can be
 * recomposed alone.
 */
package app.ui.composables3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.debug.ui.ComposeScreensKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.compose.ChipJoins;
import app.compose.ComposeBridge;
import app.ui.chart.CardCompose;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import app.ui2.ChipUpdateScope;
import app.ui2.ClickCallbackWrapper;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.utils.AdaptiveFontSizes;
import com.oblatia.app.utils.AdaptiveSpacing;
import com.oblatia.app.utils.CategoryUtils;
import com.oblatia.app.utils.ScalingFactorUtils;

public abstract class CategoryChipKt {
    /**
     * i carries three flag bits per parameter from the caller (masks 14, 112, 896, 7168), and i2
     * has one bit per parameter left at its default (1, 2, 4, 8). Where the caller gave no flags,
     * the composer is asked whether the argument changed, recording 4/32/256/2048 if it did and
     * 2/16/128/1024 if not.
     */
    public static final void CategoryChip(AppCategoryEntity appCategoryEntity, boolean z, Function0<Unit> function0, Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Modifier modifierI;
        ComposeScreensKt.checkParameterNotNull(appCategoryEntity, "category");
        ComposeScreensKt.checkParameterNotNull(function0, "onClick");
        Composer composer2 = composer.startRestartGroup(548599731);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composer2.changed(appCategoryEntity) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(z) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composer2.changedInstance(function0) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            modifierI = modifier;
        } else if ((i & 7168) == 0) {
            modifierI = modifier;
            i3 |= composer2.changed(modifierI) ? 2048 : 1024;
        } else {
            modifierI = modifier;
        }
        // Skips only when every parameter was found unchanged and bit 0 is clear. Example:
        // 2|16|128|1024 = 1170 survives the 5851 mask intact, while a parameter marked changed, or
        // bit 0, makes the test fail.
        if ((i3 & 5851) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // No modifier passed: fall back to the empty one
            if ((i2 & 8) != 0) {
                modifierI = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(548599731, i3, -1, "com.oblatia.app.ui.components.CategoryChip (CategoryChip.kt:27)");
            }
            AdaptiveFontSizes adaptiveFontSizes = ScalingFactorUtils.getAdaptiveFontSizes(composer2);
            AdaptiveSpacing adaptiveSpacing = ScalingFactorUtils.getAdaptiveSpacing(composer2);
            Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The style is looked up by name, so categories with equal names render alike; the
            // chip shows the style's emoji field.
            CategoryUtils.CategoryStyle categoryStyle = CategoryUtils.getCategoryStyle(appCategoryEntity.getName());
            String label = categoryStyle.emoji;
            // Each colour branch sits in its own replaceable group, so when z flips between
            // recompositions the branch's composer reads replace each other instead of shifting
            // later slots.
            composer2.startReplaceableGroup(1218253398);
            long containerColor;
            if (z) {
                containerColor = categoryStyle.color;
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colorScheme = ComposeBridge.colorScheme(composer2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                containerColor = ChipJoins.mutedBackground(colorScheme);
            }
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(1218253499);
            long contentColor;
            if (z) {
                contentColor = ChipJoins.SELECTED_CONTENT;
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colorScheme = ComposeBridge.colorScheme(composer2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                contentColor = ChipJoins.mutedContent(colorScheme);
            }
            composer2.endReplaceableGroup();
            // fillMaxWidth is appended to the caller's modifier, so the caller's modifiers come
            // first in the chain.
            Modifier fillModifier = SizeKt.fillMaxWidth(modifierI, 1f);
            composer2.startReplaceableGroup(1936661871);
            // The wrapper is remembered and rebuilt only when a different onClick instance
            // arrives, so recompositions with the same callback pass the same object into the
            // modifier.
            boolean changed = composer2.changedInstance(function0);
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickCallbackWrapper(function0, 1);
                composer2.updateRememberedValue(remembered);
            }
            Function0<Unit> onClickCallback = (Function0<Unit>) remembered;
            composer2.endReplaceableGroup();
            Modifier chipModifier = ChipJoins.clickableHeightIn(fillModifier, onClickCallback, ScalingFactorUtils.getAdaptiveSize(35, null, composer2, 390, 2));
            CardColors buttonColors = ChipJoins.colors(containerColor, composer2, 0);
            float elevationDp;
            // Selected chips get adaptive elevation 4 and others get 2; each branch has its own
            // group because the same call appears in both.
            if (z) {
                composer2.startReplaceableGroup(1218253987);
                elevationDp = ScalingFactorUtils.getAdaptiveSize(4, null, composer2, 390, 2);
                composer2.endReplaceableGroup();
            } else {
                composer2.startReplaceableGroup(1218254056);
                elevationDp = ScalingFactorUtils.getAdaptiveSize(2, null, composer2, 390, 2);
                composer2.endReplaceableGroup();
            }
            CardElevation cardElevation = ChipJoins.elevation(elevationDp, composer2, 0);
            // The content lambda receives every styling value plus the entity and the selection
            // flag; the corner radius comes from adaptive size 8.
            CardCompose.Card(chipModifier, ChipJoins.roundedShape(ScalingFactorUtils.getAdaptiveSize(8, null, composer2, 390, 2)), buttonColors, cardElevation, null, ComposableLambdaKt.composableLambda(composer2, -1179843803, true, ChipJoins.chipContent(adaptiveSpacing, label, adaptiveFontSizes, context, appCategoryEntity, z, contentColor)), composer2, 196608, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, it captures the same arguments and flags so Compose
        // can rerun this chip by itself.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ChipUpdateScope(appCategoryEntity, z, function0, modifierI, i, i2));
        }
    }
}
