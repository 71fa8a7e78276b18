package helpers;

/**
 * Hash and toString steps of compiled data classes: each hash step is
 * (value hash + running hash) * multiplier; each closing step appends the last value and the
 * closing character.
 */
public final class ComposeHelpersExtra {
    private ComposeHelpersExtra() {
    }

    public static int addStringHash(String value, int hash, int multiplier) {
        return multiplier * (value.hashCode() + hash);
    }

    public static int combineBooleanHash(boolean value, int hash, int multiplier) {
        return multiplier * (Boolean.hashCode(value) + hash);
    }

    public static int addBooleanHash(boolean value, int hash, int multiplier) {
        return multiplier * (Boolean.hashCode(value) + hash);
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        return multiplier * (Long.hashCode(value) + hash);
    }

    public static int addLongHash(long value, int hash, int multiplier) {
        return multiplier * (Long.hashCode(value) + hash);
    }

    public static int combineFloatHash(float value, int hash, int multiplier) {
        return multiplier * (Float.hashCode(value) + hash);
    }

    public static int addFloatHash(float value, int hash, int multiplier) {
        return multiplier * (Float.hashCode(value) + hash);
    }

    public static int mixHash(long value, int hash, int multiplier) {
        return multiplier * (Long.hashCode(value) + hash);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendClose(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String closeWithBoolean(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String closeWithFloat(StringBuilder sb, float value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String finishWithFloat(StringBuilder sb, float value, char close) {
        return appendAndClose(sb, value, close);
    }

    /** Appends a Dp (stored as its float value) in Dp's own form, e.g. "16.0.dp", then the next label. */
    public static void appendDpField(float dp, StringBuilder sb, String nextLabel) {
        sb.append(Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp");
        sb.append(nextLabel);
    }

    /** Appends a TextUnit (packed in a long) in its own form, e.g. "14.0.sp", then the next label. */
    public static void appendTextUnitField(long textUnit, StringBuilder sb, String nextLabel) {
        long type = textUnit & 0xFF00000000L;
        float value = Float.intBitsToFloat((int) textUnit);
        sb.append(type == 0x100000000L ? value + ".sp" : type == 0x200000000L ? value + ".em" : "Unspecified");
        sb.append(nextLabel);
    }
}
