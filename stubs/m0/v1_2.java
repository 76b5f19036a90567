// Stand-in for a Kotlin text / Compose slot-table internal (renamed in the release build), touched
// only by the uncalled app/text/search/MatchIterator.kt: a plain type with the touched members.
package m0;

public class v1_2 {
    public int H;
}
