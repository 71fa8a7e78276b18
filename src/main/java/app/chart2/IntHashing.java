package app.chart2;

/**
 * Hash steps of compiled data-class hashCode() methods: (value hash + running hash) * multiplier.
 */
public final class IntHashing {
    private IntHashing() {
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return multiplier * (Integer.hashCode(value) + hash);
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return multiplier * (Integer.hashCode(value) + hash);
    }

    public static int combine(int value, int hash, int multiplier) {
        return multiplier * (Integer.hashCode(value) + hash);
    }

    /** The ordinals 1..count of an R8-unboxed enum, in declaration order. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
