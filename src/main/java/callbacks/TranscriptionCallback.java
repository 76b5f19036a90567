package callbacks;

/**
 * Receives the result of one voice transcription: the text on success, or a null text and the
 * error message on failure (PendingActionCoroutine 0 and 1).
 */
public interface TranscriptionCallback {
    void invoke(String text, String error);
}
