/*
 * Offers five static names that all forward to material3's CardKt.Card with identical arguments,
 * so any of them can be used in place of another from Java. The Composer and the changed and
 * defaults bitmasks are passed through untouched, and the content lambda is only cast to a raw
 * Function3.
 */
package app.ui.chart;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The project's names for material3's Card, in its compiled shape (Composer, changed, defaults). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CardCompose {
    // No instances; the class holds only static forwarders.
    private CardCompose() {}

    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        // The cast is unchecked, so content must accept the arguments Card calls it with, or the
        // mismatch surfaces only when Card invokes it.
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    // Same forwarding as card under a capitalised name.
    public static void Card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    // Another alias of card with the same arguments and the same effect; choosing one name over
    // another changes nothing at runtime.
    public static void CardContainer(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    public static void ContentCard(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    public static void invoke(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }
}
