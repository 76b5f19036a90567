// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package results;

public class PreInflatedViewCache {
    public Object batch;
    public Object mutationResults;
    public Object streamToken;
    public Object docVersions;
    public Object commitVersion;
}
