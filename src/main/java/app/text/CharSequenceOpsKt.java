/*
 * Small string helpers: reading the last character, taking a prefix or the final two characters
 * with counts clamped to the length, and pushing each character into a persistent-collection
 * builder. Each method stands alone and shares no state with the others.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection;

import java.util.NoSuchElementException;

public abstract class CharSequenceOpsKt {
    /**
     * Empty input throws instead of reading index -1; otherwise it reads the character at the last
     * index.
     */
    public static final char last(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return charSequence.charAt(StringsKt.getLastIndex(charSequence));
    }

    /**
     * A count larger than the string is clamped, so take(10, "abc") returns "abc"; a negative
     * count throws before any substring is made.
     */
    public static final String take(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (i >= 0) {
            int length = str.length();
            if (i > length) {
                i = length;
            }
            String substring = str.substring(0, i);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        throw new IllegalArgumentException(("Requested character count " + i + " is less than zero.").toString());
    }

    /**
     * Keeps at most the last two characters: "abc" gives "bc", while "a" clamps the count to 1 and
     * gives "a".
     */
    public static final String takeLast(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int length = str.length();
        int i = 2;
        if (2 > length) {
            i = length;
        }
        String substring = str.substring(length - i);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Characters are added in index order, one builder.add call each, so the builder sees them in
     * sequence order.
     */
    public static final void copyCharsTo(CharSequence charSequence, PersistentCollection.Builder builder) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(builder, "destination");
        for (int i = 0; i < charSequence.length(); i++) {
            builder.add(charSequence.charAt(i));
        }
    }
}
