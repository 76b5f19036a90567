// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package transport;

public class TransportContext {
    public priority.Priority priority;

    public TransportContext withPriority(priority.Priority priority) {
        return this;
    }
}
