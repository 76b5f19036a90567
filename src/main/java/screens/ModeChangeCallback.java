package screens;

/**
 * Told when an input mode is switched on or off (ActionHandler 14 calls it after reactivating the
 * InputModeController when the mode goes off).
 */
public interface ModeChangeCallback {
    void invoke(Boolean enabled);
}
