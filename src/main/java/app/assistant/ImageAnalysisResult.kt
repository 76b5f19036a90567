package app.assistant

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The "output" of the imagePromptProxy call as ImageAnalysisClient parses it: the list of output
 * items that recognizeImage hands to AiResponseHandler.handleItems.
 */
typealias ImageAnalysisResult = List<JsonElement>

/** Gson type of ImageAnalysisResult. */
class ImageAnalysisResultType : TypeToken<ImageAnalysisResult>()
