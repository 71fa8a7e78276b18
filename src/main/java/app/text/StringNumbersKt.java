/*
 * Parses a base-10 string into an Integer, returning null instead of throwing when the text is
 * empty, a lone sign, holds a non-digit, or falls outside the int range.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class StringNumbersKt {
    public static final Integer toIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        // The value is accumulated as a negative number so Integer.MIN_VALUE fits.
        int result = 0;
        char firstChar = str.charAt(0);
        // Starts at -Integer.MAX_VALUE for unsigned or '+' input, so the final negation always
        // fits in an int.
        int limit = -2147483647;
        int index;
        boolean isNegative;
        // Only a character below '0' can be a sign, and only '-' or '+' is accepted there; letters
        // fall through and fail the digit check instead.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else if (firstChar != '+') {
                return null;
            } else {
                isNegative = false;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        // Starts at Integer.MIN_VALUE / 36 and is narrowed to limit / 10 when first reached.
        int limitBeforeMultiply = -59652323;
        while (true) {
            if (index >= length) {
                return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
            }
            // Character.digit also accepts non-ASCII Unicode decimal digits, not only '0' to '9'.
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int multiplied = result * 10;
            // Subtracting the digit must not pass the limit: for "2147483648", -2147483640 is
            // below -2147483647 + 8, so null is returned, while "2147483647" ends at -2147483647
            // and negates to Integer.MAX_VALUE.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
    }
}
