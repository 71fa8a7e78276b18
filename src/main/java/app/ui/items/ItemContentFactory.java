package app.ui.items;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation options for opening "home" when onboarding ends: onboarding leaves the back stack,
 * so back from home closes the app instead of returning to it.
 */
public final class ItemContentFactory implements Function1<NavOptionsBuilder, Unit> {
    public static final ItemContentFactory INSTANCE = new ItemContentFactory();

    @Override
    public Unit invoke(NavOptionsBuilder builder) {
        builder.popUpTo("onboarding", popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
