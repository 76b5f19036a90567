package app.assistant

import com.google.firebase.functions.FirebaseFunctions

/** Where the assistant's AI calls go: the app's Cloud Functions (promptProxy, imagePromptProxy). */
object AiConfig {
    fun tool(): FirebaseFunctions = FirebaseFunctions.getInstance()
}
