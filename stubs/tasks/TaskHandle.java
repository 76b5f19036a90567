// Stand-in for a renamed library task type, touched only by PendingActionCoroutine's library
// branch (case 6, which never completes normally).
package tasks;

public class TaskHandle {
}
