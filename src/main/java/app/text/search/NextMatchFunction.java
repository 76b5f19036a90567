/*
 * Continues a regex search: given the holder of one match, it finds the next match in the same
 * input, or returns null when none remains.
 */
package app.text.search;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NextMatchFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared single instance of this one-argument function.
     */
    public static final NextMatchFunction INSTANCE = new NextMatchFunction(1, MatchResultHolder.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object obj) {
        MatchResultHolder holder = (MatchResultHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "p0");

        String input = holder.input;
        Matcher matcher = holder.matcher;

        // If previous iteration had empty match then we should advance position by one character further.
        int matchEndPosition = matcher.end() + (matcher.end() != matcher.start() ? 0 : 1);
        // An empty match at the very end, such as at index 2 of "ab", gives position 3, which is
        // past the input, so the search stops.
        if (matchEndPosition <= input.length()) {
            Pattern pattern = matcher.pattern();
            // A fresh matcher is built, leaving the matcher in the old holder unchanged.
            Matcher nextMatch = pattern.matcher(input);
            Intrinsics.checkNotNullExpressionValue(nextMatch, "matcher(...)");

            boolean found = nextMatch.find(matchEndPosition);
            if (found) {
                return new MatchResultHolder(nextMatch, input);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public NextMatchFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
