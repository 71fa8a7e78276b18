/*
 * Extras whose map is filled at construction from a given Extras. The no-argument form starts from
 * EmptyExtras.EMPTY.
 */
package extras;

import app.debug.ui.ComposeScreensKt;

public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(EmptyExtras.EMPTY);
    }

    public MutableExtras(Extras initialExtras) {
        ComposeScreensKt.checkParameterIsNotNull(initialExtras, "initialExtras");
        // Copies the entries of initialExtras into this instance's own map.
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return this.map.get(key);
    }
}
