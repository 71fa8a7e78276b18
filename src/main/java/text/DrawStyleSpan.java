/*
 * Text span that applies a DrawStyle to the paint of the characters it covers. Fill switches the
 * paint to fill style. Stroke switches it to stroke style and copies width, miter, join, cap and
 * path effect. Any other style, or a null paint, leaves the paint unchanged.
 */
package text;

import app.debug.ui.ComposeScreensKt;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import graphics.PathEffect;
import app.graphics.canvas.PathEffectWrapper;

import drawing.DrawStyle;
import drawing.Fill;
import drawing.Stroke;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public DrawStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            DrawStyle drawStyle = this.style;
            // Compared against the Fill singleton, not by type.
            if (ComposeScreensKt.equalsNullSafe(drawStyle, Fill.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (drawStyle instanceof Stroke) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(((Stroke) drawStyle).width);
                textPaint.setStrokeMiter(((Stroke) drawStyle).miter);
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, and any other code falls
                // back to MITER.
                textPaint.setStrokeJoin(((Stroke) drawStyle).join == 0 ? Paint.Join.MITER : ((Stroke) drawStyle).join == 1 ? Paint.Join.ROUND : ((Stroke) drawStyle).join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE, and any other code falls
                // back to BUTT.
                textPaint.setStrokeCap(((Stroke) drawStyle).cap == 0 ? Paint.Cap.BUTT : ((Stroke) drawStyle).cap == 1 ? Paint.Cap.ROUND : ((Stroke) drawStyle).cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                PathEffect pathEffect = ((Stroke) drawStyle).pathEffect;
                // A non-null effect must be a PathEffectWrapper or the cast throws, and a null
                // effect clears the paint's path effect.
                textPaint.setPathEffect(pathEffect != null ? ((PathEffectWrapper) pathEffect).nativePathEffect : null);
            }
        }
    }
}
