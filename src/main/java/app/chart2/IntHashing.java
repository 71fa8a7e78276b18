package app.chart2;

/** Steps of a generated hashCode over Int fields, and the values of an int-unboxed enum. */
public final class IntHashing {
    private IntHashing() {}

    /** One step of `result = (result + value.hashCode()) * multiplier`. */
    public static int addIntHash(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static int combineIntHash(int value, int result, int multiplier) {
        return addIntHash(value, result, multiplier);
    }

    public static int combine(int value, int result, int multiplier) {
        return addIntHash(value, result, multiplier);
    }

    /** values() of an enum unboxed to ints: the constants are 1..count (0 stands for null). */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
