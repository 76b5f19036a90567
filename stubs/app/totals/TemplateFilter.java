// Stand-in for a Compose runtime internal (renamed in the release build), touched only by the
// uncalled app/totals/TotalUpdateCoroutine.kt: a plain type with the touched members.
package app.totals;

public class TemplateFilter {
    public final Object key;
    public final int hash;
    public final int count;

    public TemplateFilter(Object key, int hash, int count) {
        this.key = key;
        this.hash = hash;
        this.count = count;
    }
}
