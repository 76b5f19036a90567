// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package activity;

public abstract class BackCallbackBase {
    public boolean enabled;
    // Told when enabled changes.
    public kotlinjvm.CallbackReference callback;

    public BackCallbackBase(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleBack();
}
