/*
 * Pairs a matcher positioned on a match with the input it searched.
 */
package app.text.search;

import java.util.regex.Matcher;

public final class MatchResultHolder {

    public final Matcher matcher;
    public final String input;

    public MatchResultHolder(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
    }
}
