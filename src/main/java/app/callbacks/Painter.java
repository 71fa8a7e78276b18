/*
 * Base for drawable content. draw() pushes alpha and color filter to the subclass only when they
 * change from the previous call. It then insets the draw area to the requested size and calls
 * onDraw. If the subclass returns false from applyColorFilter, draw() applies the filter itself by
 * drawing inside a saved layer whose paint carries it. The inset is undone after drawing,
 * including when onDraw throws.
 */
package app.callbacks;

import app.debug.ui.ComposeScreensKt;

import graphics.ColorFilter;
import app.graphics.canvas.GraphicsCanvas;
import graphics.PaintHolder;

import app.ui.screens.AppUiUtils;

import geometry.Rect2;
import geometry.SizeUtils;

import scheduler.ViewModelScopes;

import drawing.DrawScope;

import unit.LayoutDirection;

public abstract class Painter {
    /**
     * True while a non-null filter must be applied through the paintHolder layer.
     */
    public boolean hasPaint;
    /**
     * Created on first need and reused afterwards.
     */
    public PaintHolder paintHolder;
    /**
     * Starts at 1.0, so a first draw with alpha 1 does not call applyAlpha.
     */
    public float currentAlpha = 1.0f;
    /**
     * Starts null, so a first draw with a null filter skips the filter logic.
     */
    public ColorFilter currentColorFilter;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void applyAlpha(float alpha);

    /**
     * Returning false means the subclass did not take the filter, and draw() falls back to a paint
     * layer.
     */
    public boolean applyColorFilter(ColorFilter colorFilter) {
        return false;
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope drawScope);

    public final void draw(DrawScope drawScope, long size, float alpha, ColorFilter colorFilter) {
        // Written as !(a == b), so a NaN alpha never compares equal and applyAlpha runs on every
        // call.
        if (!(this.currentAlpha == alpha)) {
            applyAlpha(alpha);
            this.currentAlpha = alpha;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.currentColorFilter, colorFilter)) {
            // Subclasses that cannot apply the filter themselves get it through a paint layer.
            if (!applyColorFilter(colorFilter)) {
                // A null filter clears the paint's filter and turns off the layer path.
                if (colorFilter == null) {
                    PaintHolder paint = this.paintHolder;
                    if (paint != null) {
                        paint.setColorFilter(null);
                    }
                    this.hasPaint = false;
                } else {
                    PaintHolder paint = this.paintHolder;
                    if (paint == null) {
                        paint = androidx.compose.ui.graphics.a_2.g();
                        this.paintHolder = paint;
                    }
                    paint.setColorFilter(colorFilter);
                    this.hasPaint = true;
                }
            }
            // Recorded even when the subclass took the filter, so an unchanged filter is skipped
            // on the next call.
            this.currentColorFilter = colorFilter;
        }
        LayoutDirection layoutDirection2 = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection2) {
            this.layoutDirection = layoutDirection2;
        }
        // The extra width and height become right and bottom insets. For example, a 200x100 scope
        // with a 120x80 size insets 80 on the right and 20 at the bottom, which keeps the origin
        // at the top-left.
        float rtlMirror = SizeUtils.getWidth(drawScope.getSize()) - SizeUtils.getWidth(size);
        float topMirror = SizeUtils.getHeight(drawScope.getSize()) - SizeUtils.getHeight(size);
        // Shrink the drawing area to the requested size.
        drawScope.getDrawContext().transform.inset(0.0f, 0.0f, rtlMirror, topMirror);
        // An alpha of zero or less draws nothing, but the inset is still undone below.
        if (alpha > 0.0f) {
            try {
                // A zero or negative width or height also skips drawing.
                if (SizeUtils.getWidth(size) > 0.0f && SizeUtils.getHeight(size) > 0.0f) {
                    if (this.hasPaint) {
                        // Layer bounds start at the origin and span the requested size.
                        Rect2 bounds = ViewModelScopes.rectFromOffsetAndSize(0L, AppUiUtils.packFloatPair(SizeUtils.getWidth(size), SizeUtils.getHeight(size)));
                        GraphicsCanvas canvas = drawScope.getDrawContext().getCanvas();
                        PaintHolder paint = this.paintHolder;
                        if (paint == null) {
                            paint = androidx.compose.ui.graphics.a_2.g();
                            this.paintHolder = paint;
                        }
                        try {
                            // restore in the finally block pops the layer even if onDraw throws.
                            canvas.saveLayer(bounds, paint);
                            onDraw(drawScope);
                        } finally {
                            canvas.restore();
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th) {
                // Undoes the inset before rethrowing, because the line after the try block is not
                // reached on this path.
                drawScope.getDrawContext().transform.inset(-0.0f, -0.0f, -rtlMirror, -topMirror);
                throw th;
            }
        }
        drawScope.getDrawContext().transform.inset(-0.0f, -0.0f, -rtlMirror, -topMirror);
    }
}
