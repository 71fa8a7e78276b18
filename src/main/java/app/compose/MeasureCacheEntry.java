/*
 * Holds the inputs of a text measurement together with a hash over some of them.
 */
package app.compose;

import app.text.TextStyle;

import app.text.font.FontFamilyResolver;

import app.unit.Density;
import app.unit.LayoutDirection;

public final class MeasureCacheEntry {
    public LayoutDirection owner;
    public Density node;
    public FontFamilyResolver constraints;
    public TextStyle density;
    public Object tag;
    public long cachedHash;

    public MeasureCacheEntry(LayoutDirection owner, Density node, FontFamilyResolver constraints, TextStyle density, Object tag) {
        this.owner = owner;
        this.node = node;
        this.constraints = constraints;
        this.density = density;
        this.tag = tag;
        // The hash covers the TextStyle, Density and FontFamilyResolver fields with default
        // options, but not owner or tag. It is computed only here, so reassigning those fields
        // later leaves cachedHash stale.
        this.cachedHash = MeasureHashUtils.computeHash(density, node, constraints, MeasureHashUtils.DEFAULT_OPTIONS, 1);
    }

}
