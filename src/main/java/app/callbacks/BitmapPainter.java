/*
 * Paints a source rectangle of a bitmap into whatever area the draw scope gives it, as a Painter
 * subclass. The constructor checks the rectangle's offset and size, and that size becomes the
 * intrinsic size. Painter.draw passes alpha and color filter through applyAlpha and
 * applyColorFilter, and both are stored and handed to drawImage in onDraw. Equality, hash and text
 * cover the image, source rectangle and filter quality, but not alpha or color filter.
 */
package app.callbacks;

import app.debug.ui.ComposeScreensKt;

import app.graphics.canvas.BitmapImageHolder;
import graphics.ColorFilter;

import hashing.ComposeHelpersExtra;

import geometry.SizeUtils;

import scheduler.ViewModelScopes;

import drawing.DrawScope;

import unit.IntOffset;
import unit.IntSize;

public final class BitmapPainter extends Painter {
    public final BitmapImageHolder image;
    /**
     * Packed offset: x sits in the high 32 bits, and y is read through IntOffset.getY.
     */
    public final long srcOffset;
    public final long srcSize;
    public int filterQuality;
    /**
     * Holds the same packed value as srcSize, and getIntrinsicSize converts it.
     */
    public final long packedSize;
    public float alpha;
    public ColorFilter colorFilter;

    public BitmapPainter(BitmapImageHolder image) {
        // Offset 0L means (0, 0), since both packed halves are zero, and the size is the whole
        // image.
        this(image, 0L, ViewModelScopes.packIntSize(image.getWidth(), image.getHeight()));
    }

    public BitmapPainter(BitmapImageHolder image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        // Quality code 1, which toString prints as "Low".
        this.filterQuality = 1;
        // The source rectangle must lie inside the image.
        if (((int) (srcOffset >> 32)) < 0 || IntOffset.getY(srcOffset) < 0 || ((int) (srcSize >> 32)) < 0 || IntSize.getHeight(srcSize) < 0 || ((int) (srcSize >> 32)) > image.getWidth() || IntSize.getHeight(srcSize) > image.getHeight()) {
            // Throws when x, y, width or height is negative, or when the width or height exceeds
            // the image's. For example, a 200x100 image rejects a source width of 201.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.packedSize = srcSize;
        this.alpha = 1.0f;
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        // The intrinsic size comes from the source rectangle, not the full image.
        return ViewModelScopes.toSize(this.packedSize);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // 328 marks the parameters that keep their default values.
        DrawScope.drawImage(drawScope, this.image, this.srcOffset, this.srcSize, ViewModelScopes.packIntSize(Math.round(SizeUtils.getWidth(drawScope.getSize())), Math.round(SizeUtils.getHeight(drawScope.getSize()))), this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter that = (BitmapPainter) other;
        // Alpha and colorFilter are not compared, so painters that differ only in those are equal.
        if (!ComposeScreensKt.equalsNullSafe(this.image, that.image) || !IntOffset.areEqual(this.srcOffset, that.srcOffset) || !IntSize.areEqual(this.srcSize, that.srcSize)) {
            return false;
        }
        if (this.filterQuality == that.filterQuality) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal painters hash alike.
        return Integer.hashCode(this.filterQuality) + ComposeHelpersExtra.mixHash(this.srcSize, ComposeHelpersExtra.mixHash(this.srcOffset, this.image.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPainter(image=").append(this.image).append(", srcOffset=").append((Object) IntOffset.asString(this.srcOffset)).append(", srcSize=").append((Object) IntSize.asString(this.srcSize)).append(", filterQuality=");
        int i = this.filterQuality;
        // Codes 0 to 3 print as None, Low, Medium and High, and any other code prints as Unknown.
        return sb.append((Object) ((i == 0) ? "None" : (i == 1) ? "Low" : (i == 2) ? "Medium" : (i == 3) ? "High" : "Unknown")).append(')').toString();
    }
}
