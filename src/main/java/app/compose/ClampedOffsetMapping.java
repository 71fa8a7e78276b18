/*
 * Wraps another offset mapping and checks its results without changing them. When the incoming
 * offset lies within the valid range of the side being mapped from, the result is handed to
 * OffsetClamper with the other side's length. The delegate's result is returned either way.
 */
package app.compose;

import androidx.compose.ui.text.input.OffsetMapping;

public final class ClampedOffsetMapping implements OffsetMapping {
    public final OffsetMapping delegate;
    public final int inLength;
    public final int outLength;

    /**
     * The output length comes before the input length, which is the reverse of the field order.
     */
    public ClampedOffsetMapping(OffsetMapping delegate, int outLength, int inLength) {
        this.delegate = delegate;
        this.outLength = outLength;
        this.inLength = inLength;
    }

    @Override
    public final int originalToTransformed(int offset) {
        int transformed = delegate.originalToTransformed(offset);
        // Offsets outside 0..inLength are mapped but not validated; with inLength 5, offset 6
        // skips the check.
        boolean isValidOffset =  ((offset >= 0 && offset <= this.inLength) ? 1 : 0) != 0;
        if (isValidOffset) {
            OffsetClamper.validateTransformed(transformed, this.outLength, offset);
        }
        return transformed;
    }

    @Override
    public final int transformedToOriginal(int offset) {
        int original = delegate.transformedToOriginal(offset);
        boolean isValidOffset =  ((offset >= 0 && offset <= this.outLength) ? 1 : 0) != 0;
        if (isValidOffset) {
            OffsetClamper.validateOriginal(original, this.inLength, offset);
        }
        return original;
    }

}
