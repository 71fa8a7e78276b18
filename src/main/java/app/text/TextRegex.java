/*
 * Compiles a pattern once and serves single-match lookups, wrapping the first hit from the start
 * of the input in a CategoryCollector together with its matcher and input.
 */
package app.text;

import app.debug.ui.AppDatabase;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextRegex implements Serializable {
    public final Pattern pattern;

    public TextRegex(String str) {
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException here.
        Pattern compile = Pattern.compile(str);
        AppDatabase.throwNullConcat(compile, "compile(...)");
        this.pattern = compile;
    }

    public static CategoryCollector access$find(TextRegex textRegex, CharSequence charSequence) {
        // Dereferences the receiver so a null TextRegex throws NullPointerException.
        textRegex.getClass();
        AppDatabase.checkParameterNotNull(charSequence, "input");
        Matcher matcher = textRegex.pattern.matcher(charSequence);
        AppDatabase.throwNullConcat(matcher, "matcher(...)");
        // find(0) resets the matcher and searches from index 0; no match yields null rather than
        // an empty result.
        return !matcher.find(0) ? null : new CategoryCollector(matcher, charSequence);
    }

    /**
     * Returns the pattern's source text.
     */
    public final String toString() {
        String pattern = this.pattern.toString();
        AppDatabase.throwNullConcat(pattern, "toString(...)");
        return pattern;
    }
}
