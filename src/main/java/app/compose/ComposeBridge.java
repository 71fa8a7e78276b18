/*
 * Static Java pass-throughs that let callers reach Compose runtime, foundation, material3 and
 * navigation-compose functions in their JVM shape, with the Composer and changed-flag ints passed
 * as trailing arguments. Most methods hand every argument on unchanged. The stringResource and
 * MaterialTheme getters pass a fixed changed value of 0. The only state is the static final
 * fields, read once from library singletons and companions when the class loads.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Library layout helpers that Kotlin cannot call from code written after the Compose compiler
 * (composable with an explicit Composer, or published-internal). The node type ComposeUiNode is
 * internal to Kotlin, so its constructor and setters are handed on typed by Object.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeBridge {
    // Never instantiated: every member is static.
    private ComposeBridge() {}

    // The raw cast drops ComposeUiNode from the signature, so invoking this yields a new layout
    // node typed as Object, which callers then pass as the first argument of the setters below.
    public static final Function0<Object> CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    // None of these setter casts is checked by the compiler. The first argument must be the node
    // from CONSTRUCTOR, and each setter's second argument must match the type in its declared
    // signature.
    public static final Function2<Object, MeasurePolicy, Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, CompositionLocalMap, Unit> SET_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    // The key hash arrives boxed as Integer because Function2 is generic, so callers pass a hash
    // obtained from getCurrentCompositeKeyHash.
    public static final Function2<Object, Integer, Unit> SET_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Modifier, Unit> SET_MODIFIER = (Function2) ComposeUiNode.Companion.getSetModifier();

    /** foundation's RowScopeInstance / ColumnScopeInstance (internal to Kotlin callers). */
    public static final RowScope ROW_SCOPE = RowScopeInstance.INSTANCE;
    public static final ColumnScope COLUMN_SCOPE = ColumnScopeInstance.INSTANCE;

    /** material3's LocalColorScheme / LocalTypography (internal to Kotlin callers). */
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL_COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

    /** The runtime's updateChangedFlags (published-internal): changed flags for a restart call. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // Gives the hash for the composer's current group position, the value a new node receives
    // through SET_KEY_HASH.
    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    // Raises the runtime's invalid-applier error. Call it where the composer's applier is not the
    // kind the node code expects.
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    // Passes 0 as the changed flags, so the runtime gets no stability information about the id.
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    // The args array fills the format arguments of the string resource, as with a Kotlin vararg
    // call.
    public static String stringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** `j4.a_2.r0`: the modifier of a new layout node with its composed parts materialized. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // Runtime / navigation composables with explicit Composer, for Kotlin callers.

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        // The key identifies the remembered lambda within its group, and block is the lambda
        // object itself, left untyped here. The same key and position return the remembered
        // instance.
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    // The raw cast accepts any Function1. When key changes between compositions, the previous
    // effect's result is disposed and the effect runs again.
    public static void DisposableEffect(Object key, Function1<?, ?> effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, changed);
    }

    // When key changes, the running coroutine is cancelled and block is launched again.
    public static void LaunchedEffect(Object key, Function2<?, ?, ?> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, changed);
    }

    // The returned State is refreshed with value on every recomposition, so long-lived effects can
    // read the latest value without being keyed on it.
    public static <T> State<T> rememberUpdatedState(T value, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, changed);
    }

    // Makes the entry available as the owner of lifecycle, view-model store and saved state inside
    // content. The holder keeps saveable state per entry across its leaving and re-entering
    // composition.
    public static void LocalOwnersProvider(NavBackStackEntry entry, SaveableStateHolder holder, Function2<?, ?, ?> content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, (Function2) content, composer, changed);
    }

    /** `g.f_2.j(composer)` / `g.f_2.n(composer)`: MaterialTheme.colorScheme / .typography. */
    public static ColorScheme colorScheme(Composer composer) {
        // Reads the theme value from the current composition with changed flags of 0.
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    public static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Arrangement sets spacing along the row, and alignment places children vertically within
        // it.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Column counterpart of rowMeasurePolicy: arrangement is vertical, and alignment places
        // children horizontally.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // Takes no Composer, so it can be used outside a composable call. propagateMinConstraints
        // passes the box's minimum size on to its children.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** DialogNavigator's back stack (internal to Kotlin callers outside navigation-compose). */
    public static StateFlow<List<NavBackStackEntry>> dialogBackStack(DialogNavigator navigator) {
        // Kotlin module-internal members are public on the JVM under mangled names ending in the
        // module name, which is why Java can call this directly.
        return navigator.getBackStack$navigation_compose_release();
    }

    /** ComposeNavigator's isPop state (internal to Kotlin callers outside navigation-compose). */
    public static MutableState<Boolean> isPop(ComposeNavigator navigator) {
        // Returns the navigator's mutable state itself, not a copy, so writes through it reach the
        // navigator.
        return navigator.isPop$navigation_compose_release();
    }

    /** Marks the dialog entry's transition complete, as DialogNavigator.onTransitionComplete. */
    public static void dialogTransitionComplete(DialogNavigator navigator, NavBackStackEntry entry) {
        // Uses the same mangled internal access as dialogBackStack.
        navigator.onTransitionComplete$navigation_compose_release(entry);
    }

    // Material3 / foundation composables whose JVM names Java can call, with the compiled shape.

    /** `q.l_2.a`: an empty Box(modifier). */
    public static void box(Modifier modifier, Composer composer, int changed) {
        // changed carries the caller's stability bits for modifier unchanged.
        BoxKt.Box(modifier, composer, changed);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // Same argument shape as box, for an empty Spacer.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // defaults is a bitmask in which each set bit selects the library default for the matching
        // parameter. The value passed in that position is then ignored, so callers may pass null
        // there.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    public static void textButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // Same argument and defaults layout as button, so one call site can switch between the
        // button styles.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    public static void outlinedButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // Same layout as button. The border argument matters here, since an outlined button
        // normally draws one.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    public static void iconButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2<?, ?, ?> content, Composer composer, int changed, int defaults) {
        // content is a plain composable taking only Composer and changed, with no RowScope, unlike
        // the Function3 content of the buttons above.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, (Function2) content, composer, changed, defaults);
    }
}
