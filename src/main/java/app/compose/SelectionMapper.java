/*
 * Relates pointer positions to text offsets of a laid-out text by moving them between two layout
 * coordinate spaces, source and target. source starts null and is set later. Until then, or while
 * either side is detached, positions pass through unconverted. Clamping falls back to the default
 * rectangle when source is null or detached, or target is null. Clamping keeps a position inside
 * target's bounding box as seen from source, before the position is converted and looked up in the
 * layout.
 */
package app.compose;

import app.text.TextLayoutResultHolder;

import app.layout.LayoutCoordinates;

import app.geometry.OffsetUtils;
import app.geometry.Rect2;

import app.math.PackedOffsets;

public final class SelectionMapper {
    public final TextLayoutResultHolder layout;
    public LayoutCoordinates source;
    public LayoutCoordinates target;

    public SelectionMapper(TextLayoutResultHolder layout, LayoutCoordinates target) {
        this.layout = layout;
        this.source = null;
        this.target = target;
    }

    public final long coerceInBounds(long offset) {
        LayoutCoordinates source = this.source;
        Rect2 bounding = Rect2.DEFAULT_RECT;
        if (source != null) {
            Rect2 result;
            if (source.isAttached()) {
                LayoutCoordinates target = this.target;
                result = target != null ? target.boundingBoxIn(source, true) : null;
            } else {
                result = bounding;
            }
            if (result != null) {
                bounding = result;
            }
        }

        float x;
        // x is clamped into left..right and y into top..bottom. For example, with left 0 and right
        // 100, x -5 becomes 0, x 150 becomes 100 and x 40 stays 40.
        if (OffsetUtils.getX(offset) < bounding.left) {
            x = bounding.left;
        } else {
            x = OffsetUtils.getX(offset);
            if (x > bounding.right) {
                x = bounding.right;
            } else {
                x = OffsetUtils.getX(offset);
            }
        }

        float y;
        if (OffsetUtils.getY(offset) < bounding.top) {
            y = bounding.top;
        } else {
            y = OffsetUtils.getY(offset);
            if (y > bounding.bottom) {
                y = bounding.bottom;
            } else {
                y = OffsetUtils.getY(offset);
            }
        }

        return PackedOffsets.packOffset(x, y);
    }

    public final int offsetForPosition(long position, boolean clamp) {
        // Without clamp, a position outside the target's box is converted and looked up as given.
        long localPos = clamp ? coerceInBounds(position) : position;
        return layout.paragraphs.getOffsetForPosition(convertToSource(localPos));
    }

    public final boolean isInBounds(long position) {
        // The position is always clamped first, so this tests only whether x lies between the left
        // and right edges of the line found at the clamped y.
        long local = convertToSource(coerceInBounds(position));
        float lineY = OffsetUtils.getY(local);
        int line = layout.getLineForVertical(lineY);
        return OffsetUtils.getX(local) >= layout.getLineLeft(line)
                && OffsetUtils.getX(local) <= layout.getLineRight(line);
    }

    public final long convertToSource(long offset) {
        LayoutCoordinates source = this.source;
        // Converts through source.positionIn(target) only when both are non-null and attached;
        // otherwise the offset comes back unchanged.
        if (source != null) {
            LayoutCoordinates sourceRef = source.isAttached() ? source : null;
            if (sourceRef != null) {
                LayoutCoordinates target = this.target;
                if (target != null) {
                    LayoutCoordinates targetRef = target.isAttached() ? target : null;
                    if (targetRef != null) {
                        offset = sourceRef.positionIn(targetRef, offset);
                    }
                }
            }
        }
        return offset;
    }

    public final long convertToTarget(long offset) {
        LayoutCoordinates source = this.source;
        if (source != null) {
            LayoutCoordinates sourceRef = source.isAttached() ? source : null;
            if (sourceRef != null) {
                LayoutCoordinates target = this.target;
                if (target != null) {
                    LayoutCoordinates targetRef = target.isAttached() ? target : null;
                    if (targetRef != null) {
                        // The mirror of convertToSource: it calls target.positionIn(source) under
                        // the same conditions.
                        offset = targetRef.positionIn(sourceRef, offset);
                    }
                }
            }
        }
        return offset;
    }
}
