package app.recording

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TranscriptionWorker
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Launched when the voice button is released (kind 0): stops the recorder and checks how loud the
 * recording was. A silent recording is deleted and reported as no text; otherwise [onTranscribing]
 * runs and the file goes to TranscriptionWorker, which hands the transcript or the error to
 * [onResult] on the main thread.
 */
class AmplitudeCheckTask(
    val onTranscribing: () -> Unit,
    val crashlytics: FirebaseCrashlytics,
    val onResult: (String?, Exception?) -> Unit,
    val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recording = AudioRecorder.stop()
        if (recording == null) {
            crashlytics.log("No recording to check")
            onResult(null, null)
            return
        }
        val amplitude = recording.maxAmplitude
        crashlytics.log("Max amplitude: $amplitude")
        if (amplitude < SILENCE_AMPLITUDE) {
            crashlytics.log("Recording is silent, nothing sent")
            recording.file.delete()
            onResult(null, null)
            return
        }
        onTranscribing()
        withContext(Dispatchers.IO) {
            TranscriptionWorker(crashlytics, recording.file, context, Locale.getDefault().language, onResult)
                .transcribe()
        }
    }

    companion object {
        /** Recordings whose loudest level stays below this count as silence. */
        const val SILENCE_AMPLITUDE = 1000
    }
}
