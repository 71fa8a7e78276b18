/*
 * Provides a category tab and a horizontal row of tabs for Compose. CategoryTabs reads the screen
 * width to choose spacing and padding, then builds a horizontal list whose item content is a
 * DispatchLambda holding the categories, the selected one and the selection callback. CategoryTab
 * picks its font sizes, padding and height from screen-width and screen-height breakpoints, then
 * draws a clickable card whose colours and elevation depend on selection. Both take a trailing
 * changed-flags int and register a restart scope at the end.
 */
package app.ui.composables3;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.ComposeBridge;
import app.debug.ui.ComposeScreensKt;
import app.graphics.canvas.Colors;
import app.layout.AlignmentLambda;
import app.layout.SpacedArrangement;
import app.ui.chart.CardCompose;
import app.ui.chart.CardComponents;
import app.ui.defaults.ChipDefaults;
import app.ui.dispatch.DispatchLambda;
import app.ui.misc.Alignments;
import app.ui.misc.TabRowUpdate;
import app.ui.screens.OffTimeComposeUtils;
import app.ui2.ButtonColors;
import app.ui2.ClickCallbackWrapper;
import app.ui2.ColorScheme;
import app.ui2.LocalColorScheme;

import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.utils.CategoryUtils;

import java.util.List;

import kotlin.Unit;

