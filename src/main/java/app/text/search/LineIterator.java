/*
 * Splits a character sequence into lines lazily, treating \n, \r and the pair \r\n as line breaks,
 * none of which appear in the returned strings. hasNext finds the next break and caches where it
 * is, and next returns the cached line and moves the start past the break. For example, "a\r\nb"
 * yields "a" then "b", "a\n" yields "a" and "", and "" yields one empty line.
 */
package app.text.search;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {

    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    /**
     * Start index of the next line that has not been returned yet.
     */
    public int nextStart;
    public int lineEnd;
    /**
     * Length of the break after the cached line: 1, or 2 for \r\n, or -1 when the line ran to the
     * end of the text.
     */
    public int delimiterLength;

    public final CharSequence string;

    public LineIterator(CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int previousDelimiter = this.delimiterLength;
        int delimiter = 2;
        // A value of -1 means the final line has already been returned; the starting value 0 lets
        // the first call scan.
        if (previousDelimiter < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.string;
        int end = charSequence.length();
        int index = this.nextStart;
        int length = charSequence.length();
        while (true) {
            if (index >= length) {
                delimiter = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int following;
            // A \r followed by \n keeps delimiter 2; every other break is one character long.
            if (charAt != '\r' || (following = index + 1) >= charSequence.length() || charSequence.charAt(following) != '\n') {
                delimiter = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = delimiter;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int end = this.lineEnd;
        int start = this.nextStart;
        // After the final line the sum is end minus 1, but the -1 delimiter ends iteration in the
        // next hasNext before nextStart is used again.
        this.nextStart = this.delimiterLength + end;
        return this.string.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
