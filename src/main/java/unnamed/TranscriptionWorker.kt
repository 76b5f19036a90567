/*
 * Sends a recorded audio file to the sttProxy Firebase callable function for speech-to-text and
 * passes the transcript or the error to a callback on the main thread. transcribe must run inside
 * a coroutine. It reads the whole file, Base64-encodes it, awaits the call, and logs each stage
 * and its custom keys to Crashlytics. The audio file is deleted at the end whether the call
 * succeeded, failed or was cancelled.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.functions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import util.showError
import java.io.File

class TranscriptionWorker(

    private val crashlytics: FirebaseCrashlytics,

    private val audioFile: File,

    private val context: Context,

    private val language: String,

    // Receives the transcript on success or the exception on failure, on the main thread.
    private val onResult: (String?, Exception?) -> Unit
) {

    suspend fun transcribe() {
        try {
            crashlytics.log("Transcription started for file: ${audioFile.name}")
            crashlytics.setCustomKey("TranscriptionFile", audioFile.absolutePath)

            // NO_WRAP keeps the Base64 text on one line. The whole recording is held in memory
            // both as bytes and as encoded text.
            val audioBase64 = Base64.encodeToString(audioFile.readBytes(), Base64.NO_WRAP)

            val task = run {
                val functions = Firebase.functions
                val data = hashMapOf<String, Any>(
                    "audioBase64" to audioBase64,
                    "mimeType" to "audio/m4a"
                )
                data["language"] = language
                crashlytics.log("Transcription requested in language: $language")
                crashlytics.setCustomKey("TranscriptionLanguage", language)

                crashlytics.log("Sending transcription request to callable: sttProxy")
                functions.getHttpsCallable("sttProxy").call(data)
            }
            // A result that is not a map, or has no string under text, yields null, so onResult
            // can receive (null, null) with no error.
            val transcription = task.await().data as? Map<*, *>
            val text = transcription?.get("text") as? String
            crashlytics.log("Transcription received: $text")
            if (text != null) {
                crashlytics.setCustomKey("TranscriptionResult", text)
            }
            withContext(Dispatchers.Main) { onResult(text, null) }

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working and skips onResult, while the
            // finally block still removes the file.
            throw e
        } catch (e: Exception) {
            // Function errors are shown to the user through showError and are not recorded in
            // Crashlytics. Any other exception is recorded and logged instead, and both kinds then
            // reach onResult.
            when (e) {
                is FirebaseFunctionsException -> showError(context, e)
                else -> {
                    crashlytics.recordException(e)
                    crashlytics.log("Transcription failed: ${e.message}")
                    crashlytics.setCustomKey("TranscriptionError", e.message ?: "Unknown error")
                }
            }
            withContext(Dispatchers.Main) { onResult(null, e) }
        } finally {
            // The file is deleted only if it exists, and the delete result is logged either way.
            if (audioFile.exists()) {
                val deleted = audioFile.delete()
                crashlytics.log("Temporary file deleted: $deleted")
                crashlytics.setCustomKey("TempFileDeleted", deleted.toString())
            }
        }
    }
}
