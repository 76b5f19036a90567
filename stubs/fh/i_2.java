// Stand-in for a Kotlin text / Compose slot-table internal (renamed in the release build), touched
// only by the uncalled app/text/search/MatchIterator.kt: a plain type with the touched members.
package fh;

public class i_2 {
    // The input text and the next-match function.
    public Object b;
    public Object c;
}
