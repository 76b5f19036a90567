// Stand-in for the device part of voice input: the microphone recorder (on a phone a MediaRecorder
// writing an audio file while the voice button is held). This stand-in hears no sound: it writes
// the text in [AudioRecorder.speech] to the file as UTF-8 (the Functions stand-in's sttProxy reads
// it back as the transcript) and reports a loudness of 0 when that text is empty.
package app.recording

import android.content.Context
import java.io.File

class AudioRecorder private constructor(val file: File) {

    /** The loudest level heard while recording (0 means silence). */
    var maxAmplitude = 0
        private set

    private fun finish(): AudioRecorder {
        val heard = speech
        file.writeText(heard, Charsets.UTF_8)
        maxAmplitude = if (heard.isBlank()) 0 else 12000
        return this
    }

    companion object {
        /** What the stand-in microphone hears during the next recording. */
        @JvmStatic
        var speech: String = ""

        /** The running recording, or null when none runs. */
        @JvmStatic
        var recorder: AudioRecorder? = null
            private set

        /** Starts a recording into a new file in the cache folder (ends one still running). */
        @JvmStatic
        fun start(context: Context): AudioRecorder {
            recorder?.let { stop()?.file?.delete() }
            val file = File.createTempFile("voice_input", ".m4a", context.cacheDir)
            return AudioRecorder(file).also { recorder = it }
        }

        /** Ends the running recording and returns it, or null when none was running. */
        @JvmStatic
        fun stop(): AudioRecorder? {
            val current = recorder ?: return null
            recorder = null
            return current.finish()
        }
    }
}
