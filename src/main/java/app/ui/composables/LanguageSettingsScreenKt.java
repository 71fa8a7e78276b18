/*
 * Draws a language settings screen with Jetpack Compose. LanguageSettingsScreen fills in any
 * omitted callbacks and LanguageSettingsViewModel, collects the model's UI state, relaunches a
 * LaunchedEffect whenever needsRestart changes, and hands a top bar and a body to
 * LanguageJoins.scaffold. The other four functions draw an info card, a restart card, a card
 * holding a language list, and a single selectable language row. Each function opens a restart
 * group, compares its parameters with the previous composition to decide whether it can skip, and
 * on exit registers a lambda that re-invokes it with the same arguments.
 */
package app.ui.composables;

import android.content.Context;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.compose.ComposeBridge;
import app.compose.ComposeJoinsKt;
import app.compose.LanguageJoins;
import app.ui.chart.CardCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.oblatia.app.ui.screens.LanguageSettingsViewModel;
import com.oblatia.app.utils.LocaleUtils;

/**
 * Holds only static composable functions; each one takes a Composer and a changed-flag int as
 * trailing arguments, and the screen function also takes a defaults mask.
 */
public abstract class LanguageSettingsScreenKt {
   /**
    * Bits 1, 2 and 4 of defaults mark onNavigateBack, onRestartRequired and viewModel as omitted.
    * Omitted callbacks become NoopAction and NoopCallback, and an omitted model is fetched from
    * the current ViewModelStoreOwner.
    */
   public static final void LanguageSettingsScreen(Function0 onNavigateBack, Function0 onRestartRequired, LanguageSettingsViewModel viewModel, Composer composer, int changed, int defaults) {
      // The restart group opened here is closed by endRestartGroup on every path, skipped or not.
      Composer activeComposer = composer.startRestartGroup(-295851324);
      int navigateBackDefault = defaults & 1;
      int dirty;
      Function0 navigateBack;
      // A defaulted onNavigateBack gets 6 in its slot, setting both the 2 and 4 bits; the skip
      // mask 0x2db keeps only the 2 bit of this slot, so a defaulted callback reads as unchanged.
      if (navigateBackDefault != 0) {
         dirty = changed | 6;
         navigateBack = onNavigateBack;
      } else if ((changed & 0xe) == 0) {
         navigateBack = onNavigateBack;
         dirty = changed | (activeComposer.changedInstance(onNavigateBack) ? 4 : 2);
      } else {
         navigateBack = onNavigateBack;
         dirty = changed;
      }

      int restartDefault = defaults & 2;
      Function0 restartRequired;
      // The second parameter uses the same pattern shifted by three bits: 0x30 for defaulted, 32
      // for changed, 16 for the same.
      if (restartDefault != 0) {
         dirty |= 0x30;
         restartRequired = onRestartRequired;
      } else if ((changed & 0x70) == 0) {
         restartRequired = onRestartRequired;
         dirty |= activeComposer.changedInstance(onRestartRequired) ? 32 : 16;
      } else {
         restartRequired = onRestartRequired;
      }

      int viewModelDefault = defaults & 4;
      // Only a defaulted model marks its slot, with 128; a passed-in model keeps whatever bits the
      // caller put in changed.
      if (viewModelDefault != 0) {
         dirty |= 0x80;
      }

      LanguageSettingsViewModel resolvedViewModel;
      // Skipping is tried only when viewModel was defaulted. The mask keeps bit 0 and two bits per
      // slot, and 146 = 2 + 16 + 128 means all three slots read unchanged with no forcing bit.
      // Example: if onRestartRequired changed, dirty is 6 + 32 + 128 = 166, masked to 130, so the
      // body runs.
      if (viewModelDefault == 4 && (dirty & 0x2db) == 146 && activeComposer.getSkipping()) {
         activeComposer.skipToGroupEnd();
         resolvedViewModel = viewModel;
      } else {
         // startDefaults and endDefaults bracket the default-value block, so the composer can skip
         // it on a later pass while the defaults stay valid.
         activeComposer.startDefaults();
         // With bit 0 of changed set and valid defaults, no defaults are recomputed, the passed
         // model is kept, and the model's slot is cleared from dirty just as after a fresh fetch.
         if ((changed & 1) != 0 && !activeComposer.getDefaultsInvalid()) {
            activeComposer.skipToGroupEnd();
            if (viewModelDefault != 0) {
               dirty &= ~0x380;
            }
            resolvedViewModel = viewModel;
         } else {
            // Defaulted callbacks are replaced by the NoopAction and NoopCallback singletons.
            if (navigateBackDefault != 0) {
               navigateBack = NoopAction.INSTANCE;
            }
            if (restartDefault != 0) {
               restartRequired = NoopCallback.INSTANCE;
            }
            if (viewModelDefault != 0) {
               // Two nested replaceable groups wrap the model lookup; both close before
               // endDefaults.
               activeComposer.startReplaceableGroup(1890788296);
               androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(activeComposer, 0);
               // Without a ViewModelStoreOwner in the composition there is no store to hold the
               // model, so composition stops with IllegalStateException.
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
               }

               // Owners that supply a default factory and creation extras pass them on; any other
               // owner yields a null factory and CreationExtras.Empty.
               ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
               activeComposer.startReplaceableGroup(1729797275);
               CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               // viewModel returns the instance already kept in the owner's store for this class,
               // or creates one there, so the same model survives recompositions of this function.
               resolvedViewModel = (LanguageSettingsViewModel) ViewModelKt.viewModel(LanguageSettingsViewModel.class, owner, null, factory, extras, activeComposer, 4168, 0);
               activeComposer.endReplaceableGroup();
               activeComposer.endReplaceableGroup();
               // Clears the model's slot bits (0x380) from dirty after the lookup.
               dirty &= ~0x380;
            } else {
               resolvedViewModel = viewModel;
            }
         }

         activeComposer.endDefaults();
         // The trace calls run only while a trace is recording and do not affect what is drawn.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-295851324, dirty, -1, "com.oblatia.app.ui.screens.LanguageSettingsScreen (LanguageSettingsScreen.kt:86)");
         }

