// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package internals;

public class SlotSegment {
}
