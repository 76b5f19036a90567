// Stand-in for a Compose runtime internal (renamed in the release build), touched only by the
// uncalled app/totals/TotalUpdateCoroutine.kt: a plain type with the touched members.
package app.totals;

public interface TotalsScope {
    void write(Object key);
}
