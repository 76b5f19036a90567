/*
 * Turns an AI response into one action: the response is a list of JSON items, either passed in or
 * fetched from the promptProxy callable. It is searched first for a tool or function call and then
 * for output text. A call that is found is routed by name to DatabaseManager, either to the bulk
 * item-adding tool or, when the name is a key of cache, to the generic tool runner. Text shaped
 * like a JSON object is run as a bulk add. When nothing applies, the result is a serialized
 * ToolResult marked false, and the Gson and Functions instances are built lazily once and shared.
 */
package app.assistant

import android.content.Context
import android.util.Log
import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.ai_data.ToolResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.misarel.shoppinglist.db.ItemEntity
import util.showError

object AiResponseHandler {

    private var warmed = false

    /** Tool handlers registered by a screen for the next AI answer, by tool name. */
    val cache = LinkedHashMap<String, suspend (FunctionCall) -> Any?>()

    /** The voice panel's name for [cache]: it registers its tools (InputLayoutVoice.action*) here. */
    val functionHandlers get() = cache

    /** Runs a tool call against the item it was made for (the list or group it adds into). */
    suspend fun handleFunctionCall(item: ItemEntity, call: FunctionCall, context: Context): Pair<Boolean, String> =
        insertVoiceItems(item, call, context, null)

    /**
     * A single Gson instance, built on first use, serves every serialization here through getGson.
     */
    private val gsonLazy = lazy { Gson() }

    /**
     * Built on first use by AiConfig.tool(), so requestAiResponse reuses one Functions client for
     * all its calls.
     */
    private val toolLazy: Lazy<FirebaseFunctions> = lazy {
        AiConfig.tool()
    }

    /**
     * Reports a bulk-add warning to Crashlytics as a non-fatal exception whose message carries the
     * add_items_to_list_bulk prefix, and tags it with the tool scope and the raw warning text as
     * custom keys.
     */
    fun logBulkWarning(warning: String) {
        val log = "Warning [add_items_to_list_bulk]: $warning"
        val clog = FirebaseCrashlytics.getInstance()
        clog.recordException(kotlin.Exception(log))
        clog.setCustomKey("AI.Tool.Scope", "add_items_to_list_bulk")
        clog.setCustomKey("AI.Tool.Warning", warning)

    }

    /**
     * Accepts two shapes: a nested one, where name and arguments sit in a "function" object and
     * the id on the outer object, and a flat one with name, arguments and id side by side. The id
     * falls back to fallbackId when absent, and the result is null unless both name and arguments
     * are non-blank strings.
     */
    private fun JsonObject.parseFunctionCall(fallbackId: String): FunctionCall? {

        // If the nested object lacks a usable name or arguments, control falls through to the flat
        // check on the same object instead of failing.
        if (this.has("function")) {
            val fn = this.get("function").asJsonObject
            val name = fn.get("name")?.asString
            val args = fn.get("arguments")?.asString
            val callId = this.get("id")?.asString
                ?: fallbackId
            if (!name.isNullOrBlank() && !args.isNullOrBlank()) return FunctionCall(
                callId,
                name,
                args
            )
        }

        val name = this.get("name")?.asString
        val args = this.get("arguments")?.asString
        val callId = this.get("id")?.asString ?: fallbackId
        if (!name.isNullOrBlank() && !args.isNullOrBlank()) {
            return FunctionCall(callId, name, args)
        }

        return null
    }


    /**
     * Returns the same lazily built Gson on each call, for this object and for callers outside it.
     */
    fun getGson() = gsonLazy.value

