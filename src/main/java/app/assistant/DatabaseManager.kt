package app.assistant

import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.ai_data.ToolResult

/**
 * Runs a tool with the handler a screen registered in AiResponseHandler.cache (the photo scan
 * registers add_items_to_list_bulk for the open list, the voice panel its own tools) and answers
 * with a serialized ToolResult.
 */
object DatabaseManager {
    suspend fun addItemsToListBulkWithWarnings(arguments: String?): String =
        runTool(FunctionCall("local", "add_items_to_list_bulk", arguments))

    /** Runs the handler registered for [call]'s tool; a missing one answers a failed ToolResult. */
    suspend fun runTool(call: FunctionCall): String {
        val handler = AiResponseHandler.cache[call.name]
            ?: return AiResponseHandler.getGson().toJson(ToolResult(false, "No list is open to add the items to"))
        val outcome = handler(call)
        val result = if (outcome is Pair<*, *>) {
            ToolResult(outcome.first == true, outcome.second.toString())
        } else {
            ToolResult(outcome != null, outcome?.toString() ?: "No items added")
        }
        return AiResponseHandler.getGson().toJson(result)
    }
}
