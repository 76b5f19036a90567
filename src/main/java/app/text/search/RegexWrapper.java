/*
 * Holds a pattern compiled once at construction; removeMatches deletes every match from a string,
 * and toString gives back the pattern source.
 */
package app.text.search;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexWrapper implements Serializable {

    public final Pattern pattern;

    public RegexWrapper(String nativePattern) {
        // An invalid pattern throws PatternSyntaxException here.
        Pattern compile = Pattern.compile(nativePattern);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        this.pattern = compile;
    }

    public final String removeMatches(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // With pattern [0-9], "a1b2" becomes "ab".
        String replaceAll = this.pattern.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return replaceAll;
    }

    public final String toString() {
        String pattern = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
        return pattern;
    }
}
