package app.ui.misc;

/** Steps of a generated toString: the last value, then the closing character. */
public final class ColumnHelpers {
    private ColumnHelpers() {}

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendClose(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendInt(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendString(StringBuilder sb, String value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String closeWithInt(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String closeWithObject(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
