package app.assistant

import com.google.gson.reflect.TypeToken

/**
 * The "output" object of the imagePromptProxy call, as ImageAnalysisClient parses it. No caller
 * reads its fields, so it declares none.
 */
class ImageAnalysisResult

/** Gson type of ImageAnalysisResult. */
class ImageAnalysisResultType : TypeToken<ImageAnalysisResult>()