public abstract class CategoryTabsKt {
    /**
     * There is no defaults mask here: all three parameters are required, so only i's masks 14, 112
     * and 896 are consulted.
     */
    public static final void CategoryTab(AppCategoryEntity appCategoryEntity, boolean z, v6.a_2 function0, Composer composer, int i) {
        ComposeScreensKt.checkParameterNotNull(appCategoryEntity, "category");
        ComposeScreensKt.checkParameterNotNull(function0, "onClick");
        Composer composer2 = composer.startRestartGroup(1978292227);
        int i2 = (i & 14) == 0 ? (composer2.changed(appCategoryEntity) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i2 |= composer2.changed(z) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composer2.changedInstance(function0) ? 256 : 128;
        }
        // Skips when all three parameters were found unchanged (2|16|128 = 146 after the 731 mask)
        // and the composer permits skipping.
        if ((i2 & 731) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978292227, i2, -1, "com.oblatia.app.ui.components.CategoryTab (CategoryTabs.kt:69)");
            }
            // Breakpoints read the current configuration, so a rotation or resize changes the
            // sizes on recomposition. Example at 411×891 dp: font 16, horizontal padding 15,
            // vertical padding 10, tab height 40.
            Configuration configuration = composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            float screenWidth = configuration.screenWidthDp;
            float screenHeight = configuration.screenHeightDp;
            Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            long fontSize = Float.compare(screenWidth, 360) < 0 ? OffTimeComposeUtils.packIntAsUnit(14)
                    : Float.compare(screenWidth, 480) > 0 ? OffTimeComposeUtils.packIntAsUnit(18) : OffTimeComposeUtils.packIntAsUnit(16);
            // Every branch yields 16, so this size never varies with width.
            long secondaryFontSize = Float.compare(screenWidth, 360) < 0 ? OffTimeComposeUtils.packIntAsUnit(16)
                    : Float.compare(screenWidth, 480) > 0 ? OffTimeComposeUtils.packIntAsUnit(16) : OffTimeComposeUtils.packIntAsUnit(16);
            float horizontalPadding = Float.compare(screenWidth, 360) < 0 ? 12 : Float.compare(screenWidth, 480) > 0 ? 18 : 15;
            // A height of exactly 900 stays in the middle band (<= here, > in the tab height), so
            // it gets 10 and 40 together.
            float verticalPadding = Float.compare(screenHeight, 700) < 0 ? 8 : Float.compare(screenHeight, 900) <= 0 ? 10 : 12;
            float tabHeight = Float.compare(screenHeight, 700) < 0 ? 36 : Float.compare(screenHeight, 900) > 0 ? 44 : 40;
            CategoryUtils.CategoryStyle categoryStyle = CategoryUtils.getCategoryStyle(appCategoryEntity.getName());
            // Unlike the chip, the tab shows the style's label field.
            String label = categoryStyle.label;
            composer2.startReplaceableGroup(-1068577442);
            long containerColor;
            if (z) {
                containerColor = categoryStyle.color;
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colorScheme = (ColorScheme) composer2.consume(LocalColorScheme.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                containerColor = colorScheme.mutedBackground;
            }
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(-1068577341);
            long contentColor;
            if (z) {
                contentColor = Colors.selectedContent;
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colorScheme = (ColorScheme) composer2.consume(LocalColorScheme.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                contentColor = colorScheme.mutedContent;
            }
            composer2.endReplaceableGroup();
            k0.k_2 baseModifier = k0.k_2.b;
            composer2.startReplaceableGroup(-1878278181);
            boolean changed = composer2.changedInstance(function0);
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Recreated only when a different onClick instance arrives; otherwise the
                // remembered wrapper is reused.
                remembered = new ClickCallbackWrapper(function0, 2);
                composer2.updateRememberedValue(remembered);
            }
            v6.a_2 onClickCallback = (v6.a_2) remembered;
            composer2.endReplaceableGroup();
            // tabHeight and the remembered callback feed the modifier chain built on baseModifier.
            k0.n_2 tabModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.i(baseModifier, false, null, onClickCallback, 7), tabHeight, 0.0f, 2);
            ButtonColors buttonColors = ChipDefaults.colors(containerColor, composer2, 0);
            // Elevation is 8 when selected and 3 otherwise; all sizing values, the label and both
            // colours go into the card content lambda.
            CardCompose.Card(tabModifier, v.f_2.a(30), buttonColors, ChipDefaults.elevation(z ? 8 : 3, 0, 62), null, ComposableLambdaKt.composableLambda(composer2, 312781301, true, new CategoryTabContent(horizontalPadding, verticalPadding, label, fontSize, context, appCategoryEntity, contentColor, secondaryFontSize, z)), composer2, 196608, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, it registers a rerun with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new TabRowUpdate(appCategoryEntity, z, function0, i, 2));
        }
    }

    /**
     * Has no skip check, so every invocation recomputes spacing and rebuilds the list. The
     * selected category is not null-checked; it is only forwarded to the item lambda.
     */
    public static final void CategoryTabs(List list, AppCategoryEntity appCategoryEntity, v6.c_2 function1, Composer composer, int i) {
        ComposeScreensKt.checkParameterNotNull(list, "categories");
        ComposeScreensKt.checkParameterNotNull(function1, "onCategorySelected");
        Composer composer2 = composer.startRestartGroup(1936688695);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1936688695, i, -1, "com.oblatia.app.ui.components.CategoryTabs (CategoryTabs.kt:28)");
        }
        float f = composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
        // Same width bands as CategoryTab: below 360 dp gives spacing 4 and padding 8, above 480
        // gives 8 and 12, and widths in between give 6 and 10.
        float itemSpacing = Float.compare(f, 360) < 0 ? 4 : Float.compare(f, 480) > 0 ? 8 : 6;
        float contentPadding = Float.compare(f, 360) < 0 ? 8 : Float.compare(f, 480) > 0 ? 12 : 10;
        k0.n_2 rowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(k0.k_2.b), 4, 12);
        k0.f_2 alignment = Alignments.defaultAlignment;
        // Items are separated by itemSpacing and placed with the shared default alignment.
        SpacedArrangement arrangement = new SpacedArrangement(itemSpacing, new AlignmentLambda(alignment, 0));
        // Padding is horizontal only; the item content comes from the DispatchLambda built from
        // the categories, the selection and the callback.
        CardComponents.HorizontalList(rowModifier, null, androidx.compose.foundation.layout.b_2.b(contentPadding, 0.0f, 2), false, arrangement, null, null, false, new DispatchLambda(list, appCategoryEntity, function1, 19), composer2, 6, 234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda re-invokes this function with the caller's flags plus bit 0 (i |
            // 1), passed through ComposeBridge.updateChangedFlags.
            scopeUpdateScopeEndRestartGroup.updateScope((c, n) -> { CategoryTabs(list, appCategoryEntity, function1, c, ComposeBridge.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
