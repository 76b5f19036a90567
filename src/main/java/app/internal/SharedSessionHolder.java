/*
 * Ends the shared session if one is active, loading the repository once from the app container and
 * caching it in a static field for later calls. Any exception on that path is swallowed, so a
 * failure to load the repository or end the session never reaches the caller. The class also
 * declares abstract merge and scheduling operations on futures, listeners and waiters, which
 * subclasses implement.
 */
package app.internal;

public abstract class SharedSessionHolder {
    public static sessions.SharedSessionRepository sharedSessionRepository;

    public static final void endSharedSession() {
        try {
            if (sharedSessionRepository == null) {
                Object component = appcore.AppContainer.getInstance().get(sessions.SessionsComponent.class);
                // The component is cast to its implementation class to reach its provider field.
                sessions.SharedSessionRepository loaded = (sessions.SharedSessionRepository) ((sessions.SessionsComponentImpl) (sessions.SessionsComponent) component).sharedSessionRepositoryProvider.get();
                runtime.Intrinsics.checkParameterNotNull(loaded, "<set-?>");
                sharedSessionRepository = loaded;
            }
            sessions.SharedSessionRepository repository = sharedSessionRepository;
            if (repository == null) {
                runtime.Intrinsics.throwUninitializedProperty("sharedSessionRepository");
                throw null;
            }
            if (repository.sessionActive) {
                if (repository == null) {
                    runtime.Intrinsics.throwUninitializedProperty("sharedSessionRepository");
                    throw null;
                }
                repository.endSession();
            }
        } catch (Exception ignored) {
        }
    }

    public abstract boolean canMerge(futures.ResolvableFuture future, futures.Listener expect, futures.Listener update);

    public abstract boolean canMergeNodes(futures.ResolvableFuture future, futures.Waiter expect, futures.Waiter update);

    public abstract boolean canMergeValues(futures.ResolvableFuture future, Object expect, Object update);

    public abstract void mergeNodes(futures.Waiter node, futures.Waiter other);

    public abstract void scheduleNode(futures.Waiter node, Thread thread);
}
