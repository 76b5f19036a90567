/*
 * Sends an image, as base64 with its MIME type, together with the user's language to the
 * imagePromptProxy callable, and parses the returned "output" value into an ImageAnalysisResult.
 * Cancellation passes through unchanged; every other failure is logged and rethrown as
 * AiException, and Functions errors are also passed to showError.
 */
package app.assistant

import android.content.Context
import android.util.Log
import app.language.LanguagePrefs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.gson.Gson
import util.showError

object ImageAnalysisClient {
    private val proxyClient: Lazy<FirebaseFunctions> = lazy { AiConfig.tool() }
    private val gson = Gson()

    suspend fun requestImageAnalysis(
        context: Context,
        imageBase64: String,
        imageMimeType: String
    ): ImageAnalysisResult {
        return try {
            // The language is lowercased and a blank one becomes "en", e.g. "DE" gives "de" and "
            // " gives "en".
            val data = mapOf(
                "imageBase64" to imageBase64,
                "imageMimeType" to imageMimeType,
                "language" to LanguagePrefs.getSelectedLanguage(context)
                    .lowercase()
                    .takeIf { !it.isBlank() }
                    .orEmpty()
                    .ifEmpty { "en" }
            )

            val client = proxyClient.value
            val result = client.getHttpsCallable("imagePromptProxy").call(data).await()

            val responseMap = result.data as? Map<*, *>
                ?: throw IllegalStateException("imagePromptProxy: unexpected response type: ${result.data}")

            // The decoded output is turned back into JSON text and read as an ImageAnalysisResult;
            // a non-map response throws above and ends up wrapped as AiException.
            val rawJson = gson.toJson(responseMap["output"])
            gson.fromJson<ImageAnalysisResult>(rawJson, ImageAnalysisResultType().type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is FirebaseFunctionsException) {
                showError(context, e)
            }
            android.util.Log.e("AIAssistant", "Error processing request via promptProxy", e)
            throw AiException("Failed to process AI request: ${e.message ?: "unknown error"}")
        }
    }
}
