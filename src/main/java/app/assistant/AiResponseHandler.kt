package app.assistant

import android.content.Context
import android.util.Log
import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.ai_data.ToolResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import json.m_2
import json.n_2
import json.o_2
import json.r_2
import json.s_2
import app.internal.s9_2

object AiResponseHandler {

    private var warmed = false

    private val cache = LinkedHashMap<String, List<o_2>>()

    private val gsonLazy = lazy { m_2() }

    private val toolLazy: Lazy<sd.e_2> = lazy {
        AiConfig.tool()
    }

    fun logBulkWarning(warning: String) {
        val log = "Warning [add_items_to_list_bulk]: $warning"
        val clog = lc.b_2.a()
        clog.c(kotlin.Exception(log))
        clog.d("AI.Tool.Scope", "add_items_to_list_bulk")
        clog.d("AI.Tool.Warning", warning)

    }

    /**
     * Accepts either a nested "function" object or flat "name"/"arguments" fields. The call id is
     * this object's own "id", falling back to fallbackId. Returns null when name or arguments is
     * missing or blank, so callers keep scanning.
     */
    private fun r_2.parseFunctionCall(fallbackId: String): FunctionCall? {

        if (this.a.containsKey("function")) {
            val fn = this.j("function").c()
            val name = fn.j("name")?.f()
            val args = fn.j("arguments")?.f()
            val callId = this.j("id")?.f()
                ?: fallbackId
            // An incomplete nested "function" does not fail outright; it falls through to the flat
            // fields of this same object.
            if (!name.isNullOrBlank() && !args.isNullOrBlank()) return FunctionCall(
                callId,
                name,
                args
            )
        }

        val name = this.j("name")?.f()
        val args = this.j("arguments")?.f()
        val callId = this.j("id")?.f() ?: fallbackId
        if (!name.isNullOrBlank() && !args.isNullOrBlank()) {
            return FunctionCall(callId, name, args)
        }

        return null
    }


    fun getGson() = gsonLazy.value

    /**
     * executes potential available tool calls, got from llm's response
     */
    private suspend fun executeCall(call: FunctionCall): String = withContext(Dispatchers.IO) {
        Log.d(
            "AIAssistant",
            "Attempting tool_call execution → ${call.function.name} args=${call.function.arguments}"
        )

        // Only add_items_to_list_bulk is dispatched. Any other name returns a serialized failed
        // ToolResult instead of throwing.
        when (call.function.name) {
            "add_items_to_list_bulk" -> DatabaseManager.addItemsToListBulkWithWarnings(call.function.arguments)
            else -> {
                Log.w("AIAssistant", "Unsupported tool: ${call.function.name}")
                getGson().e(ToolResult(false, "Unsupported tool: ${call.function.name}"))
            }
        }
    }

