package app.compose;

/** The range checks of a validating offset mapping: a mapped offset must lie inside the other text. */
final class OffsetClamper {
    private OffsetClamper() {}

    static void validateTransformed(int transformed, int transformedLength, int offset) {
        if (transformed < 0 || transformed > transformedLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset + " -> " + transformed + " is not in range of transformed text [0, " + transformedLength + "]");
        }
    }

    static void validateOriginal(int original, int originalLength, int offset) {
        if (original < 0 || original > originalLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset + " -> " + original + " is not in range of original text [0, " + originalLength + "]");
        }
    }
}
