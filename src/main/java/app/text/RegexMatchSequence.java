/*
 * Holds a regex match request (input, start index, limit and matcher object) and hands it to an
 * AppUsageItem iterator, which reads these fields to walk the matches.
 */
package app.text;

import app.debug.ui.AppDatabase;

import java.util.Iterator;

public final class RegexMatchSequence implements b7.h_2 {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final v6.e_2 regex;

    /**
     * Only the input is null-checked; startIndex and limit are stored unvalidated.
     */
    public RegexMatchSequence(CharSequence charSequence, int startIndex, int limit, CategoryChipContentLambda categoryChipContentLambda) {
        AppDatabase.checkParameterNotNull(charSequence, "input");
        this.input = charSequence;
        this.startIndex = startIndex;
        this.limit = limit;
        this.regex = categoryChipContentLambda;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator object over this instance.
        return new AppUsageItem(this);
    }
}