    /**
     * Resolves tool call or no in response structure.
     */
    private suspend fun resolveResponse(items: List<o_2>): String {

        var toolCall: FunctionCall? = null

        // 1) Try to find explicit tool_call representations in the top-level items
        for (el in items) {
            if (el !is r_2) continue
            val obj = el.c()

            val directToolCall = obj.a.containsKey("tool_call")
            val directFunctionCall = obj.a.containsKey("function_call")
            val directType = obj.j("type")?.f()

            if (directToolCall) {
                val callObj = obj.j("tool_call").c()
                // Id precedence is the nested object's id, then the item's id, then an empty
                // string.
                val callId =
                    callObj.j("id")?.f()
                        ?: obj.j("id")?.f() ?: ""
                val parsed = callObj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            if (directFunctionCall) {
                val callObj = obj.j("function_call").c()
                val callId = callObj.j("id")?.f()
                    ?: obj.j("id")?.f() ?: ""
                val parsed = callObj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            if (directType == "tool_call" || directType == "function_call") {
                val callId = obj.j("id")?.f() ?: ""
                val parsed = obj.parseFunctionCall(callId)
                if (parsed != null) {
                    toolCall = parsed
                    break
                }
            }

            if (directType == "message") {
                val content = obj.j("content")
                if (content is n_2) {
                    for (contentItem in content.b().a) {
                        if (contentItem !is r_2) continue
                        val co = contentItem.c()

                        val hasToolCall = co.a.containsKey("tool_call")
                        val hasFunctionCall = co.a.containsKey("function_call")
                        val ctype = co.j("type")?.f()

                        if (hasToolCall) {
                            val callObj = co.j("tool_call").c()
                            val callId = callObj.j("id")?.f()
                                ?: obj.j("id")?.f() ?: ""
                            val parsed = callObj.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }

                        if (hasFunctionCall) {
                            val callObj = co.j("function_call").c()
                            val callId = callObj.j("id")?.f()
                                ?: obj.j("id")?.f() ?: ""
                            val parsed = callObj.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }

                        if (ctype == "tool_call" || ctype == "function_call") {
                            val callId = co.j("id")?.f() ?: obj.j("id")?.f() ?: ""
                            val parsed = co.parseFunctionCall(callId)
                            if (parsed != null) {
                                toolCall = parsed
                                break
                            }
                        }
                    }
                }
                // The break inside the content loop only leaves that loop, so this stops the outer
                // scan as well.
                if (toolCall != null) break
            }

        }


        // A found tool call takes precedence over any output text.
        if (toolCall != null) {
            return executeCall(toolCall!!)
        }


        // 2) Otherwise take the first output text found in message content
        var candidateText: String? = null
        outer@ for (el in items) {
            if (el !is r_2) continue
            val obj = el.c()
            val directType = obj.j("type")?.f()
            if (directType == "message") {
                val content = obj.j("content")
                if (content is n_2) {
                    for (contentItem in content.b().a) {
                        if (contentItem !is r_2) continue
                        val co = contentItem.c()
                        val ctype = co.j("type")?.f()

                        // Only the first output_text entry counts. Its text may be a plain string
                        // or an object holding a string "value".
                        if (ctype == "output_text") {
                            val textElem = co.j("text")
                            when (textElem) {
                                is s_2 -> {
                                    if (textElem.e().a is String) {
                                        candidateText = textElem.f()
                                        break@outer
                                    }
                                }

                                is r_2 -> {
                                    val value = textElem.c().j("value")
                                    if (value is s_2) {
                                        candidateText = textElem.c().j("value").f()
                                        break@outer
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        if (!candidateText.isNullOrBlank()) {
            val cleaned = candidateText.trim()

            // Text that merely starts with "{" and ends with "}" after trimming is passed unparsed
            // as the bulk-add arguments, under the id "inline_json". For example, "
            // {\"items\":[]} " becomes "{\"items\":[]}".
            if (cleaned.startsWith("{") && cleaned.endsWith("}")) {


                val inlineCall = FunctionCall(
                    "inline_json",
                    "add_items_to_list_bulk",
                    cleaned
                )
                return executeCall(inlineCall)
            }
        }


        // The message is the found text, which may be blank, or "No action taken." when no text
        // was found.
        val fallback = ToolResult(
            false,
            candidateText ?: "No action taken."
        )
        val json = getGson().e(fallback)
        Log.w("AIAssistant", "No tool_call or JSON body in response, returning fallback JSON: $json")
        return json

    }




    /**
     * Resolves items that were already parsed, without a network request.
     */
    suspend fun handleItems(items: List<o_2>): String {


        if (!warmed) {
            warmed = true
        }


        return resolveResponse(items)


    }

    suspend fun requestAiResponse(
        context: Context,
        fileUrl: String
    ): String {
        if (!warmed) {
            warmed = true
        }
        return try {


            val tool = toolLazy.value
            val options = sd.k_2()
            options.a = sd.k_2.b

            val data = mapOf("input" to fileUrl)
            val executor = tool.a
            // Both continuations run on the tool's executor, and the second calls "promptProxy"
            // with the file URL as "input". A result of another type fails the cast and is wrapped
            // below.
            val result = sd.e_2.i.task
                .continueWithTask(executor, qf.t0_2(tool, options))
                .continueWithTask(executor, fc.a_2(tool, "promptProxy", data, options))
                .await() as sd.m_2

            // The response payload is a map that holds the "output" field
            val responseMap = result.a as? Map<*, *>
                ?: throw AiException("Invalid promptProxy response payload")

            val rawJsonString = responseMap["output"]
                ?: throw AiException("Missing 'output' field in promptProxy response")



            // The "output" value is serialized back to JSON and then read as a list. A non-list
            // shape throws and ends up as an AiException.
            val json = getGson().e(rawJsonString)

      val elementsList: List<o_2> = getGson().b(json,
          JsonElementListType().type)


           val resolved = resolveResponse(elementsList)
            resolved

        } catch (e: Exception) {
            // Every failure is rethrown as AiException. Failures of type sd.g_2 are additionally
            // passed to s9_2.a with the context.
            if (e is sd.g_2) {
                s9_2.a(context, e)

            }
            Log.e("AIAssistant", "Error processing request via promptProxy", e)
            throw AiException("Failed to process AI request: ${e.message ?: "unknown error"}")
        }
    }

}
