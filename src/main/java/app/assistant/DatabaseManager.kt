package app.assistant

import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.ai_data.ToolResult

/**
 * Runs the add_items_to_list_bulk tool with the handler a screen registered in
 * AiResponseHandler.cache (the photo scan registers one for the open list) and answers with a
 * serialized ToolResult.
 */
object DatabaseManager {
    suspend fun addItemsToListBulkWithWarnings(arguments: String?): String {
        val handler = AiResponseHandler.cache["add_items_to_list_bulk"]
            ?: return AiResponseHandler.getGson().toJson(ToolResult(false, "No list is open to add the items to"))
        val outcome = handler(FunctionCall("local", "add_items_to_list_bulk", arguments))
        val result = if (outcome is Pair<*, *>) {
            ToolResult(outcome.first == true, outcome.second.toString())
        } else {
            ToolResult(outcome != null, outcome?.toString() ?: "No items added")
        }
        return AiResponseHandler.getGson().toJson(result)
    }
}