         // collectAsState subscribes to the model's UI state; reading uiState.getValue() during
         // composition makes this function recompose whenever a new state arrives.
         State uiState = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), null, activeComposer, 8, 1);
         Context context = activeComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // needsRestart is a Boolean object read from the current state and serves as the effect
         // key below.
         Boolean needsRestart = ((UiState) uiState.getValue()).needsRestart;
         activeComposer.startReplaceableGroup(922180756);
         // The effect block is remembered. It is rebuilt only on the first composition (the Empty
         // sentinel) or when the state object or the restartRequired instance differs, so the
         // lambda passed on stays the same otherwise.
         boolean invalid = activeComposer.changed(uiState) | activeComposer.changedInstance(restartRequired);
         Object effect = activeComposer.rememberedValue();
         if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = LanguageJoins.restartEffect(restartRequired, uiState);
            activeComposer.updateRememberedValue(effect);
         }

         Function2 effectBlock = (Function2) effect;
         activeComposer.endReplaceableGroup();
         // LaunchedEffect runs effectBlock in a coroutine and cancels and relaunches it only when
         // needsRestart changes; a rebuilt block alone does not relaunch it.
         EffectsKt.LaunchedEffect(needsRestart, effectBlock, activeComposer, 64);
         // Top bar and body are passed as tracked composable lambdas under fixed keys; the top bar
         // gets the context and the back callback, and the body gets the collected state and the
         // resolved model.
         LanguageJoins.scaffold(ComposableLambdaKt.composableLambda(activeComposer, -1966613880, true, LanguageJoins.topBar(context, navigateBack)), ComposableLambdaKt.composableLambda(activeComposer, 1328478099, true, LanguageJoins.body(uiState, resolvedViewModel)), activeComposer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup returns null when nothing in this group can be invalidated; otherwise the
      // scope stores a lambda from LanguageJoins.screenUpdate that carries the original flags and
      // the resolved callbacks and model.
      ScopeUpdateScope updateScope = activeComposer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateScope(LanguageJoins.screenUpdate(changed, defaults, navigateBack, restartRequired, resolvedViewModel));
      }

   }

   /**
    * Has no parameters of its own, so it skips whenever changed is 0 and the composer is skipping.
    */
   public static final void InfoCard(Composer composer, int changed) {
      Composer activeComposer = composer.startRestartGroup(796653622);
      if (changed == 0 && activeComposer.getSkipping()) {
         activeComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(796653622, changed, -1, "com.oblatia.app.ui.screens.InfoCard (LanguageSettingsScreen.kt:149)");
         }

         Modifier modifier = LanguageJoins.fillMaxWidth();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
         }

         ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Draws a full-width card whose container color is the scheme's surfaceVariant at alpha
         // 0.5, with the shared LanguageJoins.infoContent lambda as its content.
         CardCompose.card(modifier, null, LanguageJoins.cardColors(LanguageJoins.withAlpha(LanguageJoins.surfaceVariant(colorScheme), 0.5F), activeComposer, 0), null, null, LanguageJoins.infoContent, activeComposer, 196614, 26);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope updateScope = activeComposer.endRestartGroup();
      if (updateScope != null) {
         // On recomposition InfoCard is called again with the low bit of changed set, passed
         // through ComposeBridge.updateChangedFlags.
         updateScope.updateScope((c, i) -> { InfoCard(c, ComposeBridge.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }

   /**
    * Draws one row for a language: a weighted column with the display name above the native name,
    * then a check icon only when selected. When selected, the texts use primary shades instead of
    * onSurface and onSurfaceVariant.
    */
   public static final void LanguageSelectionItem(LocaleUtils.Language language, boolean selected, Function0 onClick, Composer composer, int changed) {
      Composer activeComposer = composer.startRestartGroup(-1210125341);
      int dirty;
      // Each of the three parameters owns three bits of dirty (0xe, 0x70, 0x380). Unless the
      // caller already filled a slot, the composer compares the value and writes the changed bit
      // (4, 32, 256) or the same bit (2, 16, 128).
      if ((changed & 0xe) == 0) {
         dirty = (activeComposer.changed(language) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x70) == 0) {
         dirty |= activeComposer.changed(selected) ? 32 : 16;
      }

      if ((changed & 0x380) == 0) {
         dirty |= activeComposer.changedInstance(onClick) ? 256 : 128;
      }

      // Skips only if all three slots read the same: 2 + 16 + 128 = 146 under mask 0x2db. If
      // selected flipped, its slot holds 32, the masked value drops to 130, and the row is redrawn
      // with new colors and icon.
      if ((dirty & 0x2db) == 146 && activeComposer.getSkipping()) {
         activeComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1210125341, dirty, -1, "com.oblatia.app.ui.screens.LanguageSelectionItem (LanguageSettingsScreen.kt:218)");
         }

         Modifier rowModifier = LanguageJoins.selectableRow(selected, onClick, 16);
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         // Row children are placed from the start and centered vertically.
         MeasurePolicy rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, activeComposer, 48);
         // The key hash, composition locals and materialized modifier are taken before the node
         // opens, because initNode and the key-hash update below write them into the node.
         int rowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(activeComposer, 0);
         CompositionLocalMap rowLocals = activeComposer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposeBridge.materializeModifier(activeComposer, rowModifier);
         Function0 nodeConstructor = ComposeBridge.CONSTRUCTOR;
         // The applier type is checked before any node is emitted, and
         // ComposeBridge.invalidApplier is called on a mismatch.
         if (!(activeComposer.getApplier() instanceof Applier)) {
            ComposeBridge.invalidApplier();
         }

         // On first composition a new row node is created with nodeConstructor; on later passes
         // the existing node is reused. The second endNode closes it.
         activeComposer.startReusableNode();
         if (activeComposer.getInserting()) {
            activeComposer.createNode(nodeConstructor);
         } else {
            activeComposer.useNode();
         }

         Function2 setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY;
         Function2 setCompositionLocals = ComposeBridge.SET_LOCALS;
         // initNode writes the measure policy and composition locals into the node and returns the
         // composer used to update it.
         Composer rowUpdater = ComposeJoinsKt.initNode(activeComposer, rowPolicy, setMeasurePolicy, rowLocals, setCompositionLocals);
         Function2 setCompositeKeyHash = ComposeBridge.SET_KEY_HASH;
         // The key hash is written only when the node is new or the stored hash differs, which
         // avoids setting it again on every pass.
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            ComposeJoinsKt.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
         }

         Function2 setModifier = ComposeBridge.SET_MODIFIER;
         LanguageJoins.setModifier(rowUpdater, rowMaterialized, setModifier);
         // Weight 1 inside the row makes the column take the width left over after the icon.
         Modifier columnModifier = LanguageJoins.weight(ComposeBridge.ROW_SCOPE, 1.0F);
         // The column stacks its texts from the top, each centered horizontally.
         MeasurePolicy columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), activeComposer, 0);
         int columnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(activeComposer, 0);
         CompositionLocalMap columnLocals = activeComposer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposeBridge.materializeModifier(activeComposer, columnModifier);
         if (!(activeComposer.getApplier() instanceof Applier)) {
            ComposeBridge.invalidApplier();
         }

         // The column node is opened the same way as the row and is closed by the first endNode
         // below.
         activeComposer.startReusableNode();
         if (activeComposer.getInserting()) {
            activeComposer.createNode(nodeConstructor);
         } else {
            activeComposer.useNode();
         }

         Composer columnUpdater = ComposeJoinsKt.initNode(activeComposer, columnPolicy, setMeasurePolicy, columnLocals, setCompositionLocals);
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            ComposeJoinsKt.updateCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setCompositeKeyHash);
         }

         LanguageJoins.setModifier(columnUpdater, columnMaterialized, setModifier);
         // Title: the display name at 16 sp in medium weight.
         String displayName = language.displayName;
         long titleSize = ComposeJoinsKt.spPacked(16);
         FontWeight titleWeight = FontWeight.Companion.getMedium();
         long titleColor;
         // Each branch has its own replaceable group key, so flipping selected swaps whole groups
         // and neither branch reads slots left by the other.
         if (selected) {
            activeComposer.startReplaceableGroup(1568808747);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }

            ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // A selected title uses primary; otherwise onSurface.
            titleColor = LanguageJoins.primary(colorScheme);
            activeComposer.endReplaceableGroup();
         } else {
            activeComposer.startReplaceableGroup(1568808826);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }

            ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            titleColor = LanguageJoins.onSurface(colorScheme);
            activeComposer.endReplaceableGroup();
         }

         LanguageJoins.text(displayName, titleColor, titleSize, titleWeight, activeComposer, 199680, 131026);
         String nativeName = language.nativeName;
         // Subtitle: the native name at 14 sp, with weight left null.
         long subtitleSize = ComposeJoinsKt.spPacked(14);
         long subtitleColor;
         if (selected) {
            activeComposer.startReplaceableGroup(1568809053);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }

            ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // A selected subtitle uses primary at alpha 0.8; otherwise onSurfaceVariant.
            subtitleColor = LanguageJoins.withAlpha(LanguageJoins.primary(colorScheme), 0.8F);
            activeComposer.endReplaceableGroup();
         } else {
            activeComposer.startReplaceableGroup(1568809151);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }

            ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            subtitleColor = LanguageJoins.onSurfaceVariant(colorScheme);
            activeComposer.endReplaceableGroup();
         }

         LanguageJoins.text(nativeName, subtitleColor, subtitleSize, null, activeComposer, 3072, 131058);
         // Closes the column node, so the icon that follows is a sibling of the column inside the
         // row.
         activeComposer.endNode();
         // The icon sits in a replaceable group that is always opened and closed, so whether the
         // icon is present does not shift the slots of what follows.
         activeComposer.startReplaceableGroup(-1425280903);
         if (selected) {
            ImageVector selectedIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }

            ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // A check icon with a null content description, tinted primary.
            ComposeJoinsKt.icon(selectedIcon, null, null, LanguageJoins.primary(colorScheme), activeComposer, 48, 4);
         }

         activeComposer.endReplaceableGroup();
         // Closes the row node.
         activeComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope updateScope = activeComposer.endRestartGroup();
      if (updateScope != null) {
         // On recomposition the row is called again with the same language, selection and
         // callback, and changed with its low bit set.
         updateScope.updateScope((c, i) -> { LanguageSelectionItem(language, selected, onClick, c, ComposeBridge.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }

   /**
    * Wraps the language list in a full-width card with elevation 4; the list content comes from
    * LanguageJoins.languageList, given the selected language and the callback.
    */
   public static final void LanguageSelectionList(String selectedLanguage, Function1 onLanguageSelected, Composer composer, int changed) {
      Composer activeComposer = composer.startRestartGroup(-1121789872);
      int dirty;
      // Two parameters give two slots: 4 or 2 for selectedLanguage, 32 or 16 for
      // onLanguageSelected.
      if ((changed & 0xe) == 0) {
         dirty = (activeComposer.changed(selectedLanguage) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x70) == 0) {
         dirty |= activeComposer.changedInstance(onLanguageSelected) ? 32 : 16;
      }

      // Mask 0x5b covers bit 0 and both slots, and 18 = 2 + 16 means both are unchanged. A new
      // selectedLanguage gives 4 + 16 = 20, masked to 16, so the card recomposes.
      if ((dirty & 0x5b) == 18 && activeComposer.getSkipping()) {
         activeComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1121789872, dirty, -1, "com.oblatia.app.ui.screens.LanguageSelectionList (LanguageSettingsScreen.kt:192)");
         }

         // composableLambda remembers the wrapper under its key and puts the new languageList
         // block into it on each pass, so the card keeps receiving the same lambda object.
         CardCompose.card(LanguageJoins.fillMaxWidth(), null, null, LanguageJoins.cardElevation(4, activeComposer, 6), null, ComposableLambdaKt.composableLambda(activeComposer, 1540161218, true, LanguageJoins.languageList(selectedLanguage, onLanguageSelected)), activeComposer, 196614, 22);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope updateScope = activeComposer.endRestartGroup();
      if (updateScope != null) {
         // On recomposition the list is called again with the same selection and callback, and
         // changed with its low bit set.
         updateScope.updateScope((c, i) -> { LanguageSelectionList(selectedLanguage, onLanguageSelected, c, ComposeBridge.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }

   /**
    * Uses the same skip rule as InfoCard, since it also has no parameters of its own.
    */
   public static final void RestartNotificationCard(Composer composer, int changed) {
      Composer activeComposer = composer.startRestartGroup(-2058301690);
      if (changed == 0 && activeComposer.getSkipping()) {
         activeComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2058301690, changed, -1, "com.oblatia.app.ui.screens.RestartNotificationCard (LanguageSettingsScreen.kt:262)");
         }

         Modifier modifier = LanguageJoins.fillMaxWidth();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
         }

         ColorScheme colorScheme = ComposeBridge.colorScheme(activeComposer);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Draws a full-width card in the scheme's primaryContainer color, with
         // LanguageJoins.restartContent as its content.
         CardCompose.card(modifier, null, LanguageJoins.cardColors(LanguageJoins.primaryContainer(colorScheme), activeComposer, 0), null, null, LanguageJoins.restartContent, activeComposer, 196614, 26);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope updateScope = activeComposer.endRestartGroup();
      if (updateScope != null) {
         // On recomposition this card is called again with the low bit of changed set, passed
         // through ComposeBridge.updateChangedFlags.
         updateScope.updateScope((c, i) -> { RestartNotificationCard(c, ComposeBridge.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
      }

   }
}
