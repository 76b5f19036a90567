package app.callbacks

import com.misarel.shoppinglist.ui.input.InputLayoutVoice

/**
 * Result of a voice recording (kind 10, for the voice panel [target]): a transcript is kept as the
 * panel's text and shown for adding (state 4); no text means nothing was heard (back to idle); an
 * error shows the retry state (5).
 */
class RecordingCallback(val kind: Int, val target: Any) : (String?, Exception?) -> Unit {

    override fun invoke(text: String?, error: Exception?) {
        val voice = target as InputLayoutVoice
        if (error != null) {
            InputLayoutVoice.logWarning("Transcription failed: " + error.message)
            voice.setState(5, "")
        } else if (text.isNullOrBlank()) {
            InputLayoutVoice.log("NO_SPEECH", null)
            voice.setState(0, "")
        } else {
            InputLayoutVoice.log("TRANSCRIBED", text)
            voice.text = text.trim()
            voice.setState(4, "")
        }
    }
}
