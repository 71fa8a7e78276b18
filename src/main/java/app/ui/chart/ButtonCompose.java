/*
 * Forwards calls to material3's Button, OutlinedButton and TextButton, so Java callers holding a
 * Composer and the changed and defaults bitmasks can invoke them. Every argument passes through
 * unchanged; only the content lambda is cast to a raw Function3, which the class-level unchecked
 * and rawtypes suppression covers. button and invoke both reach ButtonKt.Button and can be used
 * interchangeably.
 */
package app.ui.chart;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The project's name for material3's buttons, in their compiled shape (Composer, changed, defaults). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ButtonCompose {
    // Private so the class only holds static forwarders and is never instantiated.
    private ButtonCompose() {}

    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // The raw cast drops the wildcard types, so a content lambda whose real parameter types
        // differ from those Button passes fails only when Button invokes it.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    // Same call as button, offered as a second entry point with an identical signature.
    public static void invoke(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    public static void outlinedButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // Only the target differs from button: the same thirteen arguments, in the same order, go
        // to ButtonKt.OutlinedButton.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    public static void textButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // Forwards to ButtonKt.TextButton with the same argument order as the other forwarders.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }
}
