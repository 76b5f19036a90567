package app.assistant

import android.content.Context
import android.util.Log
import app.language.LanguagePrefs
import kotlinx.coroutines.tasks.await
import json.m_2
import app.internal.s9_2

object ImageAnalysisClient {
    private val proxyClient: Lazy<sd.e_2> = lazy { AiConfig.tool() }
    private val gson = m_2()

    suspend fun requestImageAnalysis(
        context: Context,
        imageBase64: String,
        imageMimeType: String
    ): ImageAnalysisResult {
        return try {
            // The selected language is lowercased, and a blank or empty value falls back to "en".
            // For example, "DE" becomes "de" and "  " becomes "en".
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
            val options = sd.k_2()
            options.a = sd.k_2.b
            val executor = client.a
            val result = sd.e_2.i.task
                .continueWithTask(executor, qf.t0_2(client, options))
                .continueWithTask(executor, fc.a_2(client, "imagePromptProxy", data, options))
                .await() as sd.m_2

            val responseMap = result.a as? Map<*, *>
                ?: throw IllegalStateException("imagePromptProxy: unexpected response type: ${result.a}")

            // The "output" entry is serialized back to JSON and then parsed into
            // ImageAnalysisResult.
            val rawJson = gson.e(responseMap["output"])
            gson.b<ImageAnalysisResult>(rawJson, ImageAnalysisResultType().type)
        } catch (e: Exception) {
            // Every failure, including the unexpected-type error above, is rethrown as
            // AiException.
            if (e is sd.g_2) {
                s9_2.a(context, e)
            }
            android.util.Log.e("AIAssistant", "Error processing request via promptProxy", e)
            throw AiException("Failed to process AI request: ${e.message ?: "unknown error"}")
        }
    }
}
