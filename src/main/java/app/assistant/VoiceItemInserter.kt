/*
 * Reads a function call's JSON "items" array and adds each named entry as a new list item built
 * from a template entity, returning a success flag and a message. The arguments are checked in a
 * fixed order (present, has "items", non-empty), and each element is flattened into a map. Each
 * map is then checked for duplicates, its numbers are coerced, and it is inserted through the main
 * activity's view model. Failures are collected as messages instead of stopping the loop, and
 * analytics events are logged for each item and for the overall outcome.
 */
package app.assistant

import android.content.Context
import android.os.Bundle

import app.billing.EventLogger

import com.misarel.shoppinglist.ai_data.FunctionCall
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

import org.json.JSONObject

/**
 * itemEntity only supplies listId, type and group fields, and microType is used only for type 1.
 * The result is true only when no item is recorded as failed.
 */
suspend fun insertVoiceItems(itemEntity: ItemEntity, functionCall: FunctionCall, context: Context, microType: Int?): Pair<Boolean, String> {
    try {
        val listId = itemEntity.listId
        val argumentsJson: String = functionCall.arguments ?: run {
            val errorMsg = "Error: Missing 'arguments' field"
            AiResponseHandler.logBulkWarning(errorMsg)
            return Pair(false, errorMsg)
        }
        // Malformed JSON throws here and is reported by the catch at the end as a "Database
        // error".
        val args = JSONObject(argumentsJson)
        if (!args.has("items")) {
            val errorMsg = "Error: Missing or invalid 'items' array"
            AiResponseHandler.logBulkWarning(errorMsg)
            return Pair(false, errorMsg)
        }

        val itemsArray = args.getJSONArray("items")
        if (itemsArray.length() == 0) {
            val errorMsg = "Error: 'items' array is empty"
            AiResponseHandler.logBulkWarning(errorMsg)
            return Pair(false, errorMsg)
        }

        // Every element must be a JSON object, because getJSONObject throws otherwise and ends the
        // whole call. Values keep their org.json types, so a JSON null arrives as JSONObject.NULL.
        val itemsList: List<Map<String, Any?>> = (0 until itemsArray.length()).map { i ->
            itemsArray.getJSONObject(i).let { obj ->
                buildMap {
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        put(key, obj.get(key))
                    }
                }
            }
        }

        val failedItems = mutableListOf<String>()

        // If the context is not a MainActivity, this cast throws and the catch below returns
        // false.
        val mainActivity = context as MainActivity
        val itemDao = ItemDatabase.getInstance(mainActivity).itemDao()

        // When the template names a group by id but has no fid, the parent row's fid is looked up.
        // If that row is missing, the fid falls back to empty.
        var groupFid = itemEntity.groupFid
        if (itemEntity.groupId != 0L && groupFid.isEmpty()) {
            groupFid = itemDao.getItemById(itemEntity.groupId)?.fid ?: ""
        }

        val processedNames = mutableSetOf<String>()

        for (itemData in itemsList) {
            // A missing, null or blank name is recorded as a failure but still counts in
            // itemsList.size, which the partial and fail checks below rely on.
            val text = itemData["name"]?.takeIf { it !== JSONObject.NULL }?.toString()?.takeIf { !it.isBlank() } ?: run {
                val errorMsg = "Error: Missing name in item"
                AiResponseHandler.logBulkWarning(errorMsg)
                failedItems.add(errorMsg)
                continue
            }

            // Matching is exact and case-sensitive. Skipped duplicates are not failures, so input
            // with repeated names can still report full success.
            if (processedNames.contains(text)) {
                val bundle = Bundle()
                bundle.putString("item_name", text)
                EventLogger.logEvent("event_InsertItemVoiceDuplication", bundle)
                continue
            }
            processedNames.add(text)

            // Unparsable strings and other types fall back to quantity 1, price 0 and total 0.
            val quantity = when (val q = itemData["quantity"]) {
                is Number -> q.toDouble()
                is String -> q.toDoubleOrNull() ?: 1.0
                else -> 1.0
            }
            val price = when (val p = itemData["price"]) {
                is Number -> p.toDouble()
                is String -> p.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }
            val totalPrice = when (val tp = itemData["total_price"]) {
                is Number -> tp.toDouble()
                is String -> tp.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }
            // Any unit outside this set is stored as empty.
            val unit = itemData["unit"]?.toString()?.let { u ->
                if (u in listOf("pc", "kg", "lb", "oz", "L", "ml", "cup", "tbsp", "tsp", "bottle", "jar", "pack", "")) u else ""
            } ?: ""

            // A positive total_price wins; otherwise the stored price is price times quantity, so
            // price 2.5 and quantity 4 store 10.0.
            var voiceItem: ItemEntity = ItemEntity.createItem(listId, text).copy(
                type = itemEntity.type,
                groupId = itemEntity.groupId,
                groupFid = groupFid,
                price = if (totalPrice > 0.0) totalPrice else price * quantity,
                expanded = true,
                quantityReal = quantity,
                measureUnit = unit
            )
            // microType (the selected colour) applies only to type 1 entries. Other types keep the
            // default colour from createItem.
            if (itemEntity.type == 1) {
                microType?.let { voiceItem = voiceItem.copy(color = it) }
            }
            // A negative id marks the insert as failed. A null view model throws here, which the
            // catch handles.
            val itemId = mainActivity.itemViewModel!!.insertItem(voiceItem, listId)

            if (itemId < 0) {
                val errorMsg = "Error: Failed to add item: $text"
                AiResponseHandler.logBulkWarning(errorMsg)
                failedItems.add(errorMsg)
            } else {
                val bundle = Bundle().apply {
                    putString("name", voiceItem.text)
                    putDouble("quantity", voiceItem.quantityReal)
                    // This logs the parsed price and total, not the price that was stored.
                    putDouble("price", price)
                    putDouble("total_price", totalPrice)
                    putString("unit", voiceItem.measureUnit)
                }
                val eventName = when {
                    itemEntity.type == 1 -> "event_CreateFolderVoice"
                    itemEntity.groupId == 0L -> "event_InsertItemVoice"
                    else -> "event_InsertFolderItemVoice"
                }
                EventLogger.logEvent(eventName, bundle)
            }
        }

        // The group is expanded when at least one entry did not fail, and a skipped duplicate
        // counts as not failed.
        if (failedItems.size < itemsList.size && itemEntity.groupId != 0L) {
            itemDao.setGroupExpanded(itemEntity.groupId, true)
        }

        if (failedItems.isEmpty()) {
            val bundle = Bundle()
            // This count includes skipped duplicates.
            bundle.putInt("count", itemsList.size)
            EventLogger.logEvent("event_voiceInsertSuccess", bundle)
            return Pair(true, "All items added successfully to list ${listId}")
        } else {
            // The outcome is partial when some entries failed but not all of them.
            val eventName = if (failedItems.size < itemsList.size) {
                "event_voiceInsertPartial"
            } else {
                "event_voiceInsertFail"
            }
            EventLogger.logEvent(eventName)
            val errorMsg = "Some items failed to add: ${failedItems.joinToString(", ")}"
            AiResponseHandler.logBulkWarning(errorMsg)
            return Pair(false, errorMsg)
        }

    } catch (e: Exception) {
        // Every exception gets this label, including parse and cast errors.
        val errorMsg = "Database error: ${e.message}"
        AiResponseHandler.logBulkWarning(errorMsg)
        return Pair(false, errorMsg)
    }
}