    /**
     * executes potential available tool calls, got from llm's response
     */
    private suspend fun executeCall(call: FunctionCall): String = withContext(Dispatchers.IO) {
        Log.d(
            "AIAssistant",
            "Attempting tool_call execution → ${call.name} args=${call.arguments}"
        )

        // The name add_items_to_list_bulk is matched first. Other names go to runTool only while
        // registered in cache, and the rest yield a serialized ToolResult marked false instead of
        // an exception.
        when (call.name) {
            "add_items_to_list_bulk" -> DatabaseManager.addItemsToListBulkWithWarnings(call.arguments)
            in cache.keys -> DatabaseManager.runTool(call)
            else -> {
                Log.w("AIAssistant", "Unsupported tool: ${call.name}")
                getGson().toJson(ToolResult(false, "Unsupported tool: ${call.name}"))
            }
        }
    }

    /**
     * Resolves tool call or no in response structure.
     */
    private suspend fun resolveResponse(items: List<JsonElement>): String {

        // Holds the first call found; scanning stops at the first item that yields a parsable
        // call, so later calls in the same response are ignored.
        var toolCall: FunctionCall? = null

        // 1) Try to find explicit tool_call representations in the top-level items
        for (el in items) {
            if (el !is JsonObject) continue
            val obj = el.asJsonObject

            // Each item is tried in a fixed order: a wrapped tool_call, a wrapped function_call,
            // the item itself when its type names a call, and finally the parts of a message item.
            val directToolCall = obj.has("tool_call")
            val directFunctionCall = obj.has("function_call")
            val directType = obj.get("type")?.asString

            if (directToolCall) {
                val callObj = obj.get("tool_call").asJsonObject
                // The id comes from the wrapped call, else from the outer item, else an empty
                // string, and is handed to parseFunctionCall as its fallback.
                val callId =
                    callObj.get("id")?.asString
                        ?: obj.get("id")?.asString ?: ""
                val parsed = callObj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            if (directFunctionCall) {
                val callObj = obj.get("function_call").asJsonObject
                val callId = callObj.get("id")?.asString
                    ?: obj.get("id")?.asString ?: ""
                val parsed = callObj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            // Here the item itself is the call, so it is parsed directly with only its own id as
            // fallback.
            if (directType == "tool_call" || directType == "function_call") {
                val callId = obj.get("id")?.asString ?: ""
                val parsed = obj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            // Message items may carry calls inside their content array; the same three checks run
            // on each part, with the message's id as the last id fallback.
            if (directType == "message") {
                val content = obj.get("content")
                if (content is JsonArray) {
                    for (contentItem in content.asJsonArray) {
                        if (contentItem !is JsonObject) continue
                        val co = contentItem.asJsonObject

                        val hasToolCall = co.has("tool_call")
                        val hasFunctionCall = co.has("function_call")
                        val ctype = co.get("type")?.asString

                        if (hasToolCall) {
                            val callObj = co.get("tool_call").asJsonObject
                            val callId = callObj.get("id")?.asString
                                ?: obj.get("id")?.asString ?: ""
                            val parsed = callObj.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }

                        if (hasFunctionCall) {
                            val callObj = co.get("function_call").asJsonObject
                            val callId = callObj.get("id")?.asString
                                ?: obj.get("id")?.asString ?: ""
                            val parsed = callObj.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }

                        if (ctype == "tool_call" || ctype == "function_call") {
                            val callId = co.get("id")?.asString ?: obj.get("id")?.asString ?: ""
                            val parsed = co.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }
                    }
                }
                // The breaks above only leave the content loop, so this one stops the scan of the
                // remaining items.
                if (toolCall != null) break
            }

        }


        // A found call wins over any text in the response; the text pass below runs only when no
        // call parsed.
        if (toolCall != null) {
            return executeCall(toolCall!!)
        }


        // 2) Otherwise take the first output text found in message content
        var candidateText: String? = null
        // The label lets a match deep inside a message's content end the whole scan at once.
        outer@ for (el in items) {
            if (el !is JsonObject) continue
            val obj = el.asJsonObject
            val directType = obj.get("type")?.asString
            if (directType == "message") {
                val content = obj.get("content")
                if (content is JsonArray) {
                    for (contentItem in content.asJsonArray) {
                        if (contentItem !is JsonObject) continue
                        val co = contentItem.asJsonObject
                        val ctype = co.get("type")?.asString

                        // Text may be a plain string or an object holding it under "value"; other
                        // forms are skipped and the scan goes on.
                        if (ctype == "output_text") {
                            val textElem = co.get("text")
                            when (textElem) {
                                is JsonPrimitive -> {
                                    if (textElem.asJsonPrimitive.isString) {
                                        candidateText = textElem.asString
                                        break@outer
                                    }
                                }

                                is JsonObject -> {
                                    val value = textElem.asJsonObject.get("value")
                                    if (value is JsonPrimitive) {
                                        candidateText = textElem.asJsonObject.get("value").asString
                                        break@outer
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        // A blank text skips the inline check but, being non-null, still becomes the fallback
        // message.
        if (!candidateText.isNullOrBlank()) {
            val cleaned = candidateText.trim()

            // Text such as "  {"items":[...]}  ", which trims to start with { and end with }, is
            // taken as arguments for add_items_to_list_bulk; only its outer characters are
            // checked, not whether it is valid JSON.
            if (cleaned.startsWith("{") && cleaned.endsWith("}")) {


                val inlineCall = FunctionCall(
                    "inline_json",
                    "add_items_to_list_bulk",
                    cleaned
                )
                return executeCall(inlineCall)
            }
        }


        // With no call and no object-shaped text, the text itself or "No action taken." is
        // returned as a failed ToolResult.
        val fallback = ToolResult(
            false,
            candidateText ?: "No action taken."
        )
        val json = getGson().toJson(fallback)
        Log.w("AIAssistant", "No tool_call or JSON body in response, returning fallback JSON: $json")
        return json

    }




    /**
     * Resolves items already in hand without calling the backend; errors from resolution reach the
     * caller unwrapped.
     */
    suspend fun handleItems(items: List<JsonElement>): String {


        if (!warmed) {
            warmed = true
        }


        return resolveResponse(items)


    }

    /**
     * Fetches the response for fileUrl from promptProxy and resolves it, so its result is whatever
     * resolveResponse returns.
     */
    suspend fun requestAiResponse(
        context: Context,
        fileUrl: String
    ): String {
        if (!warmed) {
            warmed = true
        }
        return try {


            val tool = toolLazy.value
            val data = mapOf("input" to fileUrl)
            // Calls "promptProxy" with the file URL as "input".
            val result = tool.getHttpsCallable("promptProxy").call(data).await()

            // The response payload is a map that holds the "output" field
            val responseMap = result.data as? Map<*, *>
                ?: throw AiException("Invalid promptProxy response payload")

            // A missing or null output throws here, and the catch below wraps it again, e.g.
            // "Failed to process AI request: Missing 'output' field in promptProxy response".
            val rawJsonString = responseMap["output"]
                ?: throw AiException("Missing 'output' field in promptProxy response")



            // The output arrives as decoded maps and lists; serializing it back to JSON text lets
            // Gson rebuild it as a list of JsonElement using the type JsonElementListType
            // supplies.
            val json = getGson().toJson(rawJsonString)

      val elementsList: List<JsonElement> = getGson().fromJson(json,
          JsonElementListType().type)


           // Tool execution runs inside this try, so failures from DatabaseManager are also
           // wrapped as AiException.
           val resolved = resolveResponse(elementsList)
            resolved

        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so that the coroutine's cancellation is not
            // turned into an AiException.
            throw e
        } catch (e: Exception) {
            // Every failure is rethrown as AiException. Functions failures are additionally
            // passed to showError with the context.
            if (e is FirebaseFunctionsException) {
                showError(context, e)

            }
            Log.e("AIAssistant", "Error processing request via promptProxy", e)
            throw AiException("Failed to process AI request: ${e.message ?: "unknown error"}")
        }
    }

}
